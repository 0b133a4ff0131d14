/*
 * Lets the user pick one of two map apps in a list dialog and navigate to a point. The coordinates
 * and address go into an app-specific intent URI, or the store page opens when the app is missing.
 * Two static helpers support this and LocationService: an installed-package check and a wrapper
 * that converts Baidu coordinates through MyGPSUtil.
 */
package com.wz.bigbear.Util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.wz.bigbear.R;

import java.net.URISyntaxException;
import java.util.List;

public class MapGo {
    private Context mContext;

    public MapGo(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * These are the dialog entries in order: index 0 leads to checkGaodeMap and index 1 to
     * checkBaiduMap.
     */
    String[] name = {"高德地图", "百度地图"};

    public void NormalListDialogStringArr(double mlatitude, double mlongtitude, String address) {

        final NormalListDialog dialog = new NormalListDialog(mContext, name);
        dialog.title("选择地图").layoutAnimation(null).titleBgColor(ContextCompat.getColor(mContext, R.color.c04)).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only position 1 selects the second app; every other position, including 0,
                // selects the first.
                if (position == 1) {
                    checkBaiduMap(mlatitude, mlongtitude, address);
                } else {
                    checkGaodeMap(mlatitude, mlongtitude, address);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 检测高德地图
     */
    private void checkGaodeMap(double mlatitude, double mlongtitude, String address) {
        // The point is passed through CoordinateConverter with BD09LL as the source type before
        // going into the first app's URI. checkBaiduMap passes the raw coordinates instead.
        LatLng ALTLNG = new LatLng(mlatitude, mlongtitude);//这里就是原始的百度坐标，不变
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.BD09LL);
        converter.coord(ALTLNG);
        ALTLNG = converter.convert();
        double altlat = ALTLNG.latitude;
        double altlon = ALTLNG.longitude;

        if (isInstallApk(mContext, "com.autonavi.minimap")) {
            Intent intent = null;
            try {
                // The address and the converted coordinates are appended as query values. If
                // parsing throws URISyntaxException, the error is logged and no activity starts.
                intent = Intent.getIntentOld("androidamap://navi?sourceApplication=&poiname=" + address + "&lat=" + altlat +
                        "&lon=" + altlon + "&dev=0");
                mContext.startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            // 没有安装这个App
            Toast.makeText(mContext, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
            // When the package is missing, a toast is shown and then the store details page for
            // that package id is opened.
            Uri uri = Uri.parse("market://details?id=" + "com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        }
    }

    /**
     * 检测百度地图
     */
    private void checkBaiduMap(double mlatitude, double mlongtitude, String address) {
        if (isInstallApk(mContext, "com.baidu.BaiduMap")) {
            Intent intent = null;
            try {
                intent = Intent.getIntent("intent://map/direction?" +
                        "destination=latlng:" + mlatitude + "," + mlongtitude + "|name:" + address +         //终点
                        "&mode=driving&region=" +           //交通方式
                        "&src=#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                mContext.startActivity(intent); // 启动调用
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {//未安装
            //market为路由，组合起来为跳到应用商店应用详情页面
            TM.showShort(mContext, "您尚未安装百度地图");
            Uri uri = Uri.parse("market://details?id=" + "com.baidu.BaiduMap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        }
    }


    /**
     * 判断应用是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isInstallApk(Context context, String packageName) {
        // Scans every package the PackageManager returns for an exact name match, and returns
        // false when none matches or the list is empty.
        List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfoList.size(); i++) {
            if (packageInfoList.get(i).packageName.equals(packageName))
                return true;
        }
        return false;
    }

    /**
     * 百度坐标-->WGS84
     */
    public static double[] GoLat(double latitude, double longitude) {
        // Delegates to MyGPSUtil.bd09_wgs84; HttpLat reads index 0 as latitude and index 1 as
        // longitude.
        return MyGPSUtil.bd09_wgs84(latitude, longitude);
    }
}
