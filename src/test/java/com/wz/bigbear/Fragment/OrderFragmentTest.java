/*
 * Drives the Orders tab of HomeActivity against stub server data enlarged to two pages. It checks
 * paging through load-more and the point where no more pages are offered. It checks that a reused
 * row keeps only its latest countdown, and that cancelling an order updates the server and reloads
 * the list. Last, it switches to the second status tab and opens an order's detail screen. Rows
 * are read by binding a fresh holder through the adapter, so no layout pass is needed.
 */
package com.wz.bigbear.Fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wz.bigbear.Activity.Detailed2Activity;
import com.wz.bigbear.Activity.HomeActivity;
import com.wz.bigbear.Adapter.BaseHolder;
import com.wz.bigbear.Adapter.OrderAdapter;
import com.wz.bigbear.AppTest;
import com.wz.bigbear.R;
import com.wz.bigbear.databinding.ItemOrderBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Orders tab. */
public class OrderFragmentTest extends AppTest {

    /**
     * Creating a holder with view type 0 and binding it gives the binding for any position,
     * including rows the RecyclerView has not laid out.
     */
    private static ItemOrderBinding order(RecyclerView rv, int position) {
        OrderAdapter adapter = (OrderAdapter) rv.getAdapter();
        BaseHolder<ItemOrderBinding> holder = adapter.onCreateViewHolder(rv, 0);
        adapter.onBindViewHolder(holder, position);
        return holder.getViewBinding();
    }

    @Test
    public void ordersPageByTabCancelAndOpenDetail() {
        login();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        JsonArray orders = server.data().getAsJsonArray("orders");
        // Eleven copies of the first order, with ids 100 to 110, are added so that the list fills
        // a page of ten and then has more to load.
        for (int k = 0; k < 11; k++) {
            JsonObject o = orders.get(0).getAsJsonObject().deepCopy();
            o.addProperty("id", 100 + k);
            // Order 100 gets a countdown that ends two seconds from now, given in epoch seconds.
            if (k == 0) o.addProperty("djs", System.currentTimeMillis() / 1000 + 2);
            orders.add(o);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rbt_order).performClick();
        idleFor(0);
        View view = home.getSupportFragmentManager().findFragmentByTag("OrderFragment").requireView();
        RecyclerView rv = view.findViewById(R.id.rv);
        SmartRefreshLayout rel = view.findViewById(R.id.rel);
        OrderAdapter adapter = (OrderAdapter) rv.getAdapter();
        // The first page holds ten orders.
        waitUntil(() -> adapter.getItemCount() == 10);
        assertEquals("审核通过", order(rv, 0).tvType.getText().toString());

        // A row rebound from a countdown about to end to another pending order keeps only the new countdown.
        int soon = 0;
        while (adapter.getItem(soon).getId() != 100) soon++;
        BaseHolder<ItemOrderBinding> holder = adapter.onCreateViewHolder(rv, 0);
        adapter.onBindViewHolder(holder, soon);
        adapter.onBindViewHolder(holder, soon == 0 ? 1 : 0);
        // Three seconds runs past the two-second deadline set for order 100, so any timer left
        // from the first binding would have fired by now.
        idleFor(3000);
        assertEquals(View.VISIBLE, holder.getViewBinding().tvFeedback.getVisibility());

        rel.autoLoadMore();
        idleFor(1000);
        // The second page brings the list to twelve, and the extra idle time lets the load-more
        // finish before it is asked again.
        waitUntil(() -> adapter.getItemCount() == 12);
        idleFor(3000);
        // autoLoadMore returning false shows that no further page is offered.
        assertFalse(rel.autoLoadMore());

        int cancelled = adapter.getItem(0).getId();
        order(rv, 0).tvCancel.performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // After the cancel the list reloads from its first page, back to ten rows.
        waitUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()) && adapter.getItemCount() == 10);
        JsonObject order = null;
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getAsJsonObject().get("id").getAsInt() == cancelled) order = orders.get(i).getAsJsonObject();
        }
        // On the stub server the cancelled order now has status 3.
        assertEquals(3, order.get("order_status").getAsInt());
        assertTrue(rel.autoLoadMore());
        idleFor(1000);
        // Load-more is offered again, and this time it brings only eleven rows because the
        // cancelled order has left the tab.
        waitUntil(() -> adapter.getItemCount() == 11);
        idleFor(3000);

        view.findViewById(R.id.rbt2).performClick();
        waitUntil(() -> adapter.getItemCount() == 1);
        // On the second tab the only order is the one with id 2.
        assertEquals(2, adapter.getItem(0).getId());
        order(rv, 0).rl.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(Detailed2Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));
    }
}
