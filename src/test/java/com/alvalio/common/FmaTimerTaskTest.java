/*
 * Schedules an FmaTimerTask on a named Timer and checks that its listener runs on the timer's
 * thread, waiting up to five seconds for the future the listener completes.
 */
package com.alvalio.common;

import static org.junit.Assert.assertEquals;

import java.util.Timer;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class FmaTimerTaskTest {
    @Test
    public void timerCallsTheListenerOnItsOwnThread() throws Exception {
        CompletableFuture<Thread> called = new CompletableFuture<>();
        Timer timer = new Timer("fma-timer");
        timer.schedule(new FmaTimerTask(() -> called.complete(Thread.currentThread())), 10);
        assertEquals("fma-timer", called.get(5, TimeUnit.SECONDS).getName());
        timer.cancel();
    }
}
