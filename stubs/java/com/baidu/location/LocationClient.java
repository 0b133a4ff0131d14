package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient (a device: no GPS here). start() hands the
 * registered listeners one fix on the main looper (if the client is still started then), built
 * from Java system properties, BD-09 point, defaults in Wenzhou (Lucheng district):
 * baidu.lat (28.0202), baidu.lng (120.6618), baidu.country (中国), baidu.province (浙江省),
 * baidu.city (温州市), baidu.district (鹿城区), baidu.street (人民中路),
 * baidu.address (country+province+city+district+street), baidu.adcode (330302).
 */
public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            BDLocation fix = fix();
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
        });
    }

    public void stop() {
        started = false;
    }

    public boolean requestHotSpotState() {
        return false;
    }

    private static BDLocation fix() {
        BDLocation l = new BDLocation();
        l.latitude = Double.parseDouble(System.getProperty("baidu.lat", "28.0202"));
        l.longitude = Double.parseDouble(System.getProperty("baidu.lng", "120.6618"));
        l.country = System.getProperty("baidu.country", "中国");
        l.province = System.getProperty("baidu.province", "浙江省");
        l.city = System.getProperty("baidu.city", "温州市");
        l.addrStr = System.getProperty("baidu.address", l.country + l.province + l.city
                + System.getProperty("baidu.district", "鹿城区") + System.getProperty("baidu.street", "人民中路"));
        l.adCode = System.getProperty("baidu.adcode", "330302");
        return l;
    }
}
