/*
 * Holds short key names for values stored through SharePreferenceUtil, grouped into session and
 * location data, product and device settings, and WiFi connection settings. All keys share one
 * preferences file, so each string must stay unique within the class. Two constants with the same
 * value would read and overwrite the same entry.
 */
package com.wz.bigbear.Util;

public class SpName {

    public static final String TOKEN = "t1"; // 登录标识token
    public static final String CITY = "t2"; // 城市
    public static final String AD_CODE = "t3"; // 城市code
    public static final String ADDRESS = "t4"; // 地址信息
    public static final String OPENID = "t5";
    public static final String UNIONID = "t6";
    public static final String agency_id = "t7"; // 代理id
    public static final String ONE = "t8";
    public static final String changeArea = "t9"; // 切换城市Code
    public static final String ERR = "e"; // 异常日志
    public static final String ITEM = "h1"; // Item缓存

    //产品、型号信息
    public static final String Product = "c1";
    public static final String MeterType = "c2";
    public static final String FlowType = "c3";
    public static final String timezone = "c4";
    //温度补偿
    public static final String TempComp = "c5";
    //设备端口
    public static final String DevicePort = "c6";

    //WIFI配置IP地址，端口号，路由器名称
    public static final String IP = "S1";
    public static final String PORT = "S2";
    public static final String WIFI = "S3";
}
