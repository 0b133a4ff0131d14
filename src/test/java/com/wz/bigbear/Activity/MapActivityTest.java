/*
 * Drives the location picker from start to finish. A device fix is placed in LocationService
 * before launch, and the test waits for the nearby list. It types a keyword while the keyboard is
 * up and hides the keyboard to get one suggestion. Tapping that suggestion's row moves the map.
 * Confirming writes the point into the APP statics, finishes the screen, then fills the city name
 * and sets "t7" to 1.
 */
package com.wz.bigbear.Activity;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.wz.bigbear.APP;
import com.wz.bigbear.Adapter.BaseHolder;
import com.wz.bigbear.Adapter.MapAdapter;
import com.wz.bigbear.AppTest;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.LocationService;
import com.wz.bigbear.Util.SharePreferenceUtil;
import com.wz.bigbear.databinding.ItemMapBinding;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The location picker. */
public class MapActivityTest extends AppTest {

    /**
     * The confirm writes the picked point into APP's statics, so they are cleared after this test
     * as well.
     */
    @After
    public void forgetPickedPoint() {
        APP.lat = APP.lng = 0;
        APP.adcode = APP.cityName = null;
    }

    @Test
    public void nearbyPlacesThenSuggestionTapMovesMapAndConfirmReportsPoint() {
        ((APP) app).locationService = new LocationService(app);
        // The fix is set before the activity is built, so its setup already sees these values.
        LocationService.agency_id = -1;
        LocationService.latitude = 28.0202;
        LocationService.longitude = 120.6618;
        MapActivity a = Robolectric.buildActivity(MapActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        MapAdapter places = (MapAdapter) rv.getAdapter();
        // More than three nearby rows are expected, each with a whole-metre distance such as 350m.
        waitUntil(() -> places.getItemCount() > 3);
        for (int i = 0; i < places.getItemCount(); i++) {
            assertTrue(places.getItem(i).getJl(), places.getItem(i).getJl().matches("\\d+m"));
        }

        // The text goes in while the keyboard is shown (display height 640 of the window's 1280
        // px). The suggestion is awaited only after the keyboard hides.
        keyboard(a, true);
        ((EditText) a.findViewById(R.id.et)).setText("永中");
        keyboard(a, false);
        waitUntil(() -> places.getItemCount() == 1 && places.getItem(0).getName().equals("永中街道住宅小区"));
        // The suggestion lies between 10 and 19.x km away; for example 12.5km matches.
        assertTrue(places.getItem(0).getJl(), places.getItem(0).getJl().matches("1\\d\\.\\d+km"));
        // The row is created and bound by hand so that its click listener is attached.
        BaseHolder<ItemMapBinding> row = places.onCreateViewHolder(rv, 0);
        places.onBindViewHolder(row, 0);
        assertEquals("永中街道住宅小区", row.getViewBinding().tvName.getText().toString());
        row.getViewBinding().rl.performClick();
        MapView map = a.findViewById(R.id.bmapView);
        assertEquals(27.9720, map.getMap().getMapStatus().target.latitude, 1e-9);

        // Confirm reports the tapped suggestion's point, 27.9720, not the device fix at 28.0202.
        a.findViewById(R.id.tv_titel_right).performClick();
        assertEquals(27.9720, APP.lat, 1e-9);
        assertEquals(120.8190, APP.lng, 1e-9);
        assertTrue(a.isFinishing());
        // The city name arrives after the screen has finished, so it is waited for.
        waitUntil(() -> "温州".equals(APP.cityName));
        assertEquals(1, SharePreferenceUtil.getInt(app, "t7"));
    }
}
