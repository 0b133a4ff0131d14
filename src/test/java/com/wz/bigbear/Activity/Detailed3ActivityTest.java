/*
 * Opens the order info screen without logging in, checks the title and the colour spans in two
 * hint texts, then taps submit.
 */
package com.wz.bigbear.Activity;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.wz.bigbear.AppTest;
import com.wz.bigbear.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The order info screen. */
public class Detailed3ActivityTest extends AppTest {

    @Test
    public void showsTitleAndColouredHints() {
        Detailed3Activity a = Robolectric.buildActivity(Detailed3Activity.class).setup().get();
        assertEquals("提交订单及售后信息", ((TextView) a.findViewById(R.id.text_title)).getText().toString());
        Spanned hint = (Spanned) ((TextView) a.findViewById(R.id.tv_content3)).getText();
        ForegroundColorSpan[] spans = hint.getSpans(0, hint.length(), ForegroundColorSpan.class);
        // tv_content3 carries two colour spans, the second starting at character 10; tv_content4's
        // first span starts at 14. Editing the hint wording moves these offsets. The final tap
        // only has to complete without an exception.
        assertEquals(2, spans.length);
        assertEquals(10, hint.getSpanStart(spans[1]));
        Spanned hint4 = (Spanned) ((TextView) a.findViewById(R.id.tv_content4)).getText();
        assertEquals(14, hint4.getSpanStart(hint4.getSpans(0, hint4.length(), ForegroundColorSpan.class)[0]));
        a.findViewById(R.id.bt_submit).performClick();
    }
}
