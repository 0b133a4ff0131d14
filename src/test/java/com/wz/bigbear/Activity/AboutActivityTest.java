/*
 * Robolectric test of the about screen. It checks the version label, then clicks each agreement
 * link and reads the started intent. Each intent must target WebActivity and carry the expected
 * title and url extras.
 */
package com.wz.bigbear.Activity;

import android.content.Intent;
import android.widget.TextView;

import com.wz.bigbear.AppTest;
import com.wz.bigbear.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The about screen. */
public class AboutActivityTest extends AppTest {

    @Test
    public void showsVersionAndOpensAgreements() {
        // setup() runs the activity through create, start and resume, so the views are ready.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.1.3", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());

        activity.findViewById(R.id.tv_conceal).performClick();
        // Each call takes the next started intent, so the privacy page must come before the
        // service page.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
        assertEquals("https://www.service.example/privacy_agreement.html", web.getStringExtra("url"));
        activity.findViewById(R.id.tv_service).performClick();
        // The second click's intent is read the same way; its target class is not checked again.
        web = shadowOf(activity).getNextStartedActivity();
        assertEquals("服务协议", web.getStringExtra("title"));
        assertEquals("https://www.service.example/service_agreement.html", web.getStringExtra("url"));
    }
}
