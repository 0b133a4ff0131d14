/*
 * Builds HomeActivity and tests its home fragment through the fragment's view binding. It covers
 * the location fix and city content, a server that is down, a location refresh that moves the home
 * to another city, the filter tabs, the ticket list with its join count, and paging. Each test
 * keeps the activity controller so close() can destroy it. The APP and LocationService statics are
 * reset before and after each test, as a fresh process would have them.
 */
package com.wz.bigbear.Fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.wz.bigbear.APP;
import com.wz.bigbear.Activity.HomeActivity;
import com.wz.bigbear.Activity.WebActivity;
import com.wz.bigbear.Adapter.BaseHolder;
import com.wz.bigbear.Adapter.Home2Adapter;
import com.wz.bigbear.Adapter.HomeAdapter;
import com.wz.bigbear.AppTest;
import com.wz.bigbear.Util.LocationService;
import com.wz.bigbear.Util.SharePreferenceUtil;
import com.wz.bigbear.databinding.FragmentHomeBinding;
import com.wz.bigbear.databinding.ItemHome2Binding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab. */
public class HomeFragmentTest extends AppTest {
    /**
     * This is set by home(), and close() tears it down if a test opened one.
     */
    private ActivityController<HomeActivity> controller;

    /**
     * This runs both before and after each test, and one test also calls it directly between two
     * launches.
     */
    @Before
    @After
    public void freshProcess() {
        APP.adcode = APP.cityName = null;
        APP.lat = APP.lng = 0;
        LocationService.agency_id = -1;
        LocationService.addres = "";
    }

    @After
    public void close() {
        // Pausing, stopping and destroying ends the activity's lifecycle before the next test.
        if (controller != null) controller.pause().stop().destroy();
        // System properties outlive the test, so the baidu.* values set for the refresh are
        // cleared.
        System.clearProperty("baidu.lat");
        System.clearProperty("baidu.lng");
        System.clearProperty("baidu.adcode");
    }

    /** Opens the app's home; with location granted the fix is answered, otherwise the request stays open. */
    private FragmentHomeBinding home(boolean location) {
        if (location) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeFragment f = (HomeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // The binding is read from the fragment the activity added under the tag "HomeFragment".
        return f.viewBinding;
    }

    private static String title(FragmentHomeBinding b, int row) {
        // Returns a row's title as the adapter holds it, without binding a view.
        return ((HomeAdapter) b.rv.getAdapter()).getItem(row).getTask_title();
    }

    @Test
    public void locationFixReportsCityThenHomeShowsItsContent() {
        FragmentHomeBinding b = home(true);
        waitUntil(() -> b.tvLocation.getText().toString().equals("当前定位:浙江省温州市鹿城区"));
        // The city-level adcode is kept in APP.
        assertEquals("330300", APP.adcode);
        // "t7" is 1 after the fix, as in the location picker test.
        assertEquals(1, SharePreferenceUtil.getInt(app, "t7"));
        assertEquals("温州", b.tvAddress.getText().toString());
        assertEquals("外卖红包", b.rbt1.getText().toString());
        assertEquals("生活优惠", b.rbt2.getText().toString());
        // Only two reward tabs are labelled; the third is hidden.
        assertEquals(View.GONE, b.rbt3.getVisibility());
        // rbtElm is enabled once the home answer has arrived; the server-down test checks the
        // opposite.
        assertTrue(b.rbtElm.isEnabled());
        assertEquals(2, b.rvTop.getAdapter().getItemCount());
        assertEquals("团员完成 2单", b.tvZfb1.getText().toString());
        assertEquals("无套路获得 6元", b.tvZfb2.getText().toString());
        // The task list gets its own wait: four tasks on the default tab.
        waitUntil(() -> b.rv.getAdapter().getItemCount() == 4);

        // The first banner item opens the web screen, titled by the banner.
        b.banner.getChildAt(0).performClick();
        Intent web = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("新人福利", web.getStringExtra("title"));
        b.rlVx.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void elmTabWaitsForTheHomeAnswer() {
        // With the server stopped before the activity is built, every request fails.
        server.stop();
        FragmentHomeBinding b = home(false);
        waitUntil(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        // rbtElm stays disabled because no home answer ever came.
        assertFalse(b.rbtElm.isEnabled());
    }

    @Test
    public void locationRefreshMovesHomeToTheNewCity() {
        FragmentHomeBinding b = home(true);
        waitUntil(() -> b.tvLocation.getText().toString().equals("当前定位:浙江省温州市鹿城区"));
        // New coordinates and adcode go into the baidu.* properties before the refresh is clicked.
        System.setProperty("baidu.lat", "30.2661");
        System.setProperty("baidu.lng", "120.1426");
        System.setProperty("baidu.adcode", "330106");
        b.tvRefresh.performClick();
        waitUntil(() -> b.tvAddress.getText().toString().equals("杭州"));
        waitUntil(() -> b.rv.getAdapter().getItemCount() == 1 && title(b, 0).equals("西湖醋鱼馆"));
        // With district adcode 330106 set, "t3" holds the city-level 330100.
        assertEquals("330100", SharePreferenceUtil.getString(app, "t3"));

        // The next start in the new city skips the lookup: its coupons come from the agency saved under "t7".
        controller.pause().stop().destroy();
        // Clears the statics as a restart would, while the shared preferences written above are
        // kept.
        freshProcess();
        FragmentHomeBinding next = home(true);
        // rbtHide switches the view to the ticket list.
        next.rbtHide.performClick();
        Home2Adapter tickets = (Home2Adapter) next.rv2.getAdapter();
        waitUntil(() -> tickets.getItemCount() == 1 && tickets.getItem(0).getTicket_title().equals("杭州电影票特惠"));
    }

    @Test
    public void tabsRobCheckboxAndTicketsWithHitCount() {
        // Setting "t7" before the launch lets the home load without a location fix.
        SharePreferenceUtil.saveInt(app, "t7", 1);
        FragmentHomeBinding b = home(false);
        waitUntil(() -> b.rv.getAdapter().getItemCount() == 4);
        b.rbtFk.performClick();
        // rbtFk narrows the list to one store, and rbtWm brings back all four.
        waitUntil(() -> b.rv.getAdapter().getItemCount() == 1 && title(b, 0).equals("瓯江奶茶铺"));
        b.rbtWm.performClick();
        waitUntil(() -> b.rv.getAdapter().getItemCount() == 4);
        // The checkbox filters the four tasks down to one store.
        b.cb.performClick();
        waitUntil(() -> b.rv.getAdapter().getItemCount() == 1 && title(b, 0).equals("老街鱼丸店"));

        b.rbtHide.performClick();
        Home2Adapter tickets = (Home2Adapter) b.rv2.getAdapter();
        waitUntil(() -> tickets.getItemCount() == 2);
        // The task list is hidden while the tickets show.
        assertEquals(View.GONE, b.rv.getVisibility());
        BaseHolder<ItemHome2Binding> row = tickets.onCreateViewHolder(b.rv2, 0);
        tickets.onBindViewHolder(row, 0);
        // The bound text carries the server's join count of 128.
        assertEquals("已经参与128人", row.getViewBinding().tvUser.getText().toString());
        row.getViewBinding().bt.performClick();
        // Joining raises the count from 128 to 129, both in the adapter and in the server data.
        waitUntil(() -> tickets.getItem(0).getJoin_num() == 129);
        JsonObject t1 = server.data().getAsJsonArray("tickets").get(0).getAsJsonObject();
        assertEquals(129, t1.get("join_num").getAsInt());
    }

    @Test
    public void loadMoreStopsAtTheLastPageAndRefreshStartsOver() {
        // Adds eight more type 1 tasks. With the 4 shown by default that makes 12: a page of 10,
        // then 2.
        for (int i = 0; i < 8; i++) {
            server.data().getAsJsonArray("tasks").add(JsonParser.parseString("{\"id\":" + (20 + i) + ",\"type\":1,\"task_title\":\"店" + i + "\"}"));
        }
        FragmentHomeBinding b = home(false);
        waitUntil(() -> b.rv.getAdapter().getItemCount() == 10);
        b.rel.autoLoadMore();
        // The load-more is delayed work, so the looper clock runs on by 1 s before the answer is
        // awaited.
        idleFor(1000);
        waitUntil(() -> b.rv.getAdapter().getItemCount() == 12);
        // A further 3 s lets the layout's delayed work finish before its state is read.
        idleFor(3000);
        assertEquals(RefreshState.None, b.rel.getState());
        // With all 12 loaded, no further load starts.
        assertFalse(b.rel.autoLoadMore());

        // A refresh starts over from the first page of 10, which allows loading more again.
        b.rel.autoRefresh();
        idleFor(1000);
        waitUntil(() -> b.rv.getAdapter().getItemCount() == 10);
        idleFor(3000);
        assertTrue(b.rel.autoLoadMore());
    }
}
