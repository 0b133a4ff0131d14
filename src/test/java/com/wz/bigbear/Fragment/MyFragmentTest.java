/*
 * Drives the My tab of HomeActivity against the stub API server set up by AppTest. One test shows
 * that the group row stays inert while the profile cannot load. The other logs in, waits for the
 * profile, and taps every grid row and link in turn, checking which activity or dialog each one
 * opens. It then works the group dialog's buttons, including saving its image to APP.path. It
 * finishes by confirming log-out, which clears the stored token and returns the bottom bar to the
 * home tab.
 */
package com.wz.bigbear.Fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wz.bigbear.APP;
import com.wz.bigbear.Activity.AboutActivity;
import com.wz.bigbear.Activity.CjActivity;
import com.wz.bigbear.Activity.HomeActivity;
import com.wz.bigbear.Activity.IntegralActivity;
import com.wz.bigbear.Activity.InviteActivity;
import com.wz.bigbear.Activity.LogoutActivity;
import com.wz.bigbear.Activity.RedActivity;
import com.wz.bigbear.Activity.SJRZActivity;
import com.wz.bigbear.Activity.ShopActivity;
import com.wz.bigbear.Activity.WDFXActivity;
import com.wz.bigbear.AppTest;
import com.wz.bigbear.Dialog.AddKfDialog;
import com.wz.bigbear.Dialog.AddQunDialog;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab, its grid, links and group dialog. */
public class MyFragmentTest extends AppTest {

    @Test
    public void groupRowWaitsForTheProfile() {
        // A token saved without login() makes the profile request fail, so the fragment never gets
        // user data.
        SharePreferenceUtil.saveString(app, "t1", "stale-token");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rbt_my).performClick();
        // Runs the queued main-looper work so the tab switch commits and the fragment's view
        // exists before it is looked up.
        idleFor(0);
        View view = home.getSupportFragmentManager().findFragmentByTag("MyFragment").requireView();
        // The profile answer arrives asynchronously; waiting for its failure toast makes sure the
        // tap below happens after the load has been refused.
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        view.findViewById(R.id.rl_vx).performClick();
        // With no profile loaded the row shows no group dialog; getLatestDialog may be null here,
        // which instanceof also treats as not a group dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AddQunDialog);
    }

    @Test
    public void profileGridLinksGroupDialogAndLogOut() {
        login();
        // Mounted external storage lets the group dialog's download later write its image file
        // under APP.path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rbt_my).performClick();
        idleFor(0);
        View view = home.getSupportFragmentManager().findFragmentByTag("MyFragment").requireView();
        // The name appears only once the profile request has returned, so every check and tap
        // below runs against loaded data.
        waitUntil(() -> "小熊用户".equals(((TextView) view.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals(PHONE, ((TextView) view.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("积分余额: 500", ((TextView) view.findViewById(R.id.tv_integral)).getText().toString());

        RecyclerView rv = view.findViewById(R.id.rv);
        // Eight rows, but only the first seven are checked in the loop; row 7 is the log-out row,
        // tapped at the end.
        assertEquals(8, rv.getAdapter().getItemCount());
        ArrayList<Object[]> taps = new ArrayList<>();
        Class<?>[] grid = {SJRZActivity.class, RedActivity.class, ShopActivity.class, CjActivity.class, AddKfDialog.class,
                AboutActivity.class, LogoutActivity.class};
        for (int i = 0; i < grid.length; i++) taps.add(new Object[]{row(rv, i).findViewById(R.id.ll), grid[i]});
        taps.add(new Object[]{view.findViewById(R.id.tv_detailed1), WDFXActivity.class});
        taps.add(new Object[]{view.findViewById(R.id.tv_detailed2), InviteActivity.class});
        taps.add(new Object[]{view.findViewById(R.id.rl_zfb), InviteActivity.class});
        taps.add(new Object[]{view.findViewById(R.id.tv_integral), IntegralActivity.class});
        taps.add(new Object[]{view.findViewById(R.id.rl_vx), AddQunDialog.class});
        // Each tap is checked right after it happens: dialogs through the latest shown dialog,
        // activities through getNextStartedActivity, which takes intents off the queue in start
        // order.
        for (Object[] tap : taps) {
            ((View) tap[0]).performClick();
            if (Dialog.class.isAssignableFrom((Class<?>) tap[1])) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(tap[1] + "", dialog.isShowing() && tap[1] == dialog.getClass());
            } else {
                Intent started = shadowOf(home).getNextStartedActivity();
                assertEquals(((Class<?>) tap[1]).getName(), started.getComponent().getClassName());
                // The balance link passes the amount on as a string extra formatted with two
                // decimals.
                if (tap[1] == WDFXActivity.class) assertEquals("3.00", started.getStringExtra("money"));
            }
        }

        // The last tap in the loop was the group row, so the latest dialog is the group dialog.
        Dialog qun = ShadowDialog.getLatestDialog();
        // Waits until the stub server records a draw_num of 3 for the first user before the
        // dialog's buttons are used.
        waitUntil(() -> server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("draw_num").getAsInt() == 3);
        qun.findViewById(R.id.rl_download).performClick();
        // The toast names the saved path without its extension, while the file is written with
        // .jpg appended.
        assertEquals("保存成功,保存地址" + APP.path + "分享群", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(APP.path + "分享群.jpg").length() > 0);
        qun.findViewById(R.id.rl_vx).performClick();
        qun.findViewById(R.id.rl_pyq).performClick();
        qun.findViewById(R.id.img_close).performClick();
        assertFalse(qun.isShowing());

        row(rv, 7).findViewById(R.id.ll).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(latestDialogText().contains("是否退出账号"));
        find(confirm.getWindow().getDecorView(), "确定").performClick();
        // Confirming log-out leaves the token as an empty string.
        assertEquals("", SharePreferenceUtil.getString(app, "t1"));
        assertEquals(R.id.rbt_home, ((RadioGroup) home.findViewById(R.id.rg_home_bottom)).getCheckedRadioButtonId());
    }
}
