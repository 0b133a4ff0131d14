/*
 * Opens the home as the logged-in user with storage mounted and permissions granted, switches to
 * the poster tab and waits for the nickname to load. Saving writes the poster as a jpg under
 * APP.path and reports the path in a toast. The two share buttons only have to be clicked without
 * failing. Changing the nickname on the server and posting the "BillFragment" event makes the tab
 * show the new name.
 */
package com.wz.bigbear.Fragment;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.wz.bigbear.APP;
import com.wz.bigbear.Activity.HomeActivity;
import com.wz.bigbear.AppTest;
import com.wz.bigbear.EventBus.RxBus;
import com.wz.bigbear.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The poster tab. */
public class BillFragmentTest extends AppTest {

    @Test
    public void posterLoadsSavesSharesAndReloadsOnEvent() {
        login();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rbt_bill).performClick();
        // idleFor(0) runs the pending tab switch so that the fragment's view exists.
        idleFor(0);
        View view = home.getSupportFragmentManager().findFragmentByTag("BillFragment").requireView();
        TextView name = view.findViewById(R.id.tv_name);
        waitUntil(() -> "小熊用户".equals(name.getText().toString()));

        view.findViewById(R.id.rl_download).performClick();
        // The toast names the folder and the file stem, without the .jpg extension the next line
        // checks.
        waitUntil(() -> ("保存成功,保存地址" + APP.path + "我的海报").equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(APP.path + "我的海报.jpg").length() > 0);
        // These share clicks make no assertion; they must only not throw.
        view.findViewById(R.id.rl_vx).performClick();
        view.findViewById(R.id.rl_pyq).performClick();

        server.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("nickname", "大熊");
        // Posting under the fragment's tag makes it fetch the user again.
        RxBus.get().post("BillFragment", 0);
        waitUntil(() -> "大熊".equals(name.getText().toString()));
    }
}
