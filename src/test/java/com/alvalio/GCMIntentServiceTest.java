/*
 * Delivers one intent for each case that GCMBaseIntentService.onHandleIntent tells apart and
 * checks the messages GCMIntentService logs under its tag, one per intent, in delivery order.
 */
package com.alvalio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gcm.GCMBaseIntentService;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {
    @Test
    public void eachPushIntentReachesItsCallback() {
        Intent registration = new Intent(GCMBaseIntentService.ACTION_REGISTRATION);
        Intent message = new Intent(GCMBaseIntentService.ACTION_MESSAGE);
        // Copying the template keeps each extra on its own intent; a registration intent with
        // neither an error nor an unregistered extra goes to onRegistered.
        deliver(new Intent(registration).putExtra("registration_id", "reg-1"));
        deliver(new Intent(registration).putExtra("unregistered", "reg-1"));
        // The error extra is checked first, so it would win even if registration_id or
        // unregistered were also set.
        deliver(new Intent(registration).putExtra("error", "SERVICE_NOT_AVAILABLE"));
        deliver(new Intent(message).putExtra("message", "hello"));
        deliver(new Intent(message).putExtra("message_type", "deleted_messages").putExtra("total_deleted", "3"));

        assertEquals(Arrays.asList("onRegisterd() registrationId=>reg-1",
                "onUnregistered() registrationId=>reg-1",
                "onError(),errorId=>SERVICE_NOT_AVAILABLE",
                "onMessage() intent.action=>",
                "onDeletedMessages()"),
                ShadowLog.getLogsForTag("GCMIntentService").stream().map(log -> log.msg).collect(Collectors.toList()));
    }

    /**
     * Each intent gets a fresh service; IntentService runs onHandleIntent on its worker looper, so
     * idling every looper makes the callback log before the next delivery.
     */
    private static void deliver(Intent intent) {
        Robolectric.buildIntentService(GCMIntentService.class, intent).create().startCommand(0, 1);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
    }
}
