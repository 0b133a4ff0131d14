package com.baidu.location;

/** Stand-in for the Baidu location SDK's BDLocation: one location fix with its address. */
public class BDLocation {
    double latitude, longitude;
    String country, province, city, addrStr, adCode;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getAdCode() {
        return adCode;
    }
}
