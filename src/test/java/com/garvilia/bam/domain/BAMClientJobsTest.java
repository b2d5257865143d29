/*
 * Tests BAMClient's jobs, and BamCam and BAMLogHelper on top of it, against a BAMService started
 * once for the class on a free port. All tests share the one client and the one store, so rows of
 * one test stay visible to the others. To keep them apart, each test logs under its own process
 * name or operator, and the counts that may include other tests' rows are checked with >=. The
 * last test points the client at a closed port and restores the service URL afterwards.
 */
package com.garvilia.bam.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvilia.bam.clients.cam.BamCam;
import com.garvilia.bam.clients.cam.CamBamConstants;
import com.garvilia.bam.query.Operator;
import com.garvilia.bam.query.QueryFilter;
import com.garvilia.bam.query.QueryItem;
import com.garvilia.bam.service.BAMService;

import java.net.ServerSocket;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The client's jobs through the BAM service stand-in, which the client finds through the
 * configkey lookup as the library does.
 */
public class BAMClientJobsTest {

    /**
     * Shared by every test. The unreachable-service test changes its service URL only through the
     * static setter and then sets it back.
     */
    private static final BAMClient client = new BAMClient();

    @BeforeClass
    public static void startService() throws Exception {
        // Port 0 lets the system pick a free port. The socket is closed again at once so the
        // service can bind that port. The property must be set before start reads it.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("configPort", String.valueOf(free.getLocalPort()));
        }
        BAMService.start();
    }

    /**
     * Sets operator "op", personnel id 1, the given process name and ORI "ORI". Tests that pass
     * their own operator to logToBAM override "op".
     */
    private static BAMEvent template(String process) {
        return BAMEvent.createBamEvent(null, CamBamConstants.EVENT_SRC_SERVICE, null, null, "op", 1, null, null,
                null, null, process, "ORI");
    }

    private static BAMLogHelper helper(String process) {
        return new BAMLogHelper(template(process));
    }

    private static List<BAMEvent> byOperator(String operator) {
        // The operator is pasted into the query text unquoted, so callers pass names without
        // single quotes. Ordering by id returns rows in the order they were stored.
        return client.getBAMEvents("from BAMEvent where operatorName = '" + operator + "' ORDER BY id");
    }

    @Test
    public void logToBAMStoresTheEventWithItsMessageSplit() {
        // The message is 260 characters long: the first 250 go to the description and the
        // remaining 10 go to the comment. The fifth argument replaces the template's operator
        // "op".
        helper("LOG").logToBAM("d".repeat(250) + "c".repeat(10), "Login", "success", "k1", "op-log");

        List<BAMEvent> stored = byOperator("op-log");
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).getId() > 0);
        assertEquals("d".repeat(250), stored.get(0).getDescription());
        assertEquals("c".repeat(10), stored.get(0).getComment());
        assertEquals("LOG", stored.get(0).getProcessName());
    }

    @Test
    public void asyncLogIsStoredAndBamCamStillGetsReplies() throws Exception {
        Date now = new Date();
        BamCam.getUserActivity("op-async", now, now); // BamCam's client exists before the async one
        // The true flag makes logToBAM return before the event is stored, which is why the loop
        // below polls for it.
        new BAMLogHelper(true, template(CamBamConstants.PROCESS_NAME)).logToBAM("m", "Updated", "success", "k", "op-async");

        // Polls every 100 ms for at most 10 seconds until the async event shows up in BamCam's
        // reply.
        long until = System.currentTimeMillis() + 10000;
        while (BamCam.getUserActivity("op-async", now, now).isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(100);
        }
        assertEquals(1, BamCam.getUserActivity("op-async", now, now).size());
    }

    @Test
    public void getBAMEventReadsBackTheEventByItsId() {
        // createEvent returns the event with its new id, which getBAMEvent then uses. An id of -1
        // matches nothing and gives null.
        BAMEvent created = client.createEvent(helper("BYID").makeEvent("by id", "Login", "success", "k"));

        assertTrue(created.getId() > 0);
        assertEquals("by id", client.getBAMEvent(created.getId()).getDescription());
        assertNull(client.getBAMEvent(-1));
    }

    @Test
    public void getBAMEventsByQueryFilterMatchesEveryClause() {
        // The quote in the process name checks that the filter's values reach the query properly
        // quoted.
        BAMLogHelper h = helper("Q'F");
        h.logToBAM("match", "Login", "success", "k");
        h.logToBAM("other status", "Login", "failure", "k");
        BAMEvent withHost = h.makeEvent("has host", "Login", "success", "k");
        withHost.addDeviceInfo("mac", "ip", "host1");
        h.logToBAM(withHost);

        QueryFilter filter = new QueryFilter();
        // QueryItem values are set on shared constants just before each add. EVENT_STATUS is
        // changed from success to failure between two adds, and the test only passes if each
        // clause keeps the value it had when it was added.
        QueryItem.PROCESS_NAME.setValue("Q'F");
        filter.add(QueryItem.PROCESS_NAME, Operator.EQUAL, QueryItem.PROCESS_NAME);
        QueryItem.EVENT_STATUS.setValue("success");
        filter.add(QueryItem.EVENT_STATUS, Operator.EQUAL, QueryItem.EVENT_STATUS);
        QueryItem.EVENT_STATUS.setValue("failure");
        filter.add(QueryItem.EVENT_STATUS, Operator.NOT_EQUAL, QueryItem.EVENT_STATUS);
        // Traced: the process is Q'F, the status is success and not failure, and there is no host
        // name. "other status" fails on its status and "has host" fails on its host, which leaves
        // only "match".
        filter.add(QueryItem.HOST_NAME, Operator.IS_NULL, null);

        List<BAMEvent> found = client.getBAMEvents(filter);
        assertEquals(1, found.size());
        assertEquals("match", found.get(0).getDescription());
        // A filter with no clauses matches every event, so at least the three events logged here
        // come back.
        assertTrue(client.getBAMEvents(new QueryFilter()).size() >= 3);
    }

    @Test
    public void getLastBAMEventGivesTheNewestMatch() {
        BAMLogHelper h = helper("LAST");
        h.logToBAM("first", "Login", "success", "k");
        h.logToBAM("second", "Login", "success", "k");
        h.logToBAM("other status", "Login", "failure", "k");

        // "second" is the newer of the two success Logins, and "other status" is skipped for its
        // failure status. No Logout event gives null.
        assertEquals("second", client.getLastBAMEvent("LAST", "Login", "success").getDescription());
        assertNull(client.getLastBAMEvent("LAST", "Logout", "success"));
    }

    @Test
    public void getLastBAMEventByOperatorGivesTheNewestOfThatOperator() {
        BAMLogHelper h = helper("LASTOP");
        h.logToBAM("a1", "Login", "success", "k", "a");
        h.logToBAM("a2", "Updated", "success", "k", "a");
        h.logToBAM("b1", "Login", "success", "k", "b");

        // a2 is operator a's newest success event even though its event name differs from a1's.
        // Operator c has no events, which gives null.
        assertEquals("a2", client.getLastBAMEventByOperator("LASTOP", "a", "success").getDescription());
        assertNull(client.getLastBAMEventByOperator("LASTOP", "c", "success"));
    }

    @Test
    public void clearBAMEventsDeletesOnlyEventsDatedBeforeTheDay() {
        BAMLogHelper h = helper("CLEAR");
        BAMEvent old = h.makeEvent("old", "Login", "success", "k");
        old.setOperatorName("op-clear");
        // Dated 2000-01-01, so clearing before 2000-01-02 removes it, while the event dated today
        // stays.
        old.setEventDate(java.sql.Date.valueOf("2000-01-01"));
        h.logToBAM(old);
        h.logToBAM("today", "Login", "success", "k", "op-clear");

        client.clearBAMEvents(java.sql.Date.valueOf("2000-01-02"));

        List<BAMEvent> left = byOperator("op-clear");
        assertEquals(1, left.size());
        assertEquals("today", left.get(0).getDescription());
    }

    @Test
    public void bamCamQueriesSelectByOperatorStatusAndEventName() {
        BAMLogHelper h = helper(CamBamConstants.PROCESS_NAME);
        h.logToBAM("in", CamBamConstants.EVENT_LOGIN, CamBamConstants.STATUS_SUCCESS, "k", "cam-a");
        h.logToBAM("bad password", CamBamConstants.EVENT_LOGIN, CamBamConstants.STATUS_FAILURE, "k", "cam-a");
        h.logToBAM("locked", CamBamConstants.EVENT_LOCKED, CamBamConstants.STATUS_SUCCESS, "k", "cam-a");
        // The quote in the operator and in the event name below checks BamCam's quoting of query
        // values.
        h.logToBAM("in", CamBamConstants.EVENT_LOGIN, CamBamConstants.STATUS_SUCCESS, "k", "O'Brien");
        h.logToBAM("quoted", "Admin's Reset", CamBamConstants.STATUS_SUCCESS, "k", "cam-b");
        Date now = new Date();

        // cam-a has two Login events, a success and a failure. The locked event has another event
        // name and is left out. The failure, logged later, comes first in the list.
        List<BAMEventInterface> logins = BamCam.getLoginAttempts("cam-a", now, now);
        assertEquals(2, logins.size());
        assertEquals("bad password", logins.get(0).getDescription());
        assertEquals(1, BamCam.getLoginAttempts("O'Brien", now, now).size());
        for (BAMEventInterface e : BamCam.getFailedLoginAttempts(now, now)) {
            assertEquals(CamBamConstants.STATUS_FAILURE, e.getEventStatus());
        }
        assertTrue(BamCam.getFailedLoginAttempts(now, now).stream().anyMatch(e -> "cam-a".equals(e.getOperatorName())));
        // User activity covers all event names, so all three of cam-a's events are found.
        assertEquals(3, BamCam.getUserActivity("cam-a", now, now).size());
        // At least the five events logged in this test; other tests add more.
        assertTrue(BamCam.getAllActivity(now, now).size() >= 5);
        assertEquals("quoted", BamCam.getAllActivity(now, now, "Admin's Reset").get(0).getDescription());
    }

    @Test
    public void bamCamBeanFiltersByEventTypeAndDates() {
        helper(CamBamConstants.PROCESS_NAME).logToBAM("bean", CamBamConstants.EVENT_ENROLLED, "success", "k", "cam-c");
        // A bean with no filters set lists activities of every operator.
        BamCam cam = new BamCam();
        assertTrue(cam.getActivities().stream().anyMatch(e -> "cam-c".equals(e.getOperatorName())));

        cam.setEventTypeFilter(CamBamConstants.EVENT_ENROLLED);
        // With only a from date set, getActivities gives null. The dates take effect through
        // applyFilterDates once a to date is given too.
        cam.filterFromDate(java.sql.Date.valueOf("2000-01-01"));
        assertNull(cam.getActivities());
        // The range 2000-01-01 to 2000-01-02 excludes today's event, so the list is empty. Moving
        // the to date to today then returns just the one Enrolled event.
        cam.filterToDate(java.sql.Date.valueOf("2000-01-02"));
        cam.applyFilterDates();
        assertTrue(cam.getActivities().isEmpty());

        cam.filterToDate(new java.sql.Date(System.currentTimeMillis()));
        cam.applyFilterDates();
        assertEquals(1, cam.getActivities().size());
        assertEquals("bean", cam.getActivities().get(0).getDescription());
    }

    @Test
    public void unreachableServiceGivesEmptyListAndNull() throws Exception {
        // The current URL is kept so the finally block can restore it for the tests that run after
        // this one.
        String service = BAMClientCommandHandler.getService();
        try (ServerSocket closed = new ServerSocket(0)) {
            // The socket is closed before the calls, so nothing listens on that port and every
            // request fails.
            BAMClient.setServiceURL("https://localhost:" + closed.getLocalPort() + "/bam/service");
        }
        try {
            // A failed request gives an empty list or null instead of throwing.
            assertTrue(client.getBAMEvents("from BAMEvent").isEmpty());
            assertNull(client.getLastBAMEvent(CamBamConstants.PROCESS_NAME, "Login", "success"));
        } finally {
            BAMClient.setServiceURL(service);
        }
    }
}
