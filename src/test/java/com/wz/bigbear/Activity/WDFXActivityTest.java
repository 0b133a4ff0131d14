/*
 * Logs in and opens the cashback list with a money amount passed in, which the header shows
 * unchanged. The first tab lists two rows, the second one row marked returned, and the third one
 * row marked pending.
 */
package com.wz.bigbear.Activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wz.bigbear.AppTest;
import com.wz.bigbear.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** Cashback list by status tab. */
public class WDFXActivityTest extends AppTest {

    @Test
    public void tabsFilterCashbackByStatus() {
        login();
        Intent intent = new Intent(app, WDFXActivity.class).putExtra("money", "8.00");
        WDFXActivity a = Robolectric.buildActivity(WDFXActivity.class, intent).setup().get();
        assertEquals("8.00", text(a.getWindow().getDecorView(), R.id.tv_money));
        RecyclerView rv = a.findViewById(R.id.rv);
        // The first tab lists both statuses; its first row is pending, with +5.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        View r = row(rv, 0);
        assertEquals("老街鱼丸店", text(r, R.id.tv_name));
        assertEquals("订单号:MT202612010001", text(r, R.id.tv_order));
        assertEquals("待返现", text(r, R.id.tv_type));
        assertEquals("+5", text(r, R.id.tv_money));

        a.findViewById(R.id.rbt2).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("已返现", text(row(rv, 0), R.id.tv_type));
        assertEquals("瓯江奶茶铺", text(row(rv, 0), R.id.tv_name));
        a.findViewById(R.id.rbt3).performClick();
        // The test waits on the status text, not the count, because the previous tab also had one
        // row.
        waitUntil(() -> text(row(rv, 0), R.id.tv_type).equals("待返现"));
        assertEquals(1, rv.getAdapter().getItemCount());
    }
}
