/*
 * Clicks submit on a fully set-up InitActivity, checks that the intent it starts targets
 * InitResultActivity, then builds that activity from the same intent to confirm it sets a content
 * view.
 */
package com.alvalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {
    @Test
    public void submitOpensTheResultScreen() {
        InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
        activity.findViewById(R.id.init_submit_button).performClick();

        // Robolectric only records the started intent; it does not launch the next activity by
        // itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InitResultActivity.class.getName(), next.getComponent().getClassName());
        InitResultActivity result = Robolectric.buildActivity(InitResultActivity.class, next).setup().get();
        assertNotNull(shadowOf(result).getContentView());
    }
}
