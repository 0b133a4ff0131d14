/*
 * Opens the navigation chooser for one point, picks an entry by position, and returns the intent
 * that was started. With no map app installed, each entry opens the map's store page and shows a
 * toast. Once a package is installed, Baidu receives the point as given, and Amap receives it with
 * shifted coordinates.
 */
package com.wz.bigbear.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.wz.bigbear.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The navigation chooser. */
public class MapGoTest extends AppTest {

    /**
     * Depth-first search for the first ListView in the dialog's view tree; returns null if there
     * is none.
     */
    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private Intent choose(Activity a, int position) {
        // The point given here is the default location fix, passed as latitude and then longitude.
        new MapGo(a).NormalListDialogStringArr(28.0202, 120.6618, "五马街");
        Dialog d = ShadowDialog.getLatestDialog();
        ListView items = list(d.getWindow().getDecorView());
        // The row view comes from the adapter itself, because the list inside the dialog has not
        // been laid out.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        assertFalse(d.isShowing());
        return shadowOf(a).getNextStartedActivity();
    }

    private void install(Activity a, String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // Registering the package in the shadow package manager is what makes MapGo treat that map
        // app as installed.
        shadowOf(a.getPackageManager()).installPackage(info);
    }

    @Test
    public void opensTheChosenMapOrItsStorePage() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // Position 0 is Amap and position 1 is Baidu.
        assertEquals("market://details?id=com.autonavi.minimap", choose(a, 0).getDataString());
        assertEquals("您尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.baidu.BaiduMap", choose(a, 1).getDataString());
        assertEquals("您尚未安装百度地图", ShadowToast.getTextOfLatestToast());

        install(a, "com.baidu.BaiduMap");
        Intent baidu = choose(a, 1);
        assertEquals("com.baidu.BaiduMap", baidu.getPackage());
        // Baidu gets the coordinates unchanged, along with the place name.
        assertTrue(baidu.getDataString(), baidu.getDataString().startsWith("bdapp://map/direction?destination=latlng:28.0202,120.6618|name:五马街"));

        install(a, "com.autonavi.minimap");
        String amap = choose(a, 0).getDataString();
        // Amap gets the point converted away from the input values, 28.0202 and 120.6618 becoming
        // about 28.01454 and 120.65521.
        assertTrue(amap, amap.startsWith("androidamap://navi?") && amap.contains("&lat=28.01454") && amap.contains("&lon=120.65521"));
    }
}
