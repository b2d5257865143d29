/*
 * Delegates storage and lookup of BAM events to one static BAMDAOI that every instance shares, and
 * setBamDAOI must set it before any data call. Lookups and saves catch any failure and log it. A
 * lookup then returns null, and a save returns the event passed in. clearBAMEvents and
 * getBAMEvents let exceptions reach the caller.
 */
package com.garvilia.bam.domain;

import java.sql.Date;
import java.sql.Time;
import java.util.List;

import org.apache.log4j.Logger;

	public class BAMAPI {
		private static BAMDAOI bamDAOI;
		private static Logger log = Logger.getLogger(BAMAPI.class.getName());
		
		public BAMEvent createEvent(String eventName, String eventSource, String eventKey,
				String eventStatus, String operatorName, int personnelid, Date eventDate,
				Time eventTime, String description, String comment, String processName, String ori) {
			// Only builds the event; nothing is saved until it goes through createEvent(BAMEvent).
			return BAMEvent.createBamEvent(eventName, eventSource, eventKey, eventStatus, operatorName, personnelid, eventDate, eventTime, description, comment, processName, ori) ;
		}		
		
		public BAMEvent createEvent(BAMEvent bev) {
			try{			
				bev = bamDAOI.saveBAMEvent(bev);
			} catch(Exception ex) { 
				log.error("BAM Save Error!",ex);
			}
			// On a failed save this is the event as passed in, not a saved copy.
			return bev;
		}	
		
		public BAMEvent getBAMEvent(int id) {
			BAMEvent b = null;
			try {
				b = bamDAOI.getBAMEvent(id);
			} catch(Exception ex) { 
				log.error("Error getting Bam Event by id!",ex);
			}
			return b; 
		}	
		
		public BAMEvent getLastBAMEvent(String processname, String eventname, String status) {
			BAMEvent b = null;
			try {
				b = bamDAOI.getLastBAMEvent(processname, eventname, status);			
			} catch(Exception ex) { 
				log.error("Error getting Last Bam Event for criteria!",ex);
			}
			return b; 
		}	
		
		public BAMEvent getLastBAMEventByOperator(String processname, String operatorname, String status) {
			BAMEvent b = null;
			try {
				b = bamDAOI.getLastBAMEventByOperator(processname, operatorname, status);			
			} catch(Exception ex) { 
				log.error("Error getting Last Bam Event for criteria!",ex);
			}
			return b; 
		}	
		
		/**
		 * Unlike the lookups above, failures here propagate to the caller.
		 */
		public void clearBAMEvents(java.util.Date priorTo) throws Exception {
				bamDAOI.clearBAMEvents(priorTo);	
		} 
		
		/**
		 * The query text goes to the DAO unchanged.
		 */
		public List<BAMEvent> getBAMEvents(String query ) throws Exception {
				return bamDAOI.getBAMEvents(query);	
		}

		public static BAMDAOI getBamDAOI() {
			return bamDAOI;
		}

		public static void setBamDAOI(BAMDAOI bamDAOI) {
			BAMAPI.bamDAOI = bamDAOI;
		} 
		
		
	}
