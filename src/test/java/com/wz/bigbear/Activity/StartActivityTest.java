/*
 * Launches the start screen on a first run, where an agreement dialog shows. Accepting stores 1
 * under "t8"; once the main looper's clock passes two seconds, the screen opens the home and
 * finishes. Closing finishes at once and leaves "t8" at 0. A launch with "t8" already 1 shows no
 * new dialog and goes home after the same delay.
 */
package com.wz.bigbear.Activity;

import android.app.Dialog;
import android.content.Intent;

import com.wz.bigbear.AppTest;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch screen and its first-run agreement. */
public class StartActivityTest extends AppTest {

    @Test
    public void firstRunAcceptStoresConsentAndOpensHomeAfterTwoSeconds() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.bt_submit).performClick();
        assertEquals(1, SharePreferenceUtil.getInt(app, "t8"));
        // The move to the home is delayed work, so the looper clock is advanced by 2000 ms.
        idleFor(2000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeQuitsAndLaterLaunchesGoStraightHome() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_close).performClick();
        assertTrue(first.isFinishing());
        assertEquals(0, SharePreferenceUtil.getInt(app, "t8"));

        // Sets "t8" as an earlier acceptance would have.
        SharePreferenceUtil.saveInt(app, "t8", 1);
        StartActivity later = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The latest dialog is still the first launch's, which shows the second launch opened
        // none.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        idleFor(2000);
        Intent next = shadowOf(later).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(later.isFinishing());
    }
}
