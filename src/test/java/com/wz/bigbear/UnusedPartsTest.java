/*
 * Builds several dialogs, adapters and a view binding on a bare Activity and checks that each
 * works when used. It covers a dialog's text, a click listener that is forwarded and then
 * dismisses, fixed and list-backed adapter rows, and an inflated layout.
 */
package com.wz.bigbear;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wz.bigbear.Adapter.DialogTextAdapter;
import com.wz.bigbear.Adapter.LoginAdapter;
import com.wz.bigbear.Dialog.AddressDialog;
import com.wz.bigbear.Dialog.MyBleDialog;
import com.wz.bigbear.Entity.ShopDetailedEntity;
import com.wz.bigbear.databinding.ActivityDetailed3Binding;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Parts nobody calls yet: each builds and works when used. */
public class UnusedPartsTest extends AppTest {

    @Test
    public void unusedPartsWorkWhenUsed() {
        // A plain Activity is enough as the host context.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();

        MyBleDialog ble = new MyBleDialog(a);
        ble.show();
        assertEquals("串口测试", ((TextView) ble.findViewById(R.id.tv)).getText().toString());

        AddressDialog address = new AddressDialog(a);
        View[] clicked = new View[1];
        address.setOnDialog(v -> clicked[0] = v);
        address.show();
        assertTrue(address.isShowing());
        // AddressDialog's onClick passes the clicked view to the listener and closes the dialog.
        address.onClick(a.getWindow().getDecorView());
        assertSame(a.getWindow().getDecorView(), clicked[0]);
        assertFalse(address.isShowing());

        LoginAdapter login = new LoginAdapter(a, new ArrayList<>());
        // The adapter reports eight rows even though its list is empty, and the last of them still
        // binds a TextView.
        assertEquals(8, login.getItemCount());
        assertTrue(row(login, new FrameLayout(a), 7).findViewById(R.id.tv) instanceof TextView);

        ShopDetailedEntity.TextBean bean = new ShopDetailedEntity.TextBean();
        bean.setId(3);
        bean.setText("包邮");
        List<ShopDetailedEntity.TextBean> beans = new ArrayList<>(List.of(bean));
        DialogTextAdapter texts = new DialogTextAdapter(a, beans);
        View r = row(texts, new FrameLayout(a), 0);
        // The bean's numeric id is shown as text in tv1 and its text in tv2.
        assertEquals("3", ((TextView) r.findViewById(R.id.tv1)).getText().toString());
        assertEquals("包邮", ((TextView) r.findViewById(R.id.tv2)).getText().toString());

        ActivityDetailed3Binding detailed3 = ActivityDetailed3Binding.inflate(LayoutInflater.from(a));
        assertEquals("确认提交反馈截图", detailed3.btSubmit.getText().toString());
        // The tvType view sits inside the root that was inflated.
        assertSame(detailed3.getRoot(), detailed3.tvType.getRootView());
    }
}
