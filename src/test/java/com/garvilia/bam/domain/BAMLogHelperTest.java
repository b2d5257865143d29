/*
 * Tests BAMLogHelper's message splitting and the way makeEvent fills an event from its template.
 * Neither needs the service.
 */
package com.garvilia.bam.domain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * BAMLogHelper's message split and event template, which need no service.
 */
public class BAMLogHelperTest {

    @Test
    public void splitRoundsUpAndGivesNothingForNoMessage() {
        // 501 characters in pieces of 250 give 250, 250 and 1, so the count rounds up to 3. Null
        // and the empty string both give no pieces.
        String[] pieces = BAMLogHelper.split("a".repeat(501), 250);
        assertEquals(3, pieces.length);
        assertEquals(250, pieces[1].length());
        assertEquals("a", pieces[2]);
        assertArrayEquals(new String[0], BAMLogHelper.split(null, 250));
        assertArrayEquals(new String[0], BAMLogHelper.split("", 250));
    }

    @Test
    public void makeEventSplitsTheMessageAndCopiesTheTemplate() {
        BAMEvent template = BAMEvent.createBamEvent(null, "CamService", null, null, "jdoe", 7,
                null, null, null, null, "CAM", "ORI1");
        // 600 characters give three pieces: the 250 d's become the description and the 250 c's the
        // comment. The test checks neither field for the 100 x's.
        String msg = "d".repeat(250) + "c".repeat(250) + "x".repeat(100);

        BAMEvent e = new BAMLogHelper(template).makeEvent(msg, "Login", "success", "k1");

        assertEquals("d".repeat(250), e.getDescription());
        assertEquals("c".repeat(250), e.getComment());
        assertEquals("Login", e.getEventName());
        assertEquals("success", e.getEventStatus());
        assertEquals("k1", e.getEventKey());
        assertEquals("CamService", e.getEventSource());
        assertEquals("jdoe", e.getOperatorName());
        assertEquals(Integer.valueOf(7), e.getPersonnelId());
        assertEquals("CAM", e.getProcessName());
        assertEquals("ORI1", e.getOri());
        // The event date and event time hold the same instant.
        assertEquals(e.getEventDate().getTime(), e.getEventTime().getTime());
    }
}
