/*
 * Opens the points mall and checks that three goods load and how the first is shown. It then taps
 * the second row's container to open the goods detail.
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
import static org.robolectric.Shadows.shadowOf;

/** The points mall list; a tap opens the goods detail. */
public class ShopActivityTest extends AppTest {

    @Test
    public void listsGoodsAndTapOpensDetail() {
        ShopActivity a = Robolectric.buildActivity(ShopActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // The list fills from a network answer, so the count is waited for.
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        View r = row(rv, 0);
        assertEquals("小熊保温杯", text(r, R.id.tv_title));
        assertEquals("300积分", text(r, R.id.tv_integral));
        assertEquals("¥39.90", text(r, R.id.tv_money));

        row(rv, 1).findViewById(R.id.ll).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopDetailedActivity.class.getName(), next.getComponent().getClassName());
        // The id travels as the string "2", not an int, for the row at position 1.
        assertEquals("2", next.getStringExtra("id"));
    }
}
