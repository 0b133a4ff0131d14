/*
 * Logs in and submits the merchant sign-up form three times, each with one bad field, reading the
 * dialog text each time. The test server must hold no merchant after these. With a real name
 * filled in, the fourth submit finishes the screen with a toast. It stores the shop, phone,
 * contact and the logged-in user's id.
 */
package com.wz.bigbear.Activity;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.wz.bigbear.AppTest;
import com.wz.bigbear.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Merchant sign-up. */
public class SJRZActivityTest extends AppTest {

    @Test
    public void fieldChecksThenMerchantSaved() {
        login();
        SJRZActivity activity = Robolectric.buildActivity(SJRZActivity.class).setup().get();
        EditText shop = activity.findViewById(R.id.et_shop), phone = activity.findViewById(R.id.et_phone),
                name = activity.findViewById(R.id.et_name);
        // Each row is shop, phone, name and the expected message. An empty shop is caught first,
        // then an 11-character phone with a letter, then a name of one space.
        String[][] steps = {{"", "", "", "请输入门店名称"}, {"鱼丸店", "1380013800a", "", "请输入正确的手机号码"},
                {"鱼丸店", PHONE, " ", "请填写你的真实姓名"}};
        for (String[] s : steps) {
            shop.setText(s[0]);
            phone.setText(s[1]);
            name.setText(s[2]);
            activity.findViewById(R.id.bt_submit).performClick();
            assertTrue(s[3], latestDialogText().contains(s[3]));
        }
        // None of the rejected submits reached the server.
        assertFalse(server.data().has("merchants"));

        name.setText("李四");
        activity.findViewById(R.id.bt_submit).performClick();
        // The save is a network round trip, so the test waits for the finish.
        waitUntil(activity::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.data().getAsJsonArray("merchants").get(0).getAsJsonObject();
        assertEquals("鱼丸店", saved.get("merchant_name").getAsString());
        assertEquals(PHONE, saved.get("merchant_phone").getAsString());
        assertEquals("李四", saved.get("merchant_contact").getAsString());
        // User 1 is the seeded user whose token login() stores under "t1".
        assertEquals(1, saved.get("user_id").getAsInt());
    }
}
