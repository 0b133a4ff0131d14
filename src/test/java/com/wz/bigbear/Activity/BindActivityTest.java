/*
 * Robolectric test of the Alipay bind screen. It waits for the form to be prefilled from the test
 * server. It then checks two validation alerts and saves a new account, reading the stored user
 * back from the server.
 */
package com.wz.bigbear.Activity;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.wz.bigbear.AppTest;
import com.wz.bigbear.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Bind Alipay (form filled from the server, checks, save). */
public class BindActivityTest extends AppTest {

    /**
     * The message must be followed by a newline in the dialog text. The dialog is dismissed so the
     * next check reads a new one.
     */
    private static void assertAlert(String message) {
        assertTrue(latestDialogText().contains(message + "\n"));
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void fillsChecksAndSaves() {
        login();
        BindActivity a = Robolectric.buildActivity(BindActivity.class).setup().get();
        EditText zfb = a.findViewById(R.id.et_zfb), name = a.findViewById(R.id.et_name);
        // The prefill arrives from a network call, so the test waits instead of reading right
        // away.
        waitUntil(() -> zfb.getText().toString().equals("13800138000"));
        assertEquals("张三", name.getText().toString());
        View submit = a.findViewById(R.id.bt_submit);

        // A name of only spaces counts as empty.
        name.setText("  ");
        submit.performClick();
        assertAlert("请填写你的真实姓名");
        zfb.setText("");
        // The name is still blank here, yet the account alert shows, so the account is checked
        // before the name.
        submit.performClick();
        assertAlert("请填写支付宝账号");

        // Surrounding spaces are trimmed before saving, as the stored value checked below shows.
        zfb.setText(" li@alipay.example ");
        name.setText("李四");
        submit.performClick();
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the first user from the server's stored users list to confirm both fields were
        // saved.
        JsonObject user = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("li@alipay.example", user.get("alipay_account").getAsString());
        assertEquals("李四", user.get("alipay_real_name").getAsString());
    }
}
