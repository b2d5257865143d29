package com.garvilia.bam.domain;

import java.sql.Date;
import java.sql.Time;

import org.apache.log4j.Logger;

/**
 * Plain holder for one BAM event record. Every field starts null except id, which starts at 0.
 */
public class BAMEvent implements BAMEventInterface {

	private int id = 0;
	private String eventName = null;
	private String eventSource = null;
	private String eventKey = null;
	private String eventStatus = null;
	private String operatorName = null;
	private Integer personnelId = null;
	private Date eventDate = null;
	private Time eventTime = null;
	private String description = null;
	private String comment = null;
	private String processName = null;
	private String ori = null;
	private String macAddress = null;
	private String ipAddress = null;
	private String hostName = null;

	private static Logger log = Logger.getLogger(BAMEvent.class.getName());

	/**
	 * @return the comment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @param comment
	 *        the comment to set
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description
	 *        the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the event
	 */
	public String getEventName() {
		return eventName;
	}

	/**
	 * @param event
	 *        the event to set
	 */
	public void setEventName(String event) {
		this.eventName = event;
	}

	/**
	 * @return the eventDate
	 */
	public Date getEventDate() {
		return eventDate;
	}

	/**
	 * @param eventDate
	 *        the eventDate to set
	 */
	public void setEventDate(Date eventDate) {
		this.eventDate = eventDate;
	}

	/**
	 * @return the eventKey
	 */
	public String getEventKey() {
		return eventKey;
	}

	/**
	 * @param eventKey
	 *        the eventKey to set
	 */
	public void setEventKey(String eventKey) {
		this.eventKey = eventKey;
	}

	/**
	 * @return the eventSource
	 */
	public String getEventSource() {
		return eventSource;
	}

	/**
	 * @param eventSource
	 *        the eventSource to set
	 */
	public void setEventSource(String eventSource) {
		this.eventSource = eventSource;
	}

	/**
	 * @return the eventStatus
	 */
	public String getEventStatus() {
		return eventStatus;
	}

	/**
	 * @param eventStatus
	 *        the eventStatus to set
	 */
	public void setEventStatus(String eventStatus) {
		this.eventStatus = eventStatus;
	}

	/**
	 * @return the eventTime
	 */
	public Time getEventTime() {
		return eventTime;
	}

	/**
	 * @param eventTime
	 *        the eventTime to set
	 */
	public void setEventTime(Time eventTime) {
		this.eventTime = eventTime;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id
	 *        the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the operatorName
	 */
	public String getOperatorName() {
		return operatorName;
	}

	/**
	 * @param operatorName
	 *        the operatorName to set
	 */
	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	/**
	 * @return the personnelId
	 */
	public Integer getPersonnelId() {
		return personnelId;
	}

	/**
	 * @param persId
	 *        the personnelId to set
	 */
	public void setPersonnelId(int persId) {
		try {
			this.personnelId = persId;
		} catch (Exception e) {
			log.error("Error parsing int value!", e);
		}
	}

	/**
	 * Calls with an Integer argument resolve to this overload rather than being unboxed into the
	 * int version, so a null personnelId is kept as null.
	 */
	public void setPersonnelId(Integer persId) {
		this.personnelId = persId;
	}

	/**
	 * @return the processName
	 */
	public String getProcessName() {
		return processName;
	}

	/**
	 * @param processName
	 *        the processName to set
	 */
	public void setProcessName(String processName) {
		this.processName = processName;
	}

	/**
	 * @return the ori
	 */
	public String getOri() {
		return ori;
	}

	/**
	 * @param ori
	 *        the ori to set
	 */
	public void setOri(String ori) {
		this.ori = ori;
	}

	/**
	 * @param macAddr
	 * @param ipAddr
	 * @param hostName
	 */
	public void addDeviceInfo(String macAddr, String ipAddr, String hostName) {
		// The device fields are set only here or through their own setters. createBamEvent leaves
		// them null.
		setMacAddress(macAddr);
		setIpAddress(ipAddr);
		setHostName(hostName);
	}

	/**
	 * @param eventName
	 * @param eventSource
	 * @param eventKey
	 * @param eventStatus
	 * @param operatorName
	 * @param personnelid
	 * @param eventDate
	 * @param eventTime
	 * @param description
	 * @param comment 
	 * @param processName
	 * @param ori
	 * @return
	 */
	public static BAMEvent createBamEvent(String eventName,
			String eventSource, String eventKey, String eventStatus,
		    String operatorName,Integer personnelid,
			Date eventDate, Time eventTime, String description, String comment,
			String processName, String ori) {
		// Id, MAC address, IP address and host name are not parameters here. The result has id 0
		// and null device fields until they are set separately.
		BAMEvent be = new BAMEvent();

		be.setComment(comment);
		be.setDescription(description);
		be.setEventName(eventName);
		be.setEventKey(eventKey);
		be.setEventSource(eventSource);
		be.setEventStatus(eventStatus);
		be.setEventTime(eventTime);
		be.setEventDate(eventDate);
		be.setOperatorName(operatorName);
		// An Integer is passed here, so a null personnelid stays null.
		be.setPersonnelId(personnelid);
		be.setProcessName(processName);
		be.setOri(ori);

		return be;
	}

	/**
	 * @return the hostName
	 */
	public String getHostName() {
		return hostName;
	}

	/**
	 * @param hostName
	 *        the hostName to set
	 */
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	/**
	 * @return the ipAddress
	 */
	public String getIpAddress() {
		return ipAddress;
	}

	/**
	 * @param ipAddress
	 *        the ipAddress to set
	 */
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	/**
	 * @return the macAddress
	 */
	public String getMacAddress() {
		return macAddress;
	}

	/**
	 * @param macAddress
	 *        the macAddress to set
	 */
	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String toString() {

		// The MAC, IP and host name fields are not part of this text. Each value runs straight
		// into the next label with no separator.
		return "BAMEvent{" + "id=" + id + "eventName=" + eventName
				+ "eventSource=" + eventSource + "eventKey=" + eventKey
				+ "eventStatus=" + eventStatus + "operatorName=" + operatorName
				+ "personnelId=" + personnelId + "eventDate=" + eventDate
				+ "eventTime=" + eventTime + "description=" + description
				+ "comment=" + comment + "processName=" + processName + "ori="
				+ ori + '}';
	}

	/**
	 * Returns the same value as getEventDate. There is no separate start-date field.
	 */
	public Date getEventDateStart() {
		return eventDate;
	}

	/**
	 * Returns the same value as getEventTime. There is no separate start-time field.
	 */
	public Time getEventTimeStart() {
		return eventTime;
	}
}
