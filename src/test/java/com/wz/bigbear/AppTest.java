package com.wz.bigbear;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.wz.bigbear.EventBus.RxBus;
import com.wz.bigbear.Util.LocationService;
import com.wz.bigbear.Util.SharePreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.api.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: each test gets a fresh API stand-in (seeded from stubs/server/seed.json) on a free
 * port, with api.base pointing HttpUtil at it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    /** The seeded registered user (stubs/server/seed.json). */
    protected static final String TOKEN = "seed-token-1";
    protected static final String PHONE = "13800138000";

    protected ApiServer server;
    protected Application app;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // The app keeps its place and the event bus in statics, which outlive a test: start each from scratch.
        APP.lat = APP.lng = 0;
        APP.adcode = APP.cityName = null;
        APP.path = APP.kt_url = "";
        LocationService.latitude = LocationService.longitude = 0;
        LocationService.addres = LocationService.adcode = "";
        LocationService.agency_id = -1;
        LocationService.changeArea = 0;
        Field bus = RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = ApiServer.start(0);
        System.setProperty("api.base", server.base());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        // A request still under way would answer into the next test: let every one finish first.
        waitUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.clearProperty("api.base");
    }

    protected void login() {
        SharePreferenceUtil.saveString(app, "t1", TOKEN);
    }

    /** Runs the main looper (and what the network threads post to it) until the condition holds. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
    }

    /** All texts shown in a view tree, one per line. */
    protected static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The TextView in a view tree showing exactly this text, or null. */
    protected static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    protected static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }

    /** Row i of a list as its adapter creates and binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static View row(RecyclerView.Adapter adapter, ViewGroup parent, int i) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, i);
        return holder.itemView;
    }

    protected static View row(RecyclerView rv, int i) {
        return row(rv.getAdapter(), rv, i);
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The soft keyboard takes half the window, or goes away. */
    protected static void keyboard(Activity a, boolean shown) {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(shown ? 640 : 1280);
        ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0).getViewTreeObserver().dispatchOnGlobalLayout();
    }

    /** Lets the main looper's clock run on, for postDelayed work such as a countdown. */
    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
