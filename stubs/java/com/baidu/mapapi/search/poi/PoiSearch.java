/*
 * searchNearby filters only by distance, so any place within the radius is returned whatever the
 * option's keyword; the SDK's PoiSearch answers from Baidu's service and returns only places
 * matching that keyword.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StubPlaces;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's PoiSearch. A nearby search answers on the main looper with
 * the places of baidu-places.json within the option's radius, nearest first, one page of them.
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (StubPlaces.Place p : StubPlaces.all()) {
            PoiInfo info = new PoiInfo();
            info.name = p.name;
            info.address = p.address;
            info.city = p.city;
            info.area = p.district;
            info.adCode = p.adcode;
            info.location = new LatLng(p.lat, p.lng);
            if (DistanceUtil.getDistance(option.location, info.location) <= option.radius) found.add(info);
        }
        found.sort(Comparator.comparingDouble(i -> DistanceUtil.getDistance(option.location, i.location)));
        int from = Math.min(found.size(), option.pageNum * option.pageCapacity);
        found = new ArrayList<>(found.subList(from, Math.min(found.size(), from + option.pageCapacity)));
        PoiResult result = new PoiResult();
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.pois = found;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetPoiResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
