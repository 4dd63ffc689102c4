/*
 * Broadcast receiver that logs the action of each intent it receives. It starts
 * PositionInfoService only when that action is FMA_INTERVAL_TIMER.
 */
package com.alvalio.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvalio.common.FmaLogger;
import com.alvalio.common.TimeOutListner;

public class AlarmReceiver extends BroadcastReceiver {
    private TimeOutListner tol;

    public final static String FMA_INTERVAL_TIMER = "FMA_INTERVAL_TIMER";

    public AlarmReceiver(TimeOutListner tol) {
        super();
        this.tol = tol;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        FmaLogger
                .put(FmaLogger.Level.DEBUG, "onReceive", "intent is " + intent.getAction());

        String action = intent.getAction();
        // Comparing from the constant keeps a null action from throwing, so such intents are only
        // logged.
        if (FMA_INTERVAL_TIMER.equals(action)) {
            context.startService(new Intent(context, PositionInfoService.class));
        }
    }
}
