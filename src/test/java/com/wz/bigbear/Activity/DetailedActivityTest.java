/*
 * Covers the activity detail screen and its sign-up flow against the test server. open() builds
 * the screen for a task id and waits for tv_name to fill, which marks the detail as loaded. text()
 * reads a view from either a dialog or the activity. Sign-up passes through a notice dialog and,
 * for a red-packet task, a red-packet dialog before the order is created, so the assertions check
 * the dialogs and the server's orders, tasks and user data.
 */
package com.wz.bigbear.Activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.wz.bigbear.AppTest;
import com.wz.bigbear.Dialog.NotifyDialog;
import com.wz.bigbear.Dialog.RedDialog;
import com.wz.bigbear.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Activity detail and sign-up. */
public class DetailedActivityTest extends AppTest {

    private DetailedActivity open(int id) {
        DetailedActivity a = Robolectric.buildActivity(DetailedActivity.class,
                new Intent(app, DetailedActivity.class).putExtra("id", id)).setup().get();
        waitUntil(() -> ((TextView) a.findViewById(R.id.tv_name)).getText().length() > 0);
        return a;
    }

    /**
     * Picks the lookup by type. Any owner that is not a Dialog is cast to DetailedActivity, so
     * passing anything else throws.
     */
    private String text(Object owner, int id) {
        return String.valueOf(((TextView) (owner instanceof Dialog ? ((Dialog) owner).findViewById(id)
                : ((DetailedActivity) owner).findViewById(id))).getText());
    }

    private JsonObject user() {
        return server.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @Test
    public void redPacketSignUpCreatesOrder() {
        login();
        DetailedActivity a = open(6);
        assertEquals("饿了么·温州面馆", text(a, R.id.tv_name));
        assertEquals("饿了么", text(a, R.id.tv_type));
        // Task 6 shows its remaining 10 places on the sign-up button.
        assertEquals("剩余10份,立即参与", text(a, R.id.bt_submit));

        a.findViewById(R.id.tv_copy).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("饿了么·温州面馆", cm.getPrimaryClip().getItemAt(0).getText().toString());

        a.findViewById(R.id.bt_submit).performClick();
        Dialog notify = ShadowDialog.getLatestDialog();
        notify.findViewById(R.id.bt_submit).performClick();
        // Confirming the notice brings up the red-packet dialog. The orders array still has 4
        // entries at that point, so no order exists yet.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RedDialog);
        Dialog red = ShadowDialog.getLatestDialog();
        assertEquals("最高优惠\n15元", text(red, R.id.tv_money));
        assertEquals(4, server.data().getAsJsonArray("orders").size());

        // The red-packet dialog's button creates the fifth order, index 4, for task 6 and user 1.
        // It lowers task 6's surplus (index 5 in tasks) from 10 to 9 and marks the user with
        // done_redpacket.
        red.findViewById(R.id.tv_submit).performClick();
        waitUntil(a::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        JsonObject order = server.data().getAsJsonArray("orders").get(4).getAsJsonObject();
        assertEquals(6, order.get("task_id").getAsInt());
        assertEquals(1, order.get("user_id").getAsInt());
        assertEquals(9, server.data().getAsJsonArray("tasks").get(5).getAsJsonObject().get("surplus").getAsInt());
        assertTrue(user().has("done_redpacket"));
    }

    @Test
    public void signUpRefusedWhenFullNotStartedOrEnded() {
        login();
        DetailedActivity full = open(2);
        // Task 2 is full. After the notice is closed through tv_close, the quota-gone toast
        // appears, the screen stays open, and no order is added.
        full.findViewById(R.id.bt_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_close).performClick();
        waitUntil(() -> "名额已抢完".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(full.isFinishing());
        assertEquals(4, server.data().getAsJsonArray("orders").size());

        DetailedActivity early = open(3);
        // Task 3 has not started and task 4 has ended. Both disable bt_submit with their own
        // label, and the ended task also hides tv_draw.
        assertEquals("还未开始", text(early, R.id.bt_submit));
        assertFalse(early.findViewById(R.id.bt_submit).isEnabled());

        DetailedActivity ended = open(4);
        assertEquals("活动结束", text(ended, R.id.bt_submit));
        assertFalse(ended.findViewById(R.id.bt_submit).isEnabled());
        assertEquals(View.GONE, ended.findViewById(R.id.tv_draw).getVisibility());

        // A detail that did not load: the draw, order and sign-up buttons wait for it.
        DetailedActivity missing = Robolectric.buildActivity(DetailedActivity.class,
                new Intent(app, DetailedActivity.class).putExtra("id", 99)).setup().get();
        waitUntil(() -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the not-found toast for id 99, taps on the draw, order and sign-up buttons must
        // open no notice dialog.
        for (int id : new int[]{R.id.tv_draw, R.id.tv_goto, R.id.bt_submit}) missing.findViewById(id).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof NotifyDialog);
    }
}
