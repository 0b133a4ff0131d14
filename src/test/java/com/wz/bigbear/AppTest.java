package com.wz.bigbear;

import android.app.Application;
import android.os.Looper;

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

    /** Lets the main looper's clock run on, for postDelayed work such as a countdown. */
    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
