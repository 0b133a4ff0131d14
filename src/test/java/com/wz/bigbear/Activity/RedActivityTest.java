/*
 * Logs in, opens the red packet list and switches between its three status tabs, checking the
 * first row of each as the adapter binds it. The second tab's row hides the use button and the
 * first tab's row shows it; tapping it finishes the screen.
 */
package com.wz.bigbear.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wz.bigbear.AppTest;
import com.wz.bigbear.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Red packets by status tab. */
public class RedActivityTest extends AppTest {

    @Test
    public void eachTabListsItsRedPacketsAndUsingOneCloses() {
        login();
        RedActivity a = Robolectric.buildActivity(RedActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // The first tab holds a single packet.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        View r = row(rv, 0);
        assertEquals("外卖红包", text(r, R.id.tv_title));
        assertEquals("满20可用", text(r, R.id.tv_type));
        assertEquals("5", text(r, R.id.tv_money));

        a.findViewById(R.id.rbt2).performClick();
        // Tab switches load asynchronously, so the test waits for the new title rather than a
        // count.
        waitUntil(() -> text(row(rv, 0), R.id.tv_title).equals("新人红包"));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.tv_submit).getVisibility());
        a.findViewById(R.id.rbt3).performClick();
        waitUntil(() -> text(row(rv, 0), R.id.tv_title).equals("周末红包"));
        assertEquals(1, rv.getAdapter().getItemCount());

        // Back on the first tab, the row is bound again after the reload, so it is fetched anew.
        a.findViewById(R.id.rbt1).performClick();
        waitUntil(() -> text(row(rv, 0), R.id.tv_title).equals("外卖红包"));
        r = row(rv, 0);
        assertEquals(View.VISIBLE, r.findViewById(R.id.tv_submit).getVisibility());
        r.findViewById(R.id.tv_submit).performClick();
        assertTrue(a.isFinishing());
    }
}
