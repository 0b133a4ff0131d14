/*
 * Logs in, submits account cancellation and, after the success toast, checks that no user row on
 * the server still has the test phone number.
 */
package com.wz.bigbear.Activity;

import com.google.gson.JsonElement;
import com.wz.bigbear.AppTest;
import com.wz.bigbear.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotEquals;

/** Account cancellation. */
public class LogoutActivityTest extends AppTest {

    @Test
    public void cancellationRemovesTheAccount() {
        login();
        LogoutActivity activity = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        activity.findViewById(R.id.bt_submit).performClick();
        waitUntil(() -> "申请注销发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Every remaining user row is checked, so an empty users array also passes.
        for (JsonElement u : server.data().getAsJsonArray("users")) {
            assertNotEquals(PHONE, u.getAsJsonObject().get("phone").getAsString());
        }
    }
}
