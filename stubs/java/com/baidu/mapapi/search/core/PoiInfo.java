package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for the Baidu search SDK's PoiInfo: one place of a search answer. */
public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public String area;
    public LatLng location;
    public int adCode;

    public int getAdCode() {
        return adCode;
    }
}
