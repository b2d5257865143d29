package com.garvilia.bam.domain;

import com.garvilia.bam.query.QueryFilter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * <p>Title: BAMClient</p>
 * This class is a client to the main bam web service.  It provides an easy to use
 * API that decouples clients from the BAM Data Access Object (DAO)
 */
public  class BAMClient {

    /**
     * Each BAMClient has its own handler, so its async setting applies to this instance only.
     */
    private BAMClientCommandHandler bamch;
    private static Logger log = Logger.getLogger(BAMClient.class.getName());

    /**
     * Creates a new synchronous BAMClient.  By default all API calls are synchronous.
     */
    public BAMClient() {
        bamch = new BAMClientCommandHandler();
    }

    /**
     * Creates a new BAMClient with an option to specify whether BAM is
     * "asynchronous" (true) or "synchronous" (false).
     *
     * @param async true for asynchronous calls
     */
    public BAMClient(boolean async) {
        this();
        bamch.setbAsync(async);
    }

    /**
     * Adds a new BAM event to the Model
     * @param be the event to add
     * @return the event returned by the service
     */
    public BAMEvent createEvent(BAMEvent be) {
        BAMCommand bcom = new BAMCommand();
        bcom.setCommandName("createBAMEvent");
        bcom.addParam(be);
        return (BAMEvent) bamch.processCommand(bcom);
    }

    public BAMEvent getBAMEvent(int id) {
        return (BAMEvent) bamch.processCommand(BAMCommand.create("getBAMEvent", id));
    }

    /**
     * Returns null when nothing matches, in async mode, or when the request fails.
     */
    public BAMEvent getLastBAMEvent(String processname, String eventname, String status) {

        BAMCommand bcom = new BAMCommand();
        bcom.setCommandName("getLastBAMEvent");
        bcom.addParam(processname);
        bcom.addParam(eventname);
        bcom.addParam(status);
        return (BAMEvent) bamch.processCommand(bcom);
    }

    public BAMEvent getLastBAMEventByOperator(String processname, String operatorname, String status) {

        BAMCommand bcom = new BAMCommand();
        bcom.setCommandName("getLastBAMEventByOperator");
        bcom.addParam(processname);
        bcom.addParam(operatorname);
        bcom.addParam(status);
        return (BAMEvent) bamch.processCommand(bcom);
    }

    public List<BAMEvent> getBAMEvents(QueryFilter filter) {

        log.info("in getBAMEvents by query filter");
        return getBAMEvents("from " + getTableName() + " where 1 = 1" + filter);
    }

    /**
     * Never returns null. A null or non-list reply gives an empty list.
     */
    public List<BAMEvent> getBAMEvents(String queryString) {

        log.info("in bam client with getBamEvents query = " + queryString);

        List<BAMEvent> result = new ArrayList<BAMEvent>();

        BAMCommand bcom = new BAMCommand();
        bcom.setCommandName("queryBAMEvents");
        bcom.addParam(queryString);
        Object o = bamch.processCommand(bcom);
        if (o == null) {
            result = new ArrayList<BAMEvent>();
        } else if (o instanceof List) {
            result = (List) o;
        }

        return result;
    }

    /**
     * The reply is ignored, and failures are only logged by the handler.
     */
    public void clearBAMEvents(Date priorTo) {

        log.info("in bam client with clearBAMEvents date = " + priorTo);

        
        BAMCommand bcom = new BAMCommand();
        bcom.setCommandName("clearBAMEvents");
        bcom.addParam(priorTo);
        bamch.processCommand(bcom);
    }

    /**
     * Sets the URL shared by every handler. Once it is set, handlers skip the config lookup.
     */
    public static void setServiceURL(String serviceurl) {
        BAMClientCommandHandler.setService(serviceurl);
    }

    public static String getTableName() {
        return "BAMEvent";
    }

}
