/*
 * Logs three CAM Login events through a BAMLogHelper and then reads them back with two BamCam
 * queries, printing each result list. The helper is built once from a template event, so every
 * logged event gets the template's event source and process name and adds its own message, event
 * name, status, key and operator.
 */
package com.garvilia.bam.example;

import com.garvilia.bam.clients.cam.BamCam;
import com.garvilia.bam.clients.cam.CamBamConstants;
import com.garvilia.bam.domain.BAMEvent;
import com.garvilia.bam.domain.BAMEventInterface;
import com.garvilia.bam.domain.BAMLogHelper;

import java.util.Date;
import java.util.List;

/**
 * Example: logs a few CAM Login events with BAMLogHelper, then reads them back through BamCam.
 * Needs the BAM service (or its stand-in in stubs/) running.
 */
public class LoginExample {

    public static void main(String[] args) {
        // Only the second argument (event source) and the eleventh (process name) are set. The
        // operator stays null here and is given per call to logToBAM instead.
        BAMEvent template = BAMEvent.createBamEvent(null, CamBamConstants.EVENT_SRC_SERVICE, null, null, null,
                null, null, null, null, null, CamBamConstants.PROCESS_NAME, null);
        BAMLogHelper helper = new BAMLogHelper(template);
        // The last two arguments are the event key and then the operator name. BamCam selects by
        // the operator, so jdoe's success here and failure below both count as his login attempts.
        helper.logToBAM("jdoe logged in", CamBamConstants.EVENT_LOGIN, CamBamConstants.STATUS_SUCCESS, "jdoe", "jdoe");
        helper.logToBAM("asmith logged in", CamBamConstants.EVENT_LOGIN, CamBamConstants.STATUS_SUCCESS, "asmith", "asmith");
        helper.logToBAM("jdoe: wrong password", CamBamConstants.EVENT_LOGIN, CamBamConstants.STATUS_FAILURE, "jdoe", "jdoe");

        // The same Date serves as both bounds and still finds the events logged just before it.
        // This means the range is compared by day: the test
        // bamCamQueriesSelectByOperatorStatusAndEventName finds its events this way too.
        Date now = new Date();
        print("Login attempts of jdoe:", BamCam.getLoginAttempts("jdoe", now, now));
        // This query is not limited to one operator: it lists every failed Login event in the
        // range, so jdoe's wrong password appears and both successes do not.
        print("Failed login attempts:", BamCam.getFailedLoginAttempts(now, now));
    }

    private static void print(String title, List<BAMEventInterface> events) {
        System.out.println(title);
        for (BAMEventInterface e : events) {
            // The id is the one assigned when the event was stored. Date and time are separate
            // fields of the event, printed side by side.
            System.out.println("  #" + e.getId() + " " + e.getEventDate() + " " + e.getEventTime() + " "
                    + e.getOperatorName() + " " + e.getEventStatus() + ": " + e.getDescription());
        }
    }
}
