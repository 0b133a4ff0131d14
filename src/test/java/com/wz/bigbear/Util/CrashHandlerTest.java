/*
 * Feeds an exception straight to the app's default uncaught-exception handler and checks that the
 * stack trace is saved under "e". It then restarts the app twice through onCreate: once with the
 * server down, when the saved report stays, and once with the server back on the same port, when
 * the report is uploaded as a bug and cleared.
 */
package com.wz.bigbear.Util;

import com.google.gson.JsonArray;
import com.wz.bigbear.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.api.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A crash is kept under "e" and sent at the next start; a failed send keeps it. */
public class CrashHandlerTest extends AppTest {

    @Test
    public void crashIsKeptAndSentAtTheNextStart() {
        // Calling the handler directly keeps the test thread alive while still running the crash
        // path.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        assertTrue(SharePreferenceUtil.getString(app, "e").contains("IllegalStateException: boom"));

        int port = server.port();
        server.stop();
        app.onCreate();
        // The failed upload shows the network error toast.
        waitUntil(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SharePreferenceUtil.getString(app, "e").contains("boom"));

        // The server comes back on the same port, so the app's base address still reaches it.
        server = ApiServer.start(port);
        app.onCreate();
        // The saved report is cleared only after a successful upload.
        waitUntil(() -> SharePreferenceUtil.getString(app, "e").isEmpty());
        JsonArray bugs = server.data().getAsJsonArray("bugs");
        assertEquals(1, bugs.size());
        assertTrue(bugs.get(0).getAsJsonObject().get("json").getAsString().contains("IllegalStateException: boom"));
    }
}
