/*
 * Drives the order feedback screen against the test server, loading an order by its id extra and
 * checking the server's orders rows after each action. open() logs in, grants storage-read and
 * location, builds the activity with the id, and waits until tv_name is filled, which marks the
 * order as loaded. pick() skips the picker's UI: it taps an add button, checks that
 * PictureSelector's activity was requested, then hands a LocalMedia result straight to the result
 * listener held in SelectorProviders' config. The uploads that follow go to the server as if a
 * user had chosen the image.
 */
package com.wz.bigbear.Activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.wz.bigbear.Adapter.BaseHolder;
import com.wz.bigbear.Adapter.PictureAdapter;
import com.wz.bigbear.AppTest;
import com.wz.bigbear.Dialog.AddKfDialog;
import com.wz.bigbear.R;
import com.wz.bigbear.databinding.ItemPictureBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order feedback screen. */
public class Detailed2ActivityTest extends AppTest {
    /**
     * Holds the PNG written for picking; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Detailed2Activity open(int id) {
        login();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Detailed2Activity a = Robolectric.buildActivity(Detailed2Activity.class,
                new Intent(app, Detailed2Activity.class).putExtra("id", id)).setup().get();
        // A non-empty tv_name means the order reply has been shown; tests must not act before
        // that.
        waitUntil(() -> text(a, R.id.tv_name).length() > 0);
        return a;
    }

    private static String text(Detailed2Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the element at the given index of a server table. Tests both read it and write to it
     * to change what the server holds.
     */
    private JsonObject row(String table, int index) {
        return server.data().getAsJsonArray(table).get(index).getAsJsonObject();
    }

    /** The user taps an add button and picks the image in PictureSelector's screen. */
    private void pick(Detailed2Activity a, int button, File image) {
        idleFor(1000);
        a.findViewById(button).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each pick checks
        // only the start its own tap caused.
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        LocalMedia media = LocalMedia.generateLocalMedia(image.getPath(), "image/png");
        media.setRealPath(image.getPath());
        // The listener is read from the global selector config after the tap, and called with a
        // one-item list, the single image.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new ArrayList<>(Collections.singletonList(media)));
    }

    @Test
    public void screenshotsUpToThreeUploadedDeletedAndSubmitted() throws Exception {
        // Writes a real 8x8 PNG so each upload has actual file bytes to send.
        File image = tmp.newFile("shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Detailed2Activity a = open(1);
        // Order 1 loads as signed up, with a countdown text and the notice about the deduction for
        // reviews without images.
        assertEquals("已报名", text(a, R.id.tv_order_type));
        assertTrue(text(a, R.id.tv_content3_1).startsWith("距离结束:"));
        assertEquals("评价未带图需要从返现中扣除1.5元，您是否同意", text(a, R.id.tv_ty));
        RecyclerView rv = a.findViewById(R.id.rv);
        PictureAdapter shots = (PictureAdapter) rv.getAdapter();
        PictureAdapter reviews = (PictureAdapter) ((RecyclerView) a.findViewById(R.id.rv2)).getAdapter();
        // The screenshot list starts with the order's one picture. Each pick uploads and appends,
        // so counts go 1, 2, 3. The third entry's url is the test's second upload, u2.png.
        assertEquals(1, shots.getItemCount());

        pick(a, R.id.img_up3, image);
        waitUntil(() -> shots.getItemCount() == 2);
        pick(a, R.id.img_up3, image);
        waitUntil(() -> shots.getItemCount() == 3);
        assertEquals(server.base() + "/upload/u2.png", shots.getList().get(2).getUrl());
        // At three screenshots the add button hides; after one is deleted it shows again.
        assertEquals(View.GONE, a.findViewById(R.id.img_up3).getVisibility());

        // A holder is created and bound by hand for position 0 so its delete button can be clicked
        // directly, removing the first picture.
        BaseHolder<ItemPictureBinding> holder = shots.onCreateViewHolder(rv, 0);
        shots.onBindViewHolder(holder, 0);
        holder.getViewBinding().imgDel.performClick();
        assertEquals(2, shots.getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_up3).getVisibility());

        // The review picture is the third upload, u3.png, and goes to rv2.
        pick(a, R.id.img_up4, image);
        waitUntil(() -> reviews.getItemCount() == 1);

        // Submitting finishes the screen. The server's order then holds the 2 remaining
        // screenshots and the review image, and machine_audit is 1.
        a.findViewById(R.id.bt_submit).performClick();
        waitUntil(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject order = row("orders", 0);
        assertEquals(2, order.getAsJsonArray("order_screenshot").size());
        assertEquals(server.base() + "/upload/u3.png",
                order.getAsJsonArray("evaluation_screenshot").get(0).getAsJsonObject().get("url").getAsString());
        assertEquals(1, order.get("machine_audit").getAsInt());
    }

    @Test
    public void examplesCopyServiceDialogAndAgree() {
        Detailed2Activity a = open(1);
        // Tapping the example text opens Photo2Activity with the example image url, and with the
        // tapped text as its title.
        a.findViewById(R.id.tv_content3_2).performClick();
        Intent photo = shadowOf(a).getNextStartedActivity();
        assertEquals(Photo2Activity.class.getName(), photo.getComponent().getClassName());
        assertEquals(server.base() + "/img/example_order_sn.png", photo.getStringExtra("url"));
        assertEquals(text(a, R.id.tv_content3_2), photo.getStringExtra("title"));

        a.findViewById(R.id.bt_add).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AddKfDialog);
        // The order's reply names the QR picture, even when the My tab was never opened.
        String qr = String.valueOf(((SimpleDraweeView) ShadowDialog.getLatestDialog().findViewById(R.id.sdv)).getController());
        assertTrue(qr, qr.contains(server.base() + "/img/service_qrcode.png"));
        a.findViewById(R.id.tv_goto).performClick();
        // tv_copy must place the shop name from the order on the clipboard.
        a.findViewById(R.id.tv_copy).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("老街鱼丸店", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // bt_ty finishes the screen and sets the order's order_status2 to 2 on the server.
        a.findViewById(R.id.bt_ty).performClick();
        waitUntil(a::isFinishing);
        assertEquals(2, row("orders", 0).get("order_status2").getAsInt());
    }

    @Test
    public void paidOrderIsReadOnlyAndSubmitWithoutAccountIsRefused() {
        // Order 2 is paid: the submit button shows the continue label, the upload button is gone,
        // the order-number field is locked, and submit just finishes the screen.
        Detailed2Activity paid = open(2);
        assertEquals("已打款", text(paid, R.id.tv_order_type));
        assertEquals("继续参与活动", text(paid, R.id.bt_submit));
        assertEquals(View.GONE, paid.findViewById(R.id.img_up3).getVisibility());
        assertFalse(paid.findViewById(R.id.et_content3).isEnabled());
        paid.findViewById(R.id.bt_submit).performClick();
        assertTrue(paid.isFinishing());

        // An order that did not load: submitting waits for it.
        Detailed2Activity missing = Robolectric.buildActivity(Detailed2Activity.class,
                new Intent(app, Detailed2Activity.class).putExtra("id", 99)).setup().get();
        // No order has id 99, so the not-found toast shows; submit then does nothing and the
        // screen stays open.
        waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        missing.findViewById(R.id.bt_submit).performClick();
        assertFalse(missing.isFinishing());

        // Alipay fields are cleared on both the user and the order, which leaves the account field
        // editable. Submit checks the order number first, then the account, and is refused without
        // touching the order, which keeps its single screenshot.
        for (JsonObject o : new JsonObject[]{row("users", 0), row("orders", 0)}) {
            o.addProperty("alipay_account", "");
            o.addProperty("alipay_real_name", "");
        }
        Detailed2Activity a = open(1);
        assertTrue(a.findViewById(R.id.et_content5).isEnabled());
        ((EditText) a.findViewById(R.id.et_content3)).setText("");
        a.findViewById(R.id.bt_submit).performClick();
        assertEquals("请填写订单号", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_content3)).setText("MT202612010001");
        a.findViewById(R.id.bt_submit).performClick();
        assertEquals("填写支付宝账号", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(1, row("orders", 0).getAsJsonArray("order_screenshot").size());
    }
}
