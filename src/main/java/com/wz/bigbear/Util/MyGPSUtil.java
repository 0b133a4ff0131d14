/*
 * Converts Baidu BD-09 coordinates to WGS-84 in two steps. bd09_gcj02 undoes the BD-09 shift in
 * polar form, then gcj02_wgs84 computes a latitude and longitude offset with the two
 * polynomial-and-sine transforms, scales it from metres to degrees at that latitude, and subtracts
 * it. Every array in and out of these methods is ordered {lat, lng}.
 */
package com.wz.bigbear.Util;

/**
 * 坐标转换: BD-09 -> GCJ-02 -> WGS-84
 */
public class MyGPSUtil {
    private static final double PI = Math.PI;
    /**
     * PI*3000/180, the angular factor used in the BD-09 sine and cosine terms.
     */
    private static final double X_PI = PI * 3000.0 / 180.0;
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /**
     * 百度坐标转WGS84
     *
     * @return {lat, lng}
     */
    public static double[] bd09_wgs84(double lat, double lng) {
        // The intermediate GCJ-02 pair is fed straight into the second step in the same {lat, lng}
        // order.
        double[] gcj = bd09_gcj02(lat, lng);
        return gcj02_wgs84(gcj[0], gcj[1]);
    }

    /* {lat, lng} */
    private static double[] bd09_gcj02(double lat, double lng) {
        // The fixed BD-09 offsets are removed first, on longitude x and latitude y.
        double x = lng - 0.0065;
        double y = lat - 0.006;
        // The radius and the angle each get a small periodic correction before the point is
        // rebuilt.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // The sine gives the y side (latitude) and the cosine the x side (longitude), keeping the
        // {lat, lng} order.
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    /* {lat, lng} */
    private static double[] gcj02_wgs84(double lat, double lng) {
        // Both transforms take coordinates relative to (105, 35), and the longitude offset is
        // passed as x in both.
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Turns the raw latitude offset into degrees using the curvature at this latitude.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        // The offset is computed once at the input point and subtracted, with no refinement step.
        return new double[]{lat - dLat, lng - dLng};
    }

    /**
     * Returns a raw offset that gcj02_wgs84 later scales into degrees.
     */
    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
