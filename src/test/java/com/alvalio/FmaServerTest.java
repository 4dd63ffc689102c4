/*
 * Checks FmaServer.createNewPoint against a local LocationLogServer whose URL the test puts in the
 * fma.server.url property: each post returns 201, a GET lists both points in order, and after the
 * server stops the call returns -1.
 */
package com.alvalio;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import locationlog.LocationLogServer;

import org.junit.After;
import org.junit.Test;

public class FmaServerTest {
    @After
    public void tearDown() {
        System.clearProperty("fma.server.url");
    }

    @Test
    public void postsPointsToTheServerAndGetsMinusOneWhenNothingListens() throws Exception {
        // Port 0 lets the system choose a free port, which getPort reads back.
        LocationLogServer server = new LocationLogServer(0);
        String url = "http://localhost:" + server.getPort() + "/points";
        System.setProperty("fma.server.url", url);
        try {
            assertEquals(201, new FmaServer().createNewPoint("35.1", "139.7"));
            assertEquals(201, new FmaServer().createNewPoint("-33.9", "151.2"));
            assertEquals("35.1,139.7\n-33.9,151.2",
                    new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            server.stop();
        }
        assertEquals(-1, new FmaServer().createNewPoint("35.1", "139.7"));
    }
}
