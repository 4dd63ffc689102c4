/*
 * Timer task that calls atTimeout on its listener each time the Timer runs it.
 */
package com.alvalio.common;

import java.util.TimerTask;

public class FmaTimerTask extends TimerTask {
    private TimeOutListner tol;

    public FmaTimerTask(TimeOutListner tol) {
        this.tol = tol;
    }

    public void run() {
        tol.atTimeout();
    }

}
