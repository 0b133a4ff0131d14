/*
 * Checks that LJSYActivity enlarges the checked earnings tab's text to dimension x32 and keeps the
 * others at x28, and that checking another tab swaps the sizes.
 */
package com.wz.bigbear.Activity;

import android.widget.RadioButton;

import com.wz.bigbear.AppTest;
import com.wz.bigbear.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Cumulative earnings tabs; the checked tab is enlarged. */
public class LJSYActivityTest extends AppTest {

    @Test
    public void checkedTabIsEnlarged() {
        LJSYActivity a = Robolectric.buildActivity(LJSYActivity.class).setup().get();
        RadioButton r1 = a.findViewById(R.id.rbt1), r3 = a.findViewById(R.id.rbt3);
        float big = a.getResources().getDimension(R.dimen.x32);
        // The large size is read with getDimension and the small one with getDimensionPixelSize,
        // which rounds to whole pixels. Both are compared with a 0.01 tolerance.
        float small = a.getResources().getDimensionPixelSize(R.dimen.x28);
        assertTrue(r1.isChecked());
        assertEquals(big, r1.getTextSize(), 0.01f);
        assertEquals(small, r3.getTextSize(), 0.01f);

        r3.performClick();
        assertEquals(big, r3.getTextSize(), 0.01f);
        assertEquals(small, r1.getTextSize(), 0.01f);
    }
}
