/*
 * Drives RingtoneActivity: it starts with the default ringtone, two buttons play and stop it, and
 * a third opens the system ringtone picker with request code 1, whose result replaces the ringtone
 * only when it comes back OK.
 */
package com.alvalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.alvalio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class RingtoneActivityTest {
    private RingtoneActivity activity;

    @Before
    public void setUp() {
        // The device's part: it knows the sound, and its ringer is not silent.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(1000, 0));
        RuntimeEnvironment.getApplication().getSystemService(AudioManager.class)
                .setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // Built after the player and volume are set, so the ringtone the activity creates during
        // setup already sees them.
        activity = Robolectric.buildActivity(RingtoneActivity.class).setup().get();
    }

    @Test
    public void playsAndStopsTheDefaultRingtone() {
        // The field is read directly; the same object is checked after the clicks and compared by
        // identity in the picker test.
        Ringtone ringtone = activity.ringtone;
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), ringtone.getUri());

        activity.findViewById(R.id.ringtone_activity_button01).performClick();
        assertTrue(ringtone.isPlaying());
        activity.findViewById(R.id.ringtone_activity_button02).performClick();
        assertFalse(ringtone.isPlaying());
    }

    @Test
    public void pickerResultReplacesTheRingtoneUnlessCancelled() {
        Ringtone ringtone = activity.ringtone;
        activity.findViewById(R.id.ringtone_activity_button03).performClick();
        IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
        assertEquals(1, picker.requestCode);

        // A cancelled result carries no data, and the field must still hold the very same Ringtone
        // object, not merely an equal one.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertSame(ringtone, activity.ringtone);

        // Any content URI serves; only the URI the new ringtone reports is checked.
        Uri picked = Uri.parse("content://media/internal/audio/media/7");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
        assertEquals(picked, activity.ringtone.getUri());
    }
}
