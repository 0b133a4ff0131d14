/*
 * Lets the user pick a location on a Baidu map and confirm it. init_data centres the map on
 * LocationService's static coordinates, marks that spot, creates the POI and suggestion search
 * clients and runs a nearby search. Dragging the map or hiding the keyboard re-runs a search, and
 * both result listeners turn their results into MapEntity rows, with distances from centerPoint,
 * in mapAdapter. Tapping a row moves the map and records its point in my_lat/my_long, which the
 * title-right button sends through locationService.HttpLat and copies to APP.lat/APP.lng before
 * closing. locat() must run before anything touches mBaiduMap, and the search clients must exist
 * before poi() or Search() is called.
 */
package com.wz.bigbear.Activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapapi.utils.DistanceUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.wz.bigbear.APP;
import com.wz.bigbear.Adapter.MapAdapter;
import com.wz.bigbear.Entity.MapEntity;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.FormatHelper;
import com.wz.bigbear.Util.KeyboardStateObserver;
import com.wz.bigbear.Util.LocationService;
import com.wz.bigbear.databinding.ActivityMapBinding;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity<ActivityMapBinding> implements View.OnClickListener {


    private BaiduMap mBaiduMap;
    private LatLng centerPoint;
    private LocationService locationService;
    private PoiSearch mPoiSearch;
    private SuggestionSearch mSuggestionSearch;
    /**
     * Coordinates the confirm button hands back; they follow the last finished map move or the
     * last tapped row, whichever came later.
     */
    private double my_lat, my_long;
    private MapAdapter mapAdapter = new MapAdapter(mContext, new ArrayList<>());


    @Override
    public void init_view() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(viewBinding.rl).init();
        viewBinding.tvTitelRight.setOnClickListener(this);
        viewBinding.imageBack.setOnClickListener(this);
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        viewBinding.rv.setAdapter(mapAdapter);
        mapAdapter.setOnClickItem((view, position) -> {
            // Zoom 18 lies inside the 15 to 21 range set in locat(), so the map does not clamp it.
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(mapAdapter.getItem(position).getLat(), mapAdapter.getItem(position).getLon()), 18.0f);
            mBaiduMap.setMapStatus(msu);
            my_lat = mapAdapter.getItem(position).getLat();
            my_long = mapAdapter.getItem(position).getLon();

        });

        KeyboardStateObserver.getKeyboardStateObserver(this).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {

                    }

                    @Override
                    public void onKeyboardHide() {
                        // Hiding the keyboard acts as submit: an empty box brings back nearby
                        // places around my_lat/my_long, and any text runs a nationwide suggestion
                        // search instead.
                        String ss = viewBinding.et.getText().toString().trim();
                        if (ss.equals("")) {
                            poi(my_lat, my_long);
                        } else {
                            Search(ss);

                        }
                    }
                }
        );
    }

    @Override
    public void init_data() {
        locat();
        // centerPoint stays fixed at the first known location, so list distances are measured from
        // there and not from the current map centre.
        centerPoint = new LatLng(LocationService.latitude, LocationService.longitude); // 中心点
        my_lat = LocationService.latitude;
        my_long = LocationService.longitude;
        // A longitude of 0 is treated as having no fix yet, so the camera is left alone; the
        // marker below is still placed at centerPoint.
        if (my_long != 0) {
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(centerPoint, 18.0f);
            mBaiduMap.setMapStatus(msu);
        }
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_geo);
        OverlayOptions markerOptions = new MarkerOptions().position(centerPoint).icon(bitmap);
        mBaiduMap.addOverlay(markerOptions);

        // Both search clients are created here rather than in init_view, so poi() must not be
        // reached earlier.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(listener);

        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(searchListener);
        // Searches around the located point itself, not my_lat/my_long, though at this moment both
        // hold the same values.
        poi(LocationService.latitude, LocationService.longitude);
    }

    /**
     * Fetches the shared location service and the map, sets the zoom limits, strips two child
     * views from the map view and installs the listener that re-searches after each pan.
     */
    private void locat() {
        locationService = ((APP) getApplication()).locationService;
        mBaiduMap = viewBinding.bmapView.getMap();
        // The first argument is the maximum zoom (21) and the second the minimum (15).
        mBaiduMap.setMaxAndMinZoomLevel(21, 15);//设置最大最小比例尺
        // Indices shift after this removal, so the removeViewAt(2) below takes out the child that
        // was originally at index 3, not index 2.
        viewBinding.bmapView.removeViewAt(1);
        viewBinding.bmapView.showZoomControls(false);// 隐藏缩放控件
        viewBinding.bmapView.removeViewAt(2);
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {


            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Only the finished move counts, so a drag fires one search instead of one per frame.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LatLng target = mapStatus.target;
                my_lat = target.latitude;
                my_long = target.longitude;
                // While the user has typed a keyword, panning still updates the chosen point but
                // leaves the keyword results in the list.
                if (viewBinding.et.getText().toString().trim().equals("")) {
                    poi(my_lat, my_long);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        viewBinding.bmapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The search clients and map view are released after super.onDestroy; mPoiSearch and
        // mSuggestionSearch are non-null only if init_data ran.
        mBaiduMap.setMyLocationEnabled(false);
        mPoiSearch.destroy();
        mSuggestionSearch.destroy();
        viewBinding.bmapView.onDestroy();
    }

    @Override
    protected void onResume() {
        viewBinding.bmapView.onResume();
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_titel_right:
                // Confirms whatever point my_lat/my_long hold now, whether or not a list row was
                // tapped.
                locationService.HttpLat(my_lat, my_long);
                APP.lat = my_lat;
                APP.lng = my_long;
                finish();
                break;
            case R.id.image_back:
                finish();
                break;
        }
    }


    OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            // Errors leave the list as it was; on success it is first emptied, so it stays empty
            // if getAllPoi() is null.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                mapAdapter.upData(new ArrayList<>());
                if (result != null && result.getAllPoi() != null) {
                    List<MapEntity> mapEntityList = new ArrayList<>();
                    for (int i = 0; i < result.getAllPoi().size(); i++) {
                        // Entries without a location are skipped, since both the coordinates and
                        // the distance need it.
                        if (result.getAllPoi().get(i).location != null) {
                            final PoiInfo poiInfo = result.getAllPoi().get(i);
                            MapEntity mapEntity = new MapEntity();
                            mapEntity.setAddress(poiInfo.address);
                            mapEntity.setLat(poiInfo.location.latitude);
                            mapEntity.setLon(poiInfo.location.longitude);
                            mapEntity.setName(poiInfo.name);
                            mapEntity.setJl(jl(poiInfo.location));
                            // Concatenating with "" turns the ad code into a String, whatever its
                            // type.
                            mapEntity.setAdCode("" + poiInfo.getAdCode());
                            mapEntityList.add(mapEntity);
                        }
                    }
                    mapAdapter.upData(mapEntityList);
                }

            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }


        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };


    /**
     * Nearby search within 1000 metres, at most 10 results per page, with several category
     * keywords joined by $.
     */
    private void poi(double lat, double lon) {
        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                .location(new LatLng(lat, lon))
                .radius(1000)
                .keyword("小区$公司企业$美食$住宅").pageCapacity(10));
    }


    OnGetSuggestionResultListener searchListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            // Same conversion as the POI listener, except the suggestion's key is used as the row
            // name and pt as its point.
            if (suggestionResult.error == SearchResult.ERRORNO.NO_ERROR) {
                mapAdapter.upData(new ArrayList<>());
                if (suggestionResult != null && suggestionResult.getAllSuggestions() != null) {
                    List<MapEntity> mapEntityList = new ArrayList<>();
                    for (int i = 0; i < suggestionResult.getAllSuggestions().size(); i++) {
                        if (suggestionResult.getAllSuggestions().get(i).pt != null) {
                            final SuggestionResult.SuggestionInfo poiInfo = suggestionResult.getAllSuggestions().get(i);
                            MapEntity mapEntity = new MapEntity();
                            mapEntity.setAddress(poiInfo.address);
                            mapEntity.setLat(poiInfo.pt.latitude);
                            mapEntity.setLon(poiInfo.pt.longitude);
                            mapEntity.setName(poiInfo.key);
                            mapEntity.setJl(jl(poiInfo.pt));
                            mapEntity.setAdCode("" + poiInfo.getAdCode());
                            mapEntityList.add(mapEntity);
                        }
                    }
                    mapAdapter.upData(mapEntityList);

                }

            }
        }
    };

    /**
     * Nationwide search with citylimit false, so results are not restricted to a single city.
     */
    private void Search(String ss) {
        mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                .city("全国")
                .citylimit(false)
                .keyword(ss));
    }

    /**
     * Distance in metres from the fixed centerPoint; values over 1000 are divided by 1000 and
     * shown with "km" (1534 becomes decimalTo2Bit(1.534) + "km"), while 1000 or less goes through
     * decimalInt with "m" (850 gives decimalInt(850) + "m").
     */
    private String jl(LatLng latLng) {
        double d = DistanceUtil.getDistance(centerPoint, latLng);
        if (d > 1000) {
            return FormatHelper.decimalTo2Bit(d / 1000) + "km";
        } else {
            return FormatHelper.decimalInt(d) + "m";
        }
    }
}
