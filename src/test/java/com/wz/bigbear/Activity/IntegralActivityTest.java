/*
 * Seeds ten points_log rows for user 1 and checks IntegralActivity's paging. The first page shows
 * 10 rows with the last seeded entry on top. Loading more adds the 2 remaining rows, ending with
 * the registration reward, after which no further load starts.
 */
package com.wz.bigbear.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wz.bigbear.AppTest;
import com.wz.bigbear.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Points detail, paged; the short page is the last one. */
public class IntegralActivityTest extends AppTest {

    @Test
    public void pagesUntilTheShortLastPage() {
        login();
        for (int k = 1; k <= 10; k++) {
            JsonObject log = new JsonObject();
            log.addProperty("user_id", 1);
            log.addProperty("info", "任务奖励" + k);
            log.addProperty("points", "+" + k);
            // k % 10 keeps the seconds to one digit: k from 1 to 9 gives seconds 1 to 9, and k =
            // 10 gives second 0.
            log.addProperty("ctime", "2026-12-10 10:00:0" + (k % 10));
            server.data().getAsJsonArray("points_log").add(log);
        }
        IntegralActivity a = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("任务奖励10", text(row(rv, 0), R.id.tv_title));
        assertEquals("+10", text(row(rv, 0), R.id.tv_num));

        SmartRefreshLayout rel = a.findViewById(R.id.rel);
        // autoLoadMore returns whether a load was started. It is true while more may exist; after
        // the short page and 3 s of idle time it returns false.
        assertTrue(rel.autoLoadMore());
        waitUntil(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals("注册奖励", text(row(rv, 11), R.id.tv_title));
        idleFor(3000);
        assertFalse(rel.autoLoadMore());
    }
}
