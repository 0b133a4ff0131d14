/*
 * Walks through the SMS-code login: phone validation, code sending and its countdown, code
 * validation, and the final login that stores a token under t1 and opens HomeActivity. smsCode is
 * null when no code was sent to a phone and holds the real code otherwise, so the good path logs
 * in with it.
 */
package com.wz.bigbear.Activity;

import android.widget.EditText;
import android.widget.TextView;

import com.wz.bigbear.AppTest;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone login with SMS code. */
public class LoginActivityTest extends AppTest {

    @Test
    public void loginWithSmsCodeSavesTokenAndOpensHome() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.et_phone), code = activity.findViewById(R.id.et_code);
        TextView btCode = activity.findViewById(R.id.bt_code);
        String label = btCode.getText().toString();

        // Ten digits fail the phone check, shown in a dialog, and no code reaches the server.
        phone.setText("1380013800");
        btCode.performClick();
        assertTrue(latestDialogText().contains("请填写正确的手机号"));
        assertNull(server.smsCode("1380013800"));

        phone.setText(PHONE);
        btCode.performClick();
        waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(btCode.isEnabled());
        // The button stays disabled through 30 s with a countdown label, then is enabled with its
        // original label after 61 s in total. The countdown therefore ends between 30 s and 61 s.
        idleFor(30_000);
        assertFalse(btCode.isEnabled());
        assertTrue(btCode.getText().toString().endsWith("秒后重新获取"));
        idleFor(31_000);
        assertTrue(btCode.isEnabled());
        assertEquals(label, btCode.getText().toString());

        // A three-digit code is refused on the screen. 0000 reaches the server, which rejects it,
        // so t1 stays empty and the screen stays open.
        code.setText("123");
        activity.findViewById(R.id.bt_login).performClick();
        assertTrue(latestDialogText().contains("请输入短信验证码"));
        code.setText("0000");
        activity.findViewById(R.id.bt_login).performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("", SharePreferenceUtil.getString(app, "t1"));

        code.setText(server.smsCode(PHONE));
        activity.findViewById(R.id.bt_login).performClick();
        waitUntil(activity::isFinishing);
        assertNotEquals("", SharePreferenceUtil.getString(app, "t1"));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
