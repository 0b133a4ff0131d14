package com.baidu.mapapi;

/** Stand-in for the Baidu map SDK's CoordType (coordinate system of the SDK's points). */
public enum CoordType {
    BD09LL, GCJ02
}
