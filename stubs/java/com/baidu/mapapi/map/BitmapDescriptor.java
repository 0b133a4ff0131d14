package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's BitmapDescriptor: here just the drawable resource id. */
public final class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
