package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's OverlayOptions (what an overlay added to the map looks like). */
public abstract class OverlayOptions {
}
