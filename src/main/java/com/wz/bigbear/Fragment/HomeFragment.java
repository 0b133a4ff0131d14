/*
 * Builds the home tab: one request to the index endpoint returns the HomeEntity that fills the
 * category tabs, banner, counters, group QR code and the entry for the rbtElm button, and its
 * callback then loads the first page of the list below. HttpList pages through stores for list
 * types 1 to 4, and HttpList2 loads tickets in one request for type 5. The radio groups, the cb
 * checkbox, pull-to-refresh, load-more and RxBus events all change the shared fields page, type
 * and rob and then call one of these loaders. Anything that reads homeEntity needs HttpHome to
 * have finished first.
 */
package com.wz.bigbear.Fragment;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.wz.bigbear.APP;
import com.wz.bigbear.Activity.CjActivity;
import com.wz.bigbear.Activity.DetailedActivity;
import com.wz.bigbear.Activity.HomeActivity;
import com.wz.bigbear.Activity.InviteActivity;
import com.wz.bigbear.Activity.MapActivity;
import com.wz.bigbear.Activity.SearchActivity;
import com.wz.bigbear.Activity.WebActivity;
import com.wz.bigbear.Adapter.Home2Adapter;
import com.wz.bigbear.Adapter.HomeAdapter;
import com.wz.bigbear.Adapter.HomeTopAdapter;
import com.wz.bigbear.Dialog.AddQunDialog;
import com.wz.bigbear.Entity.HomeEntity;
import com.wz.bigbear.Entity.PageList;
import com.wz.bigbear.Entity.ShopEntity;
import com.wz.bigbear.Entity.TicketEntity;
import com.wz.bigbear.EventBus.RxBus;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.L;
import com.wz.bigbear.Util.LocationService;
import com.wz.bigbear.Util.MapGo;
import com.wz.bigbear.Util.SharePreferenceUtil;
import com.wz.bigbear.Util.SpName;
import com.wz.bigbear.View.FrescoImageLoader;
import com.wz.bigbear.databinding.FragmentHomeBinding;
import com.wz.bigbear.uikit.VxUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements View.OnClickListener {

    /**
     * Key under which this fragment registers with RxBus; onDestroy unregisters with the same key.
     */
    public static final String Tag = HomeFragment.class.getSimpleName();

    /**
     * homeAdapter backs rv (store list), home2Adapter backs rv2 (ticket list), and homeTopAdapter
     * is rebuilt by rvTop for each selected top category.
     */
    private HomeAdapter homeAdapter;
    private HomeTopAdapter homeTopAdapter;
    private Home2Adapter home2Adapter;

    /**
     * Stays null until the first HttpHome response is parsed; dialogAddQun checks for this, while
     * rvTop and the rbtElm handlers read it directly.
     */
    private HomeEntity homeEntity;
    /**
     * Zero-based page number sent to the store list; every reload that starts over resets it to 0,
     * and load-more increments it.
     */
    private int page = 0;
    /**
     * Page size; a page shorter than this is treated as the last one in HttpList.
     */
    private int limit = 10;
    /**
     * List type set by the Tag listener, from 1 for rbt_wm up to 5 for rbt_hide; 5 switches
     * loading to HttpList2.
     */
    private int type = 1;
    /**
     * 1 while the cb checkbox is checked, otherwise 0; sent as the rob parameter.
     */
    private int rob = 0;
    private double lat, lng;
    /**
     * Region code read from preferences in initData, used only when APP.adcode is empty.
     */
    private String city;
    /**
     * Kept so that onDestroy can unregister the same observable.
     */
    private Observable<Integer> rxObservable;

    /**
     * Handles integer events posted to this fragment's key: 0 reloads the home data and list, 1
     * restarts the list from page 0, and 2 selects the home tab through the host activity's setRg.
     * Any other value is only forwarded.
     */
    private void observeRxBus() {
        rxObservable = RxBus.get().register(Tag, Integer.class);
        rxObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {

            // Every value is forwarded to the "SearchActivity" key before it is handled here.
            RxBus.get().post("SearchActivity", integer);

            switch (integer) {
                case 0:
                    HttpHome();
                    break;
                case 1:
                    page = 0;
                    HttpList();
                    break;
                // The cast requires the host activity to be HomeActivity; another host would throw
                // ClassCastException here.
                case 2:
                    ((HomeActivity) mActivity).setRg(R.id.rbt_home);
                    break;
            }

        });
    }

    /**
     * Unregisters from RxBus with the key and observable used in observeRxBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(Tag, rxObservable);
    }

    /**
     * Wires the listeners, creates the adapters, starts the first home request and subscribes to
     * RxBus.
     */
    @Override
    public void initData() {
        super.initData();

        // Fallback region code; the "city" parameter prefers APP.adcode when it is set.
        city = SharePreferenceUtil.getString(mActivity, SpName.AD_CODE, "330300");

        viewBinding.rgTop.setOnCheckedChangeListener(new TopTag());
        viewBinding.rg.setOnCheckedChangeListener(new Tag());
        viewBinding.tvSearch.setOnClickListener(this);
        viewBinding.rlVx.setOnClickListener(this);
        viewBinding.tvAddress.setOnClickListener(this);
        viewBinding.tvLocation.setOnClickListener(this);
        viewBinding.rbtElm.setOnClickListener(this);
        viewBinding.tvRefresh.setOnClickListener(this);
        viewBinding.rlZfb.setOnClickListener(this);
        viewBinding.tvQd.setOnClickListener(this);

        swb();

        rv();

        // Asynchronous; the list is loaded from its callback, not here.
        HttpHome();

        viewBinding.rel.setOnRefreshListener(refreshLayout -> {

            // Blocks load-more while the refresh runs; HttpList re-enables it when page is 0.
            viewBinding.rel.setNoMoreData(true);

            // Ends the refresh indicator after 2000 ms in case no response arrives; the list
            // callbacks end it earlier.
            refreshLayout.finishRefresh(2000);

            page = 0;
            HttpHome();
        });

        viewBinding.rel.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(2000);
            // For type 5 the incremented page is ignored, because HttpList2 sends no paging
            // parameters.
            page++;
            HttpList();
        });

        observeRxBus();


        // rv2 is set up last, but it is still created within initData, before any list response is
        // handled.
        rv2();

    }

    /**
     * Routes clicks on the header views; tv_address and tv_location both open MapActivity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(mActivity, SearchActivity.class));
                break;
            case R.id.rl_vx:
                dialogAddQun();
                break;
            case R.id.tv_address:
                startActivity(new Intent(mActivity, MapActivity.class));
                break;
            case R.id.tv_location:
                startActivity(new Intent(mActivity, MapActivity.class));
                break;
            case R.id.rbt_elm:
                // Reads homeEntity directly, so it relies on the home data already being loaded.
                VxUtil.goMin(mActivity, homeEntity.getElm().getElm_origid(), homeEntity.getElm().getElm_page_ur());
                break;
            // Asks the application's location service to refresh the location; the location text
            // is updated only on the next HttpHome.
            case R.id.tv_refresh:
                ((APP) mActivity.getApplication()).locationService.Refresh();
                break;
            case R.id.rl_zfb:
                startActivity(new Intent(mActivity, InviteActivity.class));
                break;
            case R.id.tv_qd:
                startActivity(new Intent(mActivity, CjActivity.class));
                break;
        }
    }

    /**
     * Shows the advertisements as an auto-playing banner that changes slide every 6000 ms.
     */
    private void setBanner(final List<HomeEntity.AdveBean> list) {
        viewBinding.banner.setBannerStyle(1)
                .setImageLoader(new FrescoImageLoader())
                .setImages(list)
                .isAutoPlay(true)
                .setDelayTime(6000)
                .setIndicatorGravity(6)
                .setOnBannerListener(position -> {
                    // Only entries with url_type 0 open WebActivity with their name as the title
                    // and their url; a tap on any other entry does nothing.
                    if (list.get(position).getUrl_type() == 0) {
                        Intent intent = new Intent(mActivity, WebActivity.class);
                        intent.putExtra("title", list.get(position).getName());
                        intent.putExtra("url", list.get(position).getUrl());
                        startActivity(intent);
                    }
                });
        viewBinding.banner.start();

    }

    /**
     * Store list; tapping an item opens DetailedActivity with the item's id as the "id" extra.
     */
    private void rv() {
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        homeAdapter = new HomeAdapter(mActivity, new ArrayList<>());
        viewBinding.rv.setAdapter(homeAdapter);

        homeAdapter.setOnClickItem((view, pos) -> {
            Intent intent = new Intent(mActivity, DetailedActivity.class);
            intent.putExtra("id", homeAdapter.getItem(pos).getId());
            startActivity(intent);
        });
    }

    /**
     * Ticket list; a tap opens the item's mini program and reports the tap to the server.
     */
    private void rv2() {
        viewBinding.rv2.setLayoutManager(new LinearLayoutManager(mActivity));
        home2Adapter = new Home2Adapter(mActivity, new ArrayList<>());
        viewBinding.rv2.setAdapter(home2Adapter);

        home2Adapter.setOnClickItem((view, pos) -> {
            VxUtil.goMin(mActivity, home2Adapter.getItem(pos).getOrigid(), home2Adapter.getItem(pos).getPage_url());
            // The position is captured at tap time; HttpAddNum updates the row at that position
            // once the request succeeds.
            HttpAddNum(home2Adapter.getItem(pos).getId(), pos);
        });
    }

    /**
     * Posts the ticket id to the hits endpoint and, on success, calls addNum on the row at pos. It
     * passes null where HttpHome passes ld.
     */
    private void HttpAddNum(String id, int pos) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtil.getInstance().Post(mActivity, "https://api.shop-app.example/api/ticket/hits", params, null, result -> {
            home2Adapter.addNum(pos);
        });
    }

    /**
     * Rebuilds the top grid for one program class, with one column per child, so all children of
     * that class share a single row. The class needs at least one child, because GridLayoutManager
     * rejects a span count below 1. position must be a valid index into getProgram_class().
     */
    private void rvTop(int position) {

        List<HomeEntity.ProgramClassBean.ChildrenBean> list = homeEntity.getProgram_class().get(position).getChildren();

        viewBinding.rvTop.setLayoutManager(new GridLayoutManager(mActivity, list.size()));
        homeTopAdapter = new HomeTopAdapter(mActivity, list);
        viewBinding.rvTop.setAdapter(homeTopAdapter);

        // Each tap opens the tapped child's mini program using its origid and page_url.
        homeTopAdapter.setOnClickItem((view, pos) -> VxUtil.goMin(mActivity, homeTopAdapter.getItem(pos).getOrigid(), homeTopAdapter.getItem(pos).getPage_url()));
    }

    /**
     * Toggling the checkbox sets rob and restarts the list from page 0 with the current type.
     */
    private void swb() {
        viewBinding.cb.setOnCheckedChangeListener((buttonView, isChecked) -> {

            rob = viewBinding.cb.isChecked() ? 1 : 0;

            page = 0;
            HttpList();
        });
    }

    /**
     * Does nothing until homeEntity has loaded; otherwise shows the group QR code from the home
     * data in a dialog.
     */
    private void dialogAddQun() {
        if (homeEntity == null) return;

        AddQunDialog dialog = new AddQunDialog(mActivity, homeEntity.getGroup_qrcode());
        dialog.show();
    }

    /**
     * Sets the address label from APP.cityName, or from the saved city name when it is null. It
     * then fetches the home data and fills the header. From its callback it always finishes by
     * calling HttpList with the current page.
     */
    private void HttpHome() {

        viewBinding.tvAddress.setText(APP.cityName == null ?
                SharePreferenceUtil.getString(mActivity, SpName.CITY, "温州") : APP.cityName);

        HttpParams params = new HttpParams();
        params.put("city", TextUtils.isEmpty(APP.adcode) ? city : APP.adcode);

        HttpUtil.getInstance().Post(mActivity, "https://api.shop-app.example/api/index/index", params, ld, result -> {

            L.e("home", result);

            // Every later step in this callback dereferences homeEntity, getProgram_class() and
            // getElm() without null checks.
            homeEntity = APP.gson.fromJson(result, new TypeToken<HomeEntity>() {
            }.getType());

            L.e("getGroup_qrcode", homeEntity.getGroup_qrcode());

            // Only the first five classes get a tab (rbt1 to rbt5), and any classes beyond index 4
            // are ignored. Tabs with no matching class keep their current visibility and are not
            // hidden here.
            for (int i = 0; i < homeEntity.getProgram_class().size(); i++) {

                switch (i) {
                    case 0:
                        viewBinding.rbt1.setVisibility(View.VISIBLE);
                        viewBinding.rbt1.setText(homeEntity.getProgram_class().get(i).getClass_name());
                        break;
                    case 1:
                        viewBinding.rbt2.setVisibility(View.VISIBLE);
                        viewBinding.rbt2.setText(homeEntity.getProgram_class().get(i).getClass_name());
                        break;
                    case 2:
                        viewBinding.rbt3.setVisibility(View.VISIBLE);
                        viewBinding.rbt3.setText(homeEntity.getProgram_class().get(i).getClass_name());
                        break;
                    case 3:
                        viewBinding.rbt4.setVisibility(View.VISIBLE);
                        viewBinding.rbt4.setText(homeEntity.getProgram_class().get(i).getClass_name());
                        break;
                    case 4:
                        viewBinding.rbt5.setVisibility(View.VISIBLE);
                        viewBinding.rbt5.setText(homeEntity.getProgram_class().get(i).getClass_name());
                        break;
                }

            }

            // The ELM tab can be used only when the response carries a non-empty elm_origid.
            if (homeEntity.getElm().getElm_origid() == null || homeEntity.getElm().getElm_origid().equals(""))
                viewBinding.rbtElm.setEnabled(false);
            else viewBinding.rbtElm.setEnabled(true);

            // Checking rbt1 fires TopTag, which builds the top grid through rvTop(0), so at least
            // one program class is needed. If rbt1 is already checked, RadioGroup does not call
            // the listener again, so the grid is rebuilt here.
            if (viewBinding.rgTop.getCheckedRadioButtonId() == R.id.rbt1) rvTop(0);
            viewBinding.rgTop.check(R.id.rbt1);

            // The span covers index 5 to the end, the count and "单" after the 5-character prefix.
            // With getTywc() at 12 the text is "团员完成 12单", length 8, so indices 5 to 8 cover
            // "12单".
            String str = "团员完成 " + homeEntity.getTywc() + "单";
            SpannableStringBuilder builder1 = new SpannableStringBuilder(str);
            ForegroundColorSpan highlightSpan = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.c04));
            builder1.setSpan(highlightSpan, 5, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewBinding.tvZfb1.setText(builder1);

            // The same offset is used here, but this prefix is one character longer. With
            // getWtlhd() at 30 the text is "无套路获得 30元", length 9, so indices 5 to 9 cover " 30元",
            // space included.
            String str2 = "无套路获得 " + homeEntity.getWtlhd() + "元";
            SpannableStringBuilder builder2 = new SpannableStringBuilder(str2);
            builder2.setSpan(highlightSpan, 5, str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewBinding.tvZfb2.setText(builder2);

            setBanner(homeEntity.getAdve());

            // Shows "定位失败" when LocationService has no address, as an empty string.
            viewBinding.tvLocation.setText("当前定位:" + (LocationService.addres.equals("") ? "定位失败" : LocationService.addres));

            HttpList();

        });
    }

    /**
     * Loads one page of stores into rv for list types 1 to 4; type 5 is handed to HttpList2.
     * Callers set page first: 0 replaces the list and a higher value appends to it.
     */
    private void HttpList() {

        if (type == 5) {
            HttpList2();
            return;
        }

        viewBinding.rv.setVisibility(View.VISIBLE);
        viewBinding.rv2.setVisibility(View.GONE);

        // Starting over re-enables load-more, which an earlier last page or the refresh listener
        // may have disabled.
        if (page == 0) viewBinding.rel.setNoMoreData(false);

        HttpParams params = new HttpParams();

        // APP.lat being 0 is taken to mean no position has been chosen in the app, so both
        // coordinates come from LocationService. GoLat's result is read as index 0 for latitude
        // and index 1 for longitude.
        double[] bds = MapGo.GoLat(APP.lat == 0 ? LocationService.latitude : APP.lat, APP.lat == 0 ? LocationService.longitude : APP.lng);

        params.put("lng", bds[1]);
        params.put("lat", bds[0]);

        params.put("page", page);
        params.put("limit", limit);
        params.put("type", type);
        params.put("rob", rob);
        // An agency_id of -1 in LocationService falls back to the value saved in preferences.
        params.put("agency_id", LocationService.agency_id == -1 ? SharePreferenceUtil.getInt(mActivity, SpName.agency_id) : LocationService.agency_id);
        params.put("city", TextUtils.isEmpty(APP.adcode) ? city : APP.adcode);

        HttpUtil.getInstance().Post(mActivity, "https://api.shop-app.example/api/store/list", params, null, result -> {

            L.e("list", result);

            PageList<ShopEntity> pageList = APP.gson.fromJson(result, new TypeToken<PageList<ShopEntity>>() {
            }.getType());

            // Every response ends both indicators and clears the empty-state background before it
            // is judged.
            viewBinding.rel.finishRefresh();
            viewBinding.rel.finishLoadMore();
            viewBinding.rv.setBackgroundResource(R.color.transparent);
            // A null or empty list marks the end of paging. Only on page 0 does it clear the
            // adapter and show the empty-state image; later pages keep the rows already loaded.
            if (pageList.getList() == null || pageList.getList().size() == 0) {
                if (page == 0) {
                    homeAdapter.upData(pageList.getList());
                    viewBinding.rv.setBackgroundResource(R.drawable.bg_not_data);
                }
                viewBinding.rel.finishLoadMoreWithNoMoreData();
                return;
            }

            // A short page is still shown: with limit 10 and 7 items returned, load-more is
            // disabled and the 7 items are added below.
            if (pageList.getList().size() < limit) viewBinding.rel.finishLoadMoreWithNoMoreData();

            if (page == 0) {
                homeAdapter.upData(pageList.getList());
            } else {
                homeAdapter.addItem(pageList.getList());
            }
        });
    }

    /**
     * Loads all tickets for the agency in one request, with no page or limit, and shows rv2 in
     * place of rv. Every response replaces the adapter's data and disables load-more.
     */
    private void HttpList2() {
        viewBinding.rv.setVisibility(View.GONE);
        viewBinding.rv2.setVisibility(View.VISIBLE);

        // Load-more is re-enabled only to be disabled again when the response arrives, since this
        // list has no further pages.
        if (page == 0) viewBinding.rel.setNoMoreData(false);

        HttpParams params = new HttpParams();
        params.put("agency_id", LocationService.agency_id == -1 ? SharePreferenceUtil.getInt(mActivity, SpName.agency_id) : LocationService.agency_id);

        HttpUtil.getInstance().Post(mActivity, "https://api.shop-app.example/api/ticket/list", params, null, result -> {

            L.e("list", result);

            PageList<TicketEntity> pageList = APP.gson.fromJson(result, new TypeToken<PageList<TicketEntity>>() {
            }.getType());

            viewBinding.rel.finishRefresh();
            viewBinding.rel.finishLoadMore();
            viewBinding.rv2.setBackgroundResource(R.color.transparent);
            // An empty or null list clears rv2 and shows the empty-state image.
            if (pageList.getList() == null || pageList.getList().size() == 0) {
                home2Adapter.upData(pageList.getList());
                viewBinding.rv2.setBackgroundResource(R.drawable.bg_not_data);
                viewBinding.rel.finishLoadMoreWithNoMoreData();
                return;
            }

            viewBinding.rel.finishLoadMoreWithNoMoreData();

            home2Adapter.upData(pageList.getList());
        });
    }

    /**
     * Handles the list-type tabs. It maps the checked button to type 1 to 5, enlarges that tab,
     * and reloads the list from page 0.
     */
    class Tag implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // The sizes are raw pixels. Every tab is reset to x28, then the checked one is raised
            // to x32.
            float size = getResources().getDimensionPixelSize(R.dimen.x28);
            viewBinding.rbtCty.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            viewBinding.rbtElm.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            viewBinding.rbtFk.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            viewBinding.rbtWm.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            viewBinding.rbtHide.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

            // An id not listed here leaves type unchanged, and the list is still reloaded.
            switch (checkedId) {
                case R.id.rbt_wm:
                    type = 1;
                    viewBinding.rbtWm.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    break;
                case R.id.rbt_fk:
                    type = 2;
                    viewBinding.rbtFk.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    break;
                case R.id.rbt_elm:
                    type = 3;
                    viewBinding.rbtElm.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    // This needs homeEntity to be loaded. rbtElm is disabled until then, and while
                    // elm_origid is null or empty.
                    VxUtil.goMin(mActivity, homeEntity.getElm().getElm_origid(), homeEntity.getElm().getElm_page_ur());
                    break;
                case R.id.rbt_cty:
                    type = 4;
                    viewBinding.rbtCty.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    break;
                case R.id.rbt_hide:
                    type = 5;
                    viewBinding.rbtHide.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    break;
            }

            // Each tab change starts the new type from its first page.
            page = 0;
            HttpList();

        }
    }

    /**
     * Handles the top category tabs: it enlarges the checked one and rebuilds the grid for its
     * class index.
     */
    class TopTag implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            float size = getResources().getDimensionPixelSize(R.dimen.x28);
            viewBinding.rbt5.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            viewBinding.rbt4.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            viewBinding.rbt3.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            viewBinding.rbt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            viewBinding.rbt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

            // An unmatched id falls back to index 0. Every tab maps to the class at the same
            // index, so only tabs that HttpHome made visible have a class behind them.
            int pos = 0;
            switch (checkedId) {
                case R.id.rbt1:
                    pos = 0;
                    viewBinding.rbt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    break;
                case R.id.rbt2:
                    pos = 1;
                    viewBinding.rbt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    break;
                case R.id.rbt3:
                    pos = 2;
                    viewBinding.rbt3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    break;
                case R.id.rbt4:
                    pos = 3;
                    viewBinding.rbt4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    break;
                case R.id.rbt5:
                    pos = 4;
                    viewBinding.rbt5.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    break;
            }

            // Runs on every change, including the rgTop.check(R.id.rbt1) that HttpHome makes after
            // each load.
            rvTop(pos);

        }
    }
}
