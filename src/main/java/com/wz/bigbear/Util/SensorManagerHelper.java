/*
 * Shake detector. It starts listening to the accelerometer on construction and reports a shake
 * when any single axis goes past the threshold. Shakes closer together than the interval to the
 * last reported one are ignored. stop() must be called to release the sensor.
 */
package com.wz.bigbear.Util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * 摇一摇: listens to the accelerometer from construction until stop().
 */
public class SensorManagerHelper implements SensorEventListener {
    /* 加速度阈值 (m/s²) 与两次摇动的最小间隔 */
    private static final float SHAKE_THRESHOLD = 17f;
    /**
     * In milliseconds, measured with SystemClock.elapsedRealtime, which is not affected by
     * wall-clock changes.
     */
    private static final long SHAKE_INTERVAL = 1000;
    private final SensorManager sensorManager;
    private OnShakeListener onShakeListener;
    /**
     * 0 means no shake yet, so the first one is never held back.
     */
    private long lastShake;

    public SensorManagerHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Listening begins here, before any listener is set; shakes detected until then are
        // counted but reach no one.
        start();
    }

    public void start() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            // A device without an accelerometer is silently ignored, and no shake is ever
            // reported.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        // Unregisters this listener from all sensors.
        sensorManager.unregisterListener(this);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = Math.abs(event.values[0]);
        float y = Math.abs(event.values[1]);
        float z = Math.abs(event.values[2]);
        // Values include gravity, so a phone at rest (about 9.8 on one axis) stays under 17.
        if (x > SHAKE_THRESHOLD || y > SHAKE_THRESHOLD || z > SHAKE_THRESHOLD) {
            long now = SystemClock.elapsedRealtime();
            // E.g. shakes at 5000 and 5600 ms: the second is dropped, and since lastShake stays
            // 5000, one at 6100 passes.
            if (lastShake != 0 && now - lastShake < SHAKE_INTERVAL) {
                return;
            }
            // Updated only for reported shakes, so ignored ones do not extend the quiet period.
            lastShake = now;
            if (onShakeListener != null) {
                onShakeListener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnShakeListener {
        void onShake();
    }
}
