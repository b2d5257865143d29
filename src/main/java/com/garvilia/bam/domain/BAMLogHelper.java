/*
 * Builds events from a template event and hands them to a BAMClient whose async flag is fixed at
 * construction. makeEvent copies source, operator, personnel id, process name and ori from the
 * template, takes name, status and key from the caller, stamps the current date and time and
 * spreads the message over description and comment. Each logToBAM overload sends one event through
 * bamClient.createEvent. templateEvent must be non-null before makeEvent runs.
 */
package com.garvilia.bam.domain;

import java.sql.Time;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * <p>Helper class for High level bam access.</p>
 */
public class BAMLogHelper {

	private static Logger log = Logger.getLogger(BAMLogHelper.class.getName());

	BAMEvent templateEvent;
	BAMClient bamClient;

	private BAMLogHelper() {
		// no default constructor
	}

	/**
	 * @param template
	 */
	public BAMLogHelper(BAMEvent template) {
		// Delegates with an async flag of false.
		this(false, template);
	}

	public BAMLogHelper(boolean async, BAMEvent template) {
		bamClient = new BAMClient(async);
		templateEvent = template;
	}

	public BAMEvent getTemplateEvent() {
		return templateEvent;
	}

	public void setTemplateEvent(BAMEvent templateEvent) {
		this.templateEvent = templateEvent;
	}

	public BAMEvent makeEvent(String msg, String eventName, String status,
			String key) {
		Date date = new Date();
		BAMEvent event = BAMEvent.createBamEvent(eventName,
				templateEvent.getEventSource(), key, status,
				templateEvent.getOperatorName(), templateEvent.getPersonnelId(),
				null, null, null, null, // see below
				templateEvent.getProcessName(), templateEvent.getOri());

		log.debug("Logging to BAM: " + msg + " event " + eventName + " "
				+ status + " @ " + date.toString());

		// A 600-character message yields chunks of 250, 250 and 100. Only the first two are kept,
		// as description and comment, and the rest is dropped. A null message yields an empty
		// array, so neither field is set.
		String[] splits = split(msg, 250);
		if (splits != null) {
			if (splits.length > 0) {
				event.setDescription(splits[0]);
			}
			if (splits.length > 1) {
				event.setComment(splits[1]);
			}
		}
		// Both values come from the single Date taken above, so date and time describe the same
		// instant.
		event.setEventDate(new java.sql.Date(date.getTime()));
		event.setEventTime(new Time(date.getTime()));
		
		return event;
	}

	public void logToBAM(String msg, String eventName, String status, String key) {
		BAMEvent event = makeEvent(msg, eventName, status, key);
		bamClient.createEvent(event);
	}
	
	public void logToBAM(String msg, String eventName, String status, String key, String operatorName) {
		log.info("in BAMLogHelper.logToBAM: " + msg + " " + eventName + " " + status + " " + key + " " + operatorName);
		BAMEvent event = makeEvent(msg, eventName, status, key);
		// Set after makeEvent so it replaces the operator copied from the template.
		event.setOperatorName(operatorName);
		bamClient.createEvent(event);
	}

	public void logToBAM(BAMEvent event) {
		bamClient.createEvent(event);
	}

	public static String[] split(String msg, int size) {
		if (msg == null) {
			return new String[0];
		}
		// see if we gotta break up message
		final int length = msg.length();
		// Rounds up: 501 characters with size 250 gives 2, then 3. An empty string gives 0 chunks,
		// and a size of 0 throws ArithmeticException here.
		int numSplits = length / size;
		if (length % size > 0) {
			numSplits++;
		}

		String[] splits = new String[numSplits];

		for (int i = 0; i < numSplits; i++) {
			final int start = size * i;
			int end = size + start;
			if (end > length) {
				end = length;
			}
			splits[i] = msg.substring(start, end);
		}
		return splits;
	}

}
