/*
 * Opens the photo viewer with a title and an image address on the test server. It checks that the
 * title bar shows the title and that the PhotoDraweeView's controller was handed that address.
 */
package com.wz.bigbear.Activity;

import android.content.Intent;
import android.widget.TextView;

import com.wz.bigbear.AppTest;
import com.wz.bigbear.R;

import me.relex.photodraweeview.PhotoDraweeView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The photo viewer. */
public class Photo2ActivityTest extends AppTest {

    @Test
    public void showsTitleAndRequestsThePhoto() {
        String url = server.base() + "/img/example_order.png";
        Photo2Activity a = Robolectric.buildActivity(Photo2Activity.class, new Intent(app, Photo2Activity.class)
                .putExtra("title", "查看图片").putExtra("url", url)).setup().get();
        assertEquals("查看图片", ((TextView) a.findViewById(R.id.text_title)).getText().toString());
        PhotoDraweeView pdv = a.findViewById(R.id.pdv);
        // The controller's string form is searched for the address, and the failure message shows
        // that string.
        assertTrue(String.valueOf(pdv.getController()), String.valueOf(pdv.getController()).contains(url));
    }
}
