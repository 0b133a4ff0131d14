/*
 * Checks the home screen's login guard on tabs, the Back confirmation, the retry of a location
 * request, and the version-check dialog. Tab clicks are checked through the started-activity queue
 * and the fragment manager. Dialog parts are found by their visible text with find(). The version
 * test raises ANDROID_MAX_VERSION in the server's web_config before start, so the check sees a
 * newer version.
 */
package com.wz.bigbear.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.king.app.updater.UpdateConfig;
import com.king.app.updater.service.DownloadService;
import com.wz.bigbear.AppTest;
import com.wz.bigbear.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bottom tabs, Back, and the version check. */
public class HomeActivityTest extends AppTest {

    @Test
    public void orderPosterAndMyTabsNeedLoginAndBackAsksFirst() {
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Logged out, each of the three tabs starts WeLoginActivity and leaves the home tab
        // checked.
        for (int tab : new int[]{R.id.rbt_order, R.id.rbt_bill, R.id.rbt_my}) {
            a.findViewById(tab).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(WeLoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(((RadioButton) a.findViewById(R.id.rbt_home)).isChecked());
        }
        login();
        a.findViewById(R.id.rbt_my).performClick();
        // Idling the main looper runs the fragment switch; after it, MyFragment is visible and
        // HomeFragment hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("MyFragment").isVisible());
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("HomeFragment").isHidden());

        // Back opens a confirmation dialog. Cancelling it closes the dialog and keeps the activity
        // running.
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        assertTrue(d.isShowing());
        assertTrue(find(root, "是否退出程序？") != null);
        find(root, "取消").performClick();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
    }

    @Test
    public void locationDeniedWithoutNeverAskIsAskedAgainAtTheNextStart() {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Rationale set to true on both location permissions marks the denial as one without
        // never-ask. Both are then denied with -1, PackageManager's denied value, and the next
        // HomeActivity must ask again.
        for (String name : location) shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(name, true);
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(first).getLastRequestedPermission();
        first.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        HomeActivity next = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(shadowOf(next).getLastRequestedPermission());
    }

    @Test
    public void newerVersionOpensUpdateDialogWhoseButtonStartsTheDownload() {
        // With 114 as the newest version, the update dialog appears and the test waits for its
        // title text.
        server.data().getAsJsonObject("web_config").addProperty("ANDROID_MAX_VERSION", 114);
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本") != null);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(root, "1.修复已知问题\n2.优化使用体验") != null);
        find(root, "更新").performClick();
        // The update button starts DownloadService. Its UpdateConfig extra carries the apk url
        // from the server config.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        UpdateConfig config = download.getParcelableExtra("app_update_config");
        assertEquals("https://www.app.example/bigbear.apk", config.getUrl());
    }
}
