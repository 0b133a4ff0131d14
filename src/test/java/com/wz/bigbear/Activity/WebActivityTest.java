/*
 * Opens the web screen with a title and a page address in its extras and checks the title bar. It
 * checks that the WebView was last asked to load that address with JavaScript on, and that the
 * back image finishes the screen.
 */
package com.wz.bigbear.Activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.wz.bigbear.AppTest;
import com.wz.bigbear.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen. */
public class WebActivityTest extends AppTest {

    @Test
    public void showsTitleAndLoadsUrlWithJavaScript() {
        String url = "https://www.app.example/agreement.html";
        WebActivity a = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)
                .putExtra("title", "用户协议").putExtra("url", url)).setup().get();
        assertEquals("用户协议", ((TextView) a.findViewById(R.id.text_title)).getText().toString());
        WebView web = a.findViewById(R.id.web);
        // The shadow records the last URL handed to the WebView.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        a.findViewById(R.id.image_back).performClick();
        assertTrue(a.isFinishing());
    }
}
