/*
 * Drives the WeChat login screen and sends WeChat's auth answer back through the app's
 * WXEntryActivity, which must finish after passing the code on. Without the agreement box checked,
 * the phone login is refused, and the two links in the box's text open the web screen. A code the
 * server knows lands on the home with a token under "t1". A new code goes to LoginActivity, where
 * binding a phone with an SMS code creates a fourth user holding the WeChat openid and nickname.
 */
package com.wz.bigbear.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.wz.bigbear.AppTest;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.SharePreferenceUtil;
import com.wz.bigbear.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat login, the auth answer coming back through WXEntryActivity. */
public class WeLoginActivityTest extends AppTest {

    /** Sends the auth answer to the app's WXEntryActivity the way WeChat does, and starts it. */
    private void answerFromWeChat(String code) {
        // The response's code is what the server uses to tell a known user ("wx-seed-1") from a
        // new one ("wx-new").
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        // send returns true once the intent is handed off; under Robolectric it is recorded as the
        // application's next started activity.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Building WXEntryActivity from that recorded intent is what delivers the code, and the
        // activity must finish itself afterwards.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void agreementGateThenRegisteredUserLandsOnHome() {
        WeLoginActivity activity = Robolectric.buildActivity(WeLoginActivity.class).setup().get();
        activity.findViewById(R.id.ll_phone).performClick();
        // The phone login is blocked until the agreement is checked, and no screen opens.
        assertEquals("您未同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        CheckBox cb = activity.findViewById(R.id.cb);
        Spanned text = (Spanned) cb.getText();
        String[][] links = {{"《用户协议》", "https://www.app.example/user_agreement.html"},
                {"《隐私政策》", "https://www.app.example/privacy_agreement.html"}};
        // The spans are expected in text order: the user agreement first, the privacy policy
        // second.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        for (int i = 0; i < links.length; i++) {
            assertEquals(links[i][0], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            spans[i].onClick(cb);
            // Each link opens a screen whose "url" extra is the page address.
            assertEquals(links[i][1], shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        }
        // Checking the box lifts the gate before the WeChat login is tapped.
        cb.performClick();
        activity.findViewById(R.id.ll_login).performClick();
        answerFromWeChat("wx-seed-1");
        // The code login is a network round trip, so the test waits for the finish.
        waitUntil(activity::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A token was saved under "t1", the same key login() writes.
        assertNotEquals("", SharePreferenceUtil.getString(app, "t1"));
    }

    @Test
    public void newUserBindsPhoneInLoginActivity() {
        WeLoginActivity activity = Robolectric.buildActivity(WeLoginActivity.class).setup().get();
        // The answer is sent without tapping login or checking the box.
        answerFromWeChat("wx-new");
        waitUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An unknown code sends the user on to LoginActivity, and this intent is reused to build
        // it.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13600136000");
        login.findViewById(R.id.bt_code).performClick();
        // The server keeps the SMS code per phone, and it is read back once the request has
        // arrived.
        waitUntil(() -> server.smsCode("13600136000") != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(server.smsCode("13600136000"));
        login.findViewById(R.id.bt_login).performClick();
        waitUntil(login::isFinishing);
        assertNotEquals("", SharePreferenceUtil.getString(app, "t1"));
        // The new user is appended after the three existing ones, at index 3.
        JsonElement user = server.data().getAsJsonArray("users").get(3);
        assertEquals("13600136000", user.getAsJsonObject().get("phone").getAsString());
        // The openid is "openid_" followed by the WeChat code.
        assertEquals("openid_wx-new", user.getAsJsonObject().get("openid").getAsString());
        // The nickname passed along in the intent is stored with the user.
        assertEquals(next.getStringExtra("nickname"), user.getAsJsonObject().get("nickname").getAsString());
    }
}
