/*
 * Logs in, grants storage and location, and checks the invite screen's summary figures and team
 * list from the server. It then checks that the share button opens the poster dialog, whose name
 * text fills once loaded.
 */
package com.wz.bigbear.Activity;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wz.bigbear.AppTest;
import com.wz.bigbear.Dialog.BillDialog;
import com.wz.bigbear.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invite summary, team list and the poster dialog. */
public class InviteActivityTest extends AppTest {

    @Test
    public void showsSummaryTeamAndPoster() {
        login();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        InviteActivity a = Robolectric.buildActivity(InviteActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        RecyclerView rv = a.findViewById(R.id.rv);
        // Waiting on both the member count and the list size makes sure the summary and the team
        // list are both shown before the text checks.
        waitUntil(() -> text(root, R.id.tv_member).equals("2") && rv.getAdapter().getItemCount() == 2);
        assertEquals("36.50", text(root, R.id.tv_money));
        assertEquals("2.50", text(root, R.id.tv_day));
        assertEquals("1", text(root, R.id.tv_order));
        assertEquals("好友注册奖励1元", text(root, R.id.tv1));
        assertEquals("每月团队奖励另计", text(root, R.id.tv4));
        View r = row(rv, 1);
        // Row 1 is a team member shown with a masked phone and 1 order.
        assertEquals("139****9001", text(r, R.id.tv_phone));
        assertEquals("1单", text(r, R.id.tv_num));

        a.findViewById(R.id.bt_share).performClick();
        // The poster is found by type among all shown dialogs, not taken as the latest.
        Dialog poster = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BillDialog).findFirst().get();
        assertTrue(poster.isShowing());
        View p = poster.getWindow().getDecorView();
        waitUntil(() -> text(p, R.id.tv_name).equals("小熊用户"));
    }
}
