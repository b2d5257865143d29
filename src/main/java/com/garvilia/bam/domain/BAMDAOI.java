/*
 * Storage operations for BAM events that BAMAPI delegates to; each method may throw, and BAMAPI
 * decides which failures it logs and which reach its own callers.
 */
package com.garvilia.bam.domain;

import java.util.Date;
import java.util.List;

public interface BAMDAOI {
	public BAMEvent saveBAMEvent(BAMEvent bamEvent) throws Exception;
	public BAMEvent getBAMEvent(int id) throws Exception;
	public BAMEvent getLastBAMEvent(String processName, String eventName, String status) throws Exception;
	public BAMEvent getLastBAMEventByOperator(String processName, String operatorName, String status) throws Exception;
	public List<BAMEvent> getBAMEvents(String query) throws Exception;
        public void clearBAMEvents(Date priorTo) throws Exception;
}
