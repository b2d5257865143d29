/*
 * Read-only view of a logged event: its names, key, status, operator, personnel id, date and time,
 * process name, ori and device addresses.
 */
package com.garvilia.bam.domain;

import java.sql.Date;
import java.sql.Time;

public interface BAMEventInterface {

	public String getComment();

	public String getDescription();
	public String getEventName();

	public Date getEventDate();

	public String getEventKey();

	public String getEventSource();

	public String getEventStatus(); 

	public Time getEventTime();

	public int getId();

	public String getOperatorName();

	public Integer getPersonnelId();

	public String getProcessName();

	public String getOri();

	public String getMacAddress();

	public String getIpAddress();

	/**
	 * BAMEvent answers the two start getters with the same date and time as getEventDate and
	 * getEventTime.
	 */
	public Date getEventDateStart();

	public Time getEventTimeStart(); 
}
