package com.garvilia.bam.query;

import java.sql.Date;
import java.sql.Time;

/**
 * Each name matches the corresponding BAMEvent property name.
 */
public enum QueryItem {
 PROCESS_NAME("processName"),
 EVENT_NAME("eventName"),
 EVENT_SRC("eventSource"),
 EVENT_STATUS("eventStatus"),
 EVENT_KEY("eventKey"),
 OPERATOR_NAME("operatorName"),
 EVENT_TIME("eventTime"),
 EVENT_DATE("eventDate"),
 MAC_ADDRESS("macAddress"),
 IP_ADDRESS("ipAddress"),
 HOST_NAME("hostName");
 
 String name;
 /**
  * Each enum constant is a single shared instance, so setValue changes the value for every user of
  * that item; a QueryClause keeps the value the item had when the clause was made.
  */
 Object value;
 
 private QueryItem(String name) {
  this.name = name;
 }
 
 public void setValue(String value) {
  this.value = value;
 }
 
 public void setValue(Integer value) {
  this.value = value;
 }
 
 public void setValue(Date date) {
  this.value = date;
 }
 
 public void setValue(Time time) {
  this.value = time;
 }
}
