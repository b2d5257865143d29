package com.garvilia.bam.clients.cam;

import com.garvilia.bam.domain.BAMClient;
import com.garvilia.bam.domain.BAMEvent;
import com.garvilia.bam.domain.BAMEventInterface;
import com.garvilia.coreutil.SqlUtils;

import java.io.Serializable;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * <p>Description: Queries and filters the BAM events of the CAM module.</p>
 */
public class BamCam implements Serializable {

    Date fromDate;
    Date toDate;
    List<BAMEventInterface> activities;
    List<BAMEventInterface> filteredEvents; //used to display currently visible activities
    BAMEvent selectedEvent;  //selected BAMEvent used to show attributes on popup
    String eventTypeFilter; //name of event to filter to, none if null 
    private static BAMClient bamClient = new BAMClient();
    static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); //for queries
    private static Logger log = Logger.getLogger(BamCam.class.getName());

    //currently defined cam event types
    private static final String[] eventtypes = new String[]{"Cleared","Created","Deleted","Enrolled","Locked","Login","Updated"};

    /**
     * Returns the Login events of one operator within the date range, highest id first. The result
     * is a new list, so callers may change it.
     */
    public static List<BAMEventInterface> getLoginAttempts(String uid, java.util.Date from, java.util.Date to) {
        String query = boilerPlateQuery();
        query += " AND eventName = " + SqlUtils.quoteStr(CamBamConstants.EVENT_LOGIN);
        query += " AND operatorName = " + SqlUtils.quoteStr(uid) + " AND " + makeDateRange(from, to);
        query += orderById();
        return new ArrayList<BAMEventInterface>(bamClient.getBAMEvents(query));       
    }

    /**
     * Returns failed Login events of every operator within the date range, highest id first.
     */
    public static List<BAMEventInterface> getFailedLoginAttempts( java.util.Date from, java.util.Date to) {
        String query = boilerPlateQuery();
        query += " AND eventName = " + SqlUtils.quoteStr(CamBamConstants.EVENT_LOGIN);
        query += " AND eventStatus = " + SqlUtils.quoteStr(CamBamConstants.STATUS_FAILURE);
        query += " AND " + makeDateRange(from, to);
        query += orderById();
        return new ArrayList<BAMEventInterface>(bamClient.getBAMEvents(query));
    }

    /**
     * Returns every CAM event of one operator within the date range. No ORDER BY is added, so the
     * order is whatever the service returns.
     */
    public static List<BAMEventInterface> getUserActivity(String uid, java.util.Date from, java.util.Date to) {
        String query = boilerPlateQuery();
        query += " AND operatorName = " + SqlUtils.quoteStr(uid) + " AND " + makeDateRange(from, to);
        return new ArrayList<BAMEventInterface>(bamClient.getBAMEvents(query));
    }

    /**
     * Highest id, so the latest stored event, first.
     */
    private static String orderById() {
        return " ORDER BY id DESC";
    }

    /**
     * Defaults to a one-day window ending now, and runs the query right away, so building a BamCam
     * makes a service call. Only the date part reaches the query, so an instance built on day D
     * covers D-1 through D.
     */
    public BamCam(){
        Calendar c = Calendar.getInstance();  //default to the last day
        toDate = new Date(c.getTime().getTime());
        c.add(Calendar.DAY_OF_YEAR, -1);
        fromDate = new Date(c.getTime().getTime());
        applyFilterDates();
    }

    public List<BAMEventInterface> getActivities() {
        log.info("in get activities!");
        return activities; 
    }


    public void setActivities(List<BAMEventInterface> activities) { this.activities = activities; }

    public java.util.Date getFromDate() { return fromDate; }

    public void setFromDate(Date from) { fromDate = from; }

    public Date getToDate() { return toDate; }

    public void setToDate(Date to) { toDate = to; }

    /**
     * Clears the loaded activities until applyFilterDates runs again. filterToDate keeps them.
     */
    public void filterFromDate(Date eventFromDate) {
        fromDate = eventFromDate;
        activities = null;
        log.info("in filterfrom Dates! with from and to of: " + fromDate + "  " + toDate);
    }

    public void filterToDate(Date eventToDate) {
        toDate = eventToDate;
        log.info("in filter to Dates! with from and to of: " + fromDate + "  " + toDate);
    }

    /**
     * A filter of length 0 or 1 counts as no filter. If the call throws, the error is only logged
     * and activities keep their previous value, which may be null.
     */
    public void applyFilterDates() {
        log.info("in apply filter Dates! with from and to of: " + fromDate + "  " + toDate);
        log.info("      with Event type filter of : " + eventTypeFilter);
        try {
            if (eventTypeFilter != null && eventTypeFilter.length() > 1) {
                activities = getAllActivity(fromDate, toDate, eventTypeFilter);
            } else {
                activities = getAllActivity(fromDate, toDate);
            }          
            log.info("filtered activities count = " + activities.size());
        } catch(Exception e) {
            log.error("Error getting bam activities on date Filter!",e);
        }
    }

    // for detail popup
    public BAMEvent getSelectedEvent() {
        return selectedEvent;
    }

    // for detail popup
    public void setSelectedEvent(BAMEvent selectedevt) {
        this.selectedEvent=selectedevt;
    }

    public List<BAMEventInterface> getFilteredEvents() { return filteredEvents; }

    public void setFilteredEvents(List<BAMEventInterface> filtered) { this.filteredEvents = filtered; }

    public String getEventTypeFilter() { return this.eventTypeFilter; }

    public void setEventTypeFilter(String eventTypeFilter) { this.eventTypeFilter=eventTypeFilter; }


    /**
     * Returns the list the client returned, not a copy. The client gives an empty list for a null
     * or non-list reply.
     */
    public static List<BAMEventInterface> getAllActivity(java.util.Date from, java.util.Date to) {
        log.info("in bamcam getall activity!");
        Object o = null;
        List result = new ArrayList();
        String query = boilerPlateQuery();
        query += " AND " + makeDateRange(from, to);
        log.info("query = " + query);
        o = bamClient.getBAMEvents(query);
        if (o != null) {
           if (o instanceof List) {
               result = (List)o;
          } else { //TODO: handle this better!, when do we get an object that isnt a list?
               log.error("o is not a list!! " + o.toString());
          }
        }
        return result;
    }

    /**
     * Single quotes in the name are doubled so it stays one literal, e.g. O'Brien becomes
     * O''Brien. A null name is written as the text null inside the quotes.
     */
    public static List<BAMEventInterface> getAllActivity(java.util.Date from, java.util.Date to, String eventname) {
         Object o = null;
         log.info("in bamcam getall activity!");
        String query = boilerPlateQuery();
        // escape embedded quotes so the event name stays a single literal
        query += " AND eventname ='"+(eventname == null ? null : eventname.replace("'", "''"))+"'";
        query += " AND " + makeDateRange(from, to);
        log.info("query = " + query);
        List result = bamClient.getBAMEvents(query);
        o = bamClient.getBAMEvents(query);
        if (o != null) {
           if (o instanceof List) {
               result = (List)o;
          } else { //TODO: handle this better!, when do we get an object that isnt a list?
               log.error("o is not a list!! " + o.toString());
          }
        }
        return result;
    }

    /**
     * Every query is limited to the CAM process and the CamService source. Callers append clauses
     * starting with " AND ", so this text must not end with AND.
     */
    private static String boilerPlateQuery() {
        String query = "from BAMEvent where ";
        query += " processName = "+SqlUtils.quoteStr(CamBamConstants.PROCESS_NAME);
        query += " AND eventSource = " + SqlUtils.quoteStr(CamBamConstants.EVENT_SRC_SERVICE);
        return query;
    }

    /**
     * A null from means one day before now, and a null to means now. Both bounds are cut to
     * yyyy-MM-dd, so the time of day is dropped: 15:30 on one day to 09:00 the next becomes just
     * those two dates. Synchronized, as every query shares the one formatter.
     */
    private static synchronized String makeDateRange(java.util.Date from, java.util.Date to) {
        if (from == null) {
            Calendar calFrom = Calendar.getInstance();
            calFrom.add(Calendar.DAY_OF_MONTH, -1);
            from = new Date(calFrom.getTime().getTime());
        }
        if (to == null) {
            to = new java.util.Date(System.currentTimeMillis());
        }
        return " eventDate between " + SqlUtils.quoteStr(sdf.format(from)) + " and " + SqlUtils.quoteStr(sdf.format(to)) + " ";
    }

}
