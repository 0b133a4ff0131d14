/*
 * Opens the goods detail for id "1" as the logged-in seeded user and checks its texts and banner,
 * then exchanges it. The helpers read the first user and the goods list straight from the server
 * data. This lets each test set points before opening and check the balance and stock after the
 * answer.
 */
package com.wz.bigbear.Activity;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.wz.bigbear.AppTest;
import com.wz.bigbear.R;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Goods detail with banner, and the exchange. */
public class ShopDetailedActivityTest extends AppTest {

    /**
     * Logs in before building the activity, then waits until the detail answer has filled the
     * title.
     */
    private ShopDetailedActivity open(String id) {
        login();
        Intent intent = new Intent(app, ShopDetailedActivity.class).putExtra("id", id);
        ShopDetailedActivity a = Robolectric.buildActivity(ShopDetailedActivity.class, intent).setup().get();
        TextView title = a.findViewById(R.id.tv_title);
        waitUntil(() -> title.getText().length() > 0);
        return a;
    }

    /**
     * This is the live server record, so changes made here are what the server answers with.
     */
    private JsonObject user() {
        return server.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private JsonObject goods(int i) {
        return server.data().getAsJsonArray("goods").get(i).getAsJsonObject();
    }

    @Test
    public void showsDetailAndExchangeSpendsPoints() {
        ShopDetailedActivity a = open("1");
        assertEquals("小熊保温杯", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("300积分", ((TextView) a.findViewById(R.id.tv_integral)).getText().toString());
        assertEquals("¥39.90", ((TextView) a.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("316不锈钢，保温12小时", ((TextView) a.findViewById(R.id.tv_content)).getText().toString().trim());
        Banner banner = a.findViewById(R.id.banner);
        assertTrue(banner.getChildCount() >= 2);

        a.findViewById(R.id.bt_submit).performClick();
        waitUntil(a::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // Spending the 300-point price leaves 200 points and takes the stock from 5 to 4.
        assertEquals(200, user().get("points").getAsInt());
        assertEquals(4, goods(0).get("stock").getAsInt());
    }

    @Test
    public void exchangeRefusedWhenPointsAreShort() {
        // 299 is one point short of the 300-point price, and it is set before the screen loads.
        user().addProperty("points", 299);
        ShopDetailedActivity a = open("1");
        a.findViewById(R.id.bt_submit).performClick();
        waitUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open, and neither the points nor the stock of 5 change.
        assertFalse(a.isFinishing());
        assertEquals(299, user().get("points").getAsInt());
        assertEquals(5, goods(0).get("stock").getAsInt());
    }
}
