/*
 * Exercises PositionInfoService and its helpers: a start shows the onStart toast, registers the
 * service for GPS updates and, from a background thread, sets an RTC alarm about ten seconds ahead
 * that starts the service again; a sticky restart with a null intent still runs; location and
 * provider events reach it as toasts; PositionInfoServerConnector holds a binder only while bound;
 * and AlarmReceiver starts the service only for its interval-timer action.
 */
package com.alvalio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PositionInfoServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = app.getSystemService(LocationManager.class);

    /**
     * startCommand goes through onStartCommand to onStart, so each use runs initLocationInfo and
     * spawns the thread that sets the alarm.
     */
    private PositionInfoService start() {
        return Robolectric.buildService(PositionInfoService.class).create().startCommand(0, 1).get();
    }

    @Test
    public void startListensForLocationsAndSetsAnAlarmThatStartsItAgain() throws Exception {
        PositionInfoService service = start();
        assertTrue(ShadowToast.showedToast("PostionInfoService:onStart"));
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).contains(service));

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // initTimer runs on its own thread, so the test polls up to 500 times at 10 ms, about five
        // seconds, until the alarm appears.
        for (int i = 0; i < 500 && alarms.getScheduledAlarms().isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(1, alarms.getScheduledAlarms().size());
        ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        long ahead = alarm.getTriggerAtMs() - System.currentTimeMillis();
        // The alarm is set at its thread's now plus 10000 before this read, so the gap is at most
        // 10000; the lower bound allows up to a second of delay.
        assertTrue(ahead > 9000 && ahead <= 10000);
        ShadowPendingIntent operation = shadowOf(alarm.operation);
        // A service PendingIntent aimed at PositionInfoService itself is what lets the alarm
        // restart it.
        assertTrue(operation.isService());
        assertEquals(PositionInfoService.class.getName(), operation.getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void stickyRestartWithoutAnIntentStarts() {
        PositionInfoService service = Robolectric.buildService(PositionInfoService.class).create().get();
        // The null intent reaches onStart, which logs null as the action instead of failing.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
        assertTrue(ShadowToast.showedToast("PostionInfoService:onStart"));
    }

    @Test
    public void locationUpdatesReachTheService() {
        start();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.1);
        fix.setLongitude(139.7);
        // Updates reach the listener through the main looper, hence the idle before checking the
        // toast onLocationChanged shows.
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("\u4f4d\u7f6e\u60c5\u5831\u5909\u66f4\u3060\u304c\u3084!!"));

        // Disabling GPS calls onProviderDisabled, whose toast ends with the provider name gps.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("onProviderDisabled\u3060\u304c\u3084!!gps"));
    }

    @Test
    public void connectorHoldsTheServiceWhileBound() {
        // The bind intent names IPositionInfoService in the app's package, and Robolectric is told
        // to answer binds for it with the binder this service returns.
        Intent bind = new Intent(IPositionInfoService.class.getName()).setPackage(app.getPackageName());
        IBinder binder = Robolectric.buildService(PositionInfoService.class).create().get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName(app, PositionInfoService.class), binder);

        PositionInfoServerConnector connector = new PositionInfoServerConnector();
        connector.connect(app);
        // Connection callbacks arrive on the main looper, so it is idled after connect and again
        // after disConnect before checking the held interface.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(connector.getIpis());
        connector.disConnect(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(connector.getIpis());
    }

    @Test
    public void onlyTheIntervalTimerStartsTheService() {
        // The listener given to AlarmReceiver does nothing; only the recorded service start is
        // checked.
        AlarmReceiver receiver = new AlarmReceiver(() -> { });
        receiver.onReceive(app, new Intent(Intent.ACTION_TIME_TICK));
        // ACTION_TIME_TICK is not the receiver's own action, so no service start is recorded.
        assertNull(shadowOf(app).getNextStartedService());

        receiver.onReceive(app, new Intent(AlarmReceiver.FMA_INTERVAL_TIMER));
        assertEquals(PositionInfoService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
