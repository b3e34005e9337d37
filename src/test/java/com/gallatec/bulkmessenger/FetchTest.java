package com.gallatec.bulkmessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.outbox.OutboxSms;

import com.gallatec.bulkmessenger.activity.MainActivity;

import fetch.ServerClient;

import java.util.List;

import launch.AppRun;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Fetch from the stand-in server on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class FetchTest {
    public StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port. The queued messages are keyed by centre id,
        // and the second row's sim_index comes as the text "1.0".
        server = new StandInServer(0, new JSONObject("{\"CENTRE01\": ["
                + "{\"hash\": \"a1\", \"message\": \"Hello\", \"address\": \"+254700000001\"},"
                + "{\"hash\": \"a2\", \"message\": \"Bye\", \"address\": \"+254700000002\", \"sim_index\": \"1.0\"}]}"));
        ServerClient.serverUrl = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void queuedSmsBecomePendingRowsAndLeaveTheServer() {
        MainActivity activity = AppRun.start(true, "CENTRE01");
        activity.secondaryButton.performClick();
        AppRun.settle();
        assertEquals("Fetch SMS: You have successfully fetched 2 SMS", AppRun.shown());
        List<OutboxSms> pending = AppRun.rows("PENDING");
        assertEquals("Hello", pending.get(0).message);
        // The text "1.0" has to be stored as the int 1.
        assertEquals(1, pending.get(1).simIndex);
        OutboxTest.assertCounts(activity, "2", "0", "0", "2");
        // A successful fetch empties that centre's queue on the server.
        assertEquals(0, server.queues.get("CENTRE01").length());
    }

    @Test
    public void failuresShowTheirMessageAndStoreNothing() {
        MainActivity activity = AppRun.start(true, "CENTRE99");
        activity.secondaryButton.performClick();
        AppRun.settle();
        assertEquals("Fetch SMS: Unknown centre ID: CENTRE99", AppRun.shown());

        // With the server stopped the connection fails, which gives the "Could not reach the
        // server" prefix.
        server.stop();
        activity.secondaryButton.performClick();
        AppRun.settle();
        assertTrue(AppRun.shown(), AppRun.shown().startsWith("Fetch SMS: Could not reach the server: "));
        assertEquals(0, AppRun.rows("PENDING").size());
        // Neither failed call removed the two messages queued for CENTRE01.
        assertEquals(2, server.queues.get("CENTRE01").length());
    }
}
