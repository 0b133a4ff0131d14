package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu search SDK's PoiDetailResult (never produced by the stand-in searches). */
public class PoiDetailResult extends SearchResult {
}
