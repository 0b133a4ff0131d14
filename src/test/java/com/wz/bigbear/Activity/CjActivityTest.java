/*
 * Runs the lottery screen under Robolectric against the test server's JSON data, using `server`,
 * `app`, `login`, `text`, `row`, `waitUntil` and `idleFor` from AppTest. Each test seeds what the
 * screen reads at start before the activity is built: a registered accelerometer for the shake
 * tests, granted permissions, and the first user's draw_num and last_sign. A shake is one
 * accelerometer event pushed to the SensorManager shadow's listeners. Results are awaited by
 * polling the remaining-draws label with waitUntil rather than by fixed sleeps.
 */
package com.wz.bigbear.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.wz.bigbear.Adapter.CjAdapter;
import com.wz.bigbear.AppTest;
import com.wz.bigbear.Dialog.BillDialog;
import com.wz.bigbear.Dialog.QdDialog;
import com.wz.bigbear.Dialog.QdRedDialog;
import com.wz.bigbear.R;
import com.wz.bigbear.View.AutoTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lottery (sign-in, winners line, draw by shake, poster). */
public class CjActivityTest extends AppTest {

    /**
     * Returns the first user object in the server's users array. Tests write to it with
     * addProperty before or after the activity loads, and expect both the screen and the server's
     * replies to reflect the change.
     */
    private JsonObject user() {
        return server.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * Reads tv_num from the whole window. Callers compare it with the full label text, so any
     * change to that wording in the app breaks these waits.
     */
    private String num(CjActivity a) {
        return text(a.getWindow().getDecorView(), R.id.tv_num);
    }

    /** Robolectric's ViewAnimator shadow keeps its own current child, so look at both lines of the switcher. */
    private static boolean shows(AutoTextView w, String line) {
        // Returns true if any child holds the line, whichever child the switcher currently
        // reports.
        for (int i = 0; i < w.getChildCount(); i++) {
            if (((TextView) w.getChildAt(i)).getText().toString().equals(line)) return true;
        }
        return false;
    }

    /**
     * One signed-in session: the sign-in dialog opens on load, then the prize grid, the task rows,
     * the winners ticker, a shake draw that spends one of 3 draws, and the poster.
     */
    @Test
    public void signInWinnersLineAndShakeDraw() {
        login();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before the activity is built, so the screen finds one when it
        // sets up its shake listener.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).addSensor(accelerometer);
        CjActivity a = Robolectric.buildActivity(CjActivity.class).setup().get();
        // The label reaching 3 shows the user's data has been applied, which is why it is awaited
        // before the dialogs are checked.
        waitUntil(() -> num(a).equals("剩余抽奖次数：3次"));

        // The sign-in dialog opens without any tap. tv1 is disabled and tv2 enabled, and clicking
        // tv2 must close the dialog so that later steps run with nothing on top.
        Dialog qd = ShadowDialog.getLatestDialog();
        assertTrue(qd instanceof QdDialog && qd.isShowing());
        assertEquals("第1天", ((TextView) qd.findViewById(R.id.tv1)).getText().toString());
        assertFalse(qd.findViewById(R.id.tv1).isEnabled());
        assertTrue(qd.findViewById(R.id.tv2).isEnabled());
        qd.findViewById(R.id.tv2).performClick();
        assertFalse(qd.isShowing());

        // The grid holds 4 prizes. A listener is set on the adapter here, so clicking row 1 must
        // record exactly position 1.
        RecyclerView rv = a.findViewById(R.id.rv);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("谢谢参与", text(row(rv, 0), R.id.tv));
        List<Integer> tapped = new ArrayList<>();
        ((CjAdapter) rv.getAdapter()).setOnClickItem((v, p) -> tapped.add(p));
        row(rv, 1).performClick();
        assertEquals(List.of(1), tapped);
        // After the sign-in, the first task's button shows the completed text and is disabled,
        // while the second task's button stays enabled.
        assertEquals("每日签到", text(a.getWindow().getDecorView(), R.id.tv1));
        assertEquals("已完成", text(a.getWindow().getDecorView(), R.id.tv_submit1));
        assertFalse(a.findViewById(R.id.tv_submit1).isEnabled());
        assertTrue(a.findViewById(R.id.tv_submit2).isEnabled());

        AutoTextView winners = a.findViewById(R.id.tv_user_info);
        // Only the first winner is present at start. The second appears after 3000 ms of idle
        // time, when the ticker advances.
        assertTrue(shows(winners, "用户139****9001抽中了50积分"));
        assertFalse(shows(winners, "用户137****7002抽中了10积分"));
        idleFor(3000);
        assertTrue(shows(winners, "用户137****7002抽中了10积分"));

        // An x value of 25 with 9.8 on z is the shake used here. The label dropping from 3 to 2
        // marks the server's reply to the draw.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{25f, 0f, 9.8f}).build());
        waitUntil(() -> num(a).equals("剩余抽奖次数：2次"));
        // The server picks the prize, so the test accepts any of the four names. The server's row
        // must also hold 2 draws, matching the label. Tapping rl closes the dialog.
        Dialog won = ShadowDialog.getLatestDialog();
        assertTrue(won instanceof QdRedDialog && won.isShowing());
        String prize = text(won.getWindow().getDecorView(), R.id.tv);
        assertTrue(List.of("谢谢参与", "10积分", "50积分", "小熊保温杯").contains(prize));
        assertEquals(2, user().get("draw_num").getAsInt());
        won.findViewById(R.id.rl).performClick();
        assertFalse(won.isShowing());

        // tv_submit4 opens the poster dialog. It is found by type among all shown dialogs rather
        // than taken as the latest, and its name fills in only after loading, hence the wait.
        a.findViewById(R.id.tv_submit4).performClick();
        Dialog poster = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BillDialog).findFirst().get();
        waitUntil(() -> text(poster.getWindow().getDecorView(), R.id.tv_name).equals("小熊用户"));
    }

    /**
     * Without login the load ends in the login-required toast. After that, a shake, the ll draw
     * button and the tv_qd sign-in button must none of them open a sign-in dialog while the prize
     * list is missing.
     */
    @Test
    public void drawAndSignInWaitForThePrizeList() {
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).addSensor(accelerometer);
        CjActivity a = Robolectric.buildActivity(CjActivity.class).setup().get();
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{25f, 0f, 9.8f}).build());
        a.findViewById(R.id.ll).performClick();
        a.findViewById(R.id.tv_qd).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof QdDialog);
    }

    /**
     * With 0 draws and last_sign set to today's ISO date, tapping ll shows the no-draws toast at
     * once. Even after 500 ms no prize dialog opens, and the server's count stays 0.
     */
    @Test
    public void drawRefusedWithNoDrawsLeft() {
        login();
        user().addProperty("draw_num", 0);
        user().addProperty("last_sign", LocalDate.now().toString());
        CjActivity a = Robolectric.buildActivity(CjActivity.class).setup().get();
        waitUntil(() -> num(a).equals("剩余抽奖次数：0次"));
        a.findViewById(R.id.ll).performClick();
        assertEquals("您的没有次数了", ShadowToast.getTextOfLatestToast());
        idleFor(500);
        assertFalse(ShadowDialog.getLatestDialog() instanceof QdRedDialog);
        assertEquals(0, user().get("draw_num").getAsInt());
    }

    @Test
    public void drawRefusedByServerKeepsCountAndShakingOn() {
        login();
        user().addProperty("draw_num", 1);
        user().addProperty("last_sign", LocalDate.now().toString());
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).addSensor(accelerometer);
        CjActivity a = Robolectric.buildActivity(CjActivity.class).setup().get();
        waitUntil(() -> num(a).equals("剩余抽奖次数：1次"));
        // The server row drops to 0 only after the label shows 1, so the screen still allows the
        // draw and the y-axis shake reaches the server, which refuses it.
        user().addProperty("draw_num", 0);
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0f, 25f, 9.8f}).build());
        // The shake listener must be gone right after the shake, before the reply arrives. After
        // the refusal, the label must still read 1 and a listener must be registered again.
        assertTrue(shadowOf(sm).getListeners().isEmpty());
        waitUntil(() -> "您的抽奖次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("剩余抽奖次数：1次", num(a));
        assertFalse(shadowOf(sm).getListeners().isEmpty());
    }
}
