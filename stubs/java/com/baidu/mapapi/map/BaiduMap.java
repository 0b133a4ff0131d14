/*
 * Nothing is drawn and setMyLocationEnabled has an empty body, while the SDK's BaiduMap shows or
 * hides its my-location layer with it; addOverlay also returns nothing here, where the SDK returns
 * the added Overlay.
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap: keeps the map status and the overlays. A status
 * change is reported to the OnMapStatusChangeListener afterwards on the main looper, as the SDK does.
 */
public class BaiduMap {
    private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), 12f);
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private OnMapStatusChangeListener listener;
    private float maxZoom = 21f, minZoom = 4f;

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus old = mapStatus;
        float zoom = Math.max(minZoom, Math.min(maxZoom, update.zoom));
        mapStatus = new MapStatus(update.target != null ? update.target : old.target, zoom);
        final MapStatus now = mapStatus;
        new Handler(Looper.getMainLooper()).post(() -> {
            OnMapStatusChangeListener l = listener;
            if (l == null) return;
            l.onMapStatusChangeStart(old);
            l.onMapStatusChangeStart(old, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
            l.onMapStatusChange(now);
            l.onMapStatusChangeFinish(now);
        });
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    public void clear() {
        overlays.clear();
    }

    public void setMyLocationEnabled(boolean enabled) {
    }
}
