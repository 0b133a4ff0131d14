/*
 * Wraps a Baidu LocationClient to take one location fix at a time, strip the country and province
 * from the address, and turn the fix's area code into a code ending in 00. When that code differs
 * from the one stored in shared preferences, the code and city are saved and HttpLat posts the
 * converted coordinates to a server. The reply updates the app-wide city fields and agency_id;
 * otherwise a "HomeFragment" event is posted at once. Results live in public static fields shared
 * by every instance. Callers construct the service, call registerListener, then start; the
 * listener stops the client after each fix.
 */
package com.wz.bigbear.Util;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.wz.bigbear.APP;
import com.wz.bigbear.Entity.LatEntity;
import com.wz.bigbear.EventBus.RxBus;
import com.wz.bigbear.HttpUtils.HttpUtil;

public class LocationService {
    private Context locationContext;
    private LocationClient client = null;

    private Object objLock = new Object();


    /**
     * Any exception from creating or configuring the client is logged and leaves client null;
     * registerListener, setLocationOption, start and stop check for that null and then do nothing.
     */
    public LocationService(Context locationContext) {
        this.locationContext = locationContext;
        synchronized (objLock) {
            if (client == null) {
                try {
                    client = new LocationClient(locationContext);
                    client.setLocOption(getDefaultLocationClientOption());
                    listener = new MyLocationListener();
                } catch (Exception e) {
                    e.printStackTrace();
                    L.e("BAIDU", e.toString());

                }
            }
        }
    }

    /***
     * 注册定位监听
     *
     * @return
     */
    public boolean registerListener() {
        // Returns false only when no client exists. unregisterListener keeps the listener field,
        // so a later call registers that same listener object again.
        boolean isSuccess = false;
        if (client != null) {
            if (listener == null) {
                listener = new MyLocationListener();
            }
            client.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    public LocationClient getClient() {
        return client;
    }


    /***
     * 注销定位监听
     *
     */
    public void unregisterListener() {
        if (client != null && listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * Holds the last option accepted by setLocationOption; it stays null until then and is not
     * filled with the default option.
     */
    private LocationClientOption DIYoption;

    /***
     * 设置定位参数
     *
     * @param option
     * @return
     */
    public boolean setLocationOption(LocationClientOption option) {
        boolean isSuccess = false;
        if (client != null && option != null) {
            // A running client is stopped before its option changes and is not restarted here, so
            // the caller must call start again.
            if (client.isStarted()) {
                client.stop();

            }
            DIYoption = option;
            client.setLocOption(option);
            isSuccess = true;
        }
        return isSuccess;
    }

    /***
     * 获取定位参数
     *
     * @return
     */
    public LocationClientOption getOption() {
        return DIYoption;
    }

    private MyLocationListener listener;

    private LocationClientOption mOption;

    /***
     * 获取默认定位参数
     *
     * @return
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built once and cached in mOption, so every later call returns the same instance.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setCoorType("bd09ll");
            mOption.setScanSpan(0);
            mOption.setIsNeedAddress(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setNeedDeviceDirect(false);
            mOption.setLocationNotify(false);
            mOption.setIgnoreKillProcess(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setIsNeedLocationPoiList(true);
            mOption.SetIgnoreCacheException(false);
            mOption.setIsNeedAltitude(false);
        }
        return mOption;
    }

    /***
     * 开始定位
     */
    public void start() {
        // start and stop lock objLock and check isStarted, so repeated calls do nothing.
        synchronized (objLock) {
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    /***
     * 停止定位
     */
    public void stop() {
        synchronized (objLock) {

            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }

    public boolean requestHotSpotState() {
        return client.requestHotSpotState();
    }

    /**
     * These statics are written by the listener and the HttpLat callback and read by other code;
     * they hold whatever the last fix or reply left.
     */
    public static double latitude;
    public static double longitude;
    public static String addres = "";
    public static String adcode = "";
    /**
     * -1 means no agency id has been taken yet.
     */
    public static int agency_id = -1;
    public static int changeArea;

    /***
     * 实现实位回调监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Coordinates are stored before the country check, so they change even when the fix is
            // rejected below.
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            String country = location.getCountry();
            //获取国家失败直接返回
            if (TextUtils.isEmpty(country)) {
                // An empty country ends the attempt: the user is asked to enable location, the
                // client stops, and nothing is saved or posted.
                TM.showLong(locationContext, "请打开手机的定位信息");
                stop();
                return;
            }
            String province = location.getProvince();
            L.e("country", country + "," + longitude);
            String city = location.getCity();
            addres = location.getAddrStr();
            // replaceFirst treats country and province as regular expressions and removes only the
            // first match of each.
            addres = addres.replaceFirst(country, "");
            addres = addres.replaceFirst(province, "");

            //new adcode
            String cityAdCode = location.getAdCode().substring(0, 4) + "00";


            // cityAdCode keeps the first four characters of the fix's area code and appends 00, so
            // 330106 becomes 330100. Only a code that differs from the stored AD_CODE triggers the
            // save and the request.
            if (!SharePreferenceUtil.getString(locationContext, SpName.AD_CODE, "").equals(cityAdCode)) {
                SharePreferenceUtil.saveString(locationContext, SpName.AD_CODE, cityAdCode);
                SharePreferenceUtil.saveString(locationContext, SpName.CITY, city);
                HttpLat(latitude, longitude);
            } else {
                // The code is unchanged, so no request is made and the home screen is notified
                // directly.
                RxBus.get().post("HomeFragment", 0);
            }


            L.e("MyLocationListener", "latitude:" + latitude + ",longitude:" + longitude + ",address" + addres + ",adcode" + cityAdCode);
            //只定位一次
            stop();
        }
    }

    /***************************
     * 定位获取City ID
     ***************************/
    public void HttpLat(double latitude, double longitude) {

        // The coordinates are converted by MapGo.GoLat; index 0 is sent as lat and index 1 as lng.
        double wgsPoint[] = MapGo.GoLat(latitude, longitude);
        HttpParams params = new HttpParams();
        params.put("lat", wgsPoint[0]);
        params.put("lng", wgsPoint[1]);
        HttpUtil.getInstance().Post(locationContext, "https://api.service.example/api/region/latlngToCode", params, null, s -> {


                // Runs when the reply arrives; s is parsed into LatEntity with the app's shared
                // Gson.
                LatEntity entity = APP.gson.fromJson(s, new TypeToken<LatEntity>() {}.getType());
                // agency_id is taken from the reply only while still -1. The branches below may
                // overwrite it, and the value they leave is saved under "t7" after them.
                if (agency_id == -1) agency_id = entity.getAgency_id();
                changeArea = entity.getChangeArea();
                addres = entity.getAddress();
                //定位普通城市
                if (entity.getCity().equals(SharePreferenceUtil.getString(locationContext, SpName.AD_CODE)) ) {
                    APP.adcode = entity.getCity();
                    APP.cityName = entity.getCity_name();
                    agency_id = entity.getAgency_id();
                } else {
                    // If the reply's city differs from the stored AD_CODE, changeArea 1 still
                    // switches to it. Any other value clears the app's city and coordinates.
                    if ( changeArea == 1) {
                        APP.adcode = entity.getCity();
                        APP.cityName = entity.getCity_name();
                        agency_id = entity.getAgency_id();
                    } else {
                        //定位点没有开通 不能切换,清空定位前的信息
                        APP.lat = 0;
                        APP.lng = 0;
                        APP.adcode = null;
                        APP.cityName = null;
                        // The warning appears only when the stored token is not empty.
                        if (!SharePreferenceUtil.getString(locationContext,SpName.TOKEN).equals("")) TM.showShort(locationContext, "您不能切换到其他城市，请重新选择");
                    }
                }
                //保存定位城市id
                SharePreferenceUtil.saveInt(locationContext, SpName.agency_id, agency_id);


                // agency_id is saved to preferences just above, and the home screen is notified in
                // every branch, including the one that cleared the city.
                RxBus.get().post("HomeFragment", 0);

        });
    }
    /**
     * Starts the client again; with the listener registered, this yields one new fix.
     */
    public void Refresh() {
        start();
    }
}
