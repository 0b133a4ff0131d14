/*
 * Keyword search of stores near the user's position, shown in a paged list whose rows open
 * DetailedActivity. A request goes out when the soft keyboard hides, on pull-to-refresh, on
 * load-more, or when an integer arrives on the bus under this class's tag. Every path funnels
 * through HttpList, which reads the shared page and keyword fields. Page 0 replaces the adapter
 * contents, later pages are appended, and the bus subscription made in init_data is released in
 * onDestroy.
 */
package com.wz.bigbear.Activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.wz.bigbear.APP;
import com.wz.bigbear.Adapter.HomeAdapter;
import com.wz.bigbear.Entity.PageList;
import com.wz.bigbear.Entity.ShopEntity;
import com.wz.bigbear.EventBus.RxBus;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.KeyboardStateObserver;
import com.wz.bigbear.Util.L;
import com.wz.bigbear.Util.LocationService;
import com.wz.bigbear.Util.MapGo;
import com.wz.bigbear.databinding.AcitivySearchBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity<AcitivySearchBinding> implements View.OnClickListener {

    /**
     * Key under which the bus subscription is registered and unregistered; senders must post to
     * this same string.
     */
    private final String Tag = "SearchActivity";
    private Observable<Integer> busObservable;

    private HomeAdapter homeAdapter;
    /**
     * Zero-based page index sent to the server; reset to 0 before any new search and incremented
     * by load-more.
     */
    private int page = 0;
    private int limit = 10;
    /**
     * Empty until the keyboard first hides, so a bus-triggered reload before that sends an empty
     * keyword.
     */
    private String keyword = "";

    private void upOb() {
        busObservable = RxBus.get().register(Tag, Integer.class);
        busObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // 1 restarts the current search from page 0 and 2 closes the screen; any other
                // value is ignored.
                switch (integer) {
                    case 1:
                        page = 0;
                        HttpList();
                        break;
                    case 2:
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same tag and observable as upOb, so the registration made there is the one
        // removed.
        RxBus.get().unregister(Tag, busObservable);
    }

    @Override
    public void init_view() {
        ImmersionBar.with(this).titleBarMarginTop(viewBinding.rlTitle).init();

        viewBinding.imgBack.setOnClickListener(this);

        rv();

        viewBinding.rel.setOnRefreshListener(refreshlayout -> {
            // HttpList clears this flag again because page is reset to 0, which re-enables
            // load-more for the fresh list.
            viewBinding.rel.setNoMoreData(true);
            // The 2000 ms argument delays closing the refresh indicator; the response handler also
            // calls finishRefresh() when data arrives.
            refreshlayout.finishRefresh(2000);
            page = 0;
            HttpList();
        });

        viewBinding.rel.setOnLoadMoreListener(refreshlayout -> {
            refreshlayout.finishLoadMore(2000);
            // Advanced before the request, so HttpList asks for the next page and its reply is
            // appended rather than replacing the list.
            page++;
            HttpList();
        });

        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
            }

            @Override
            public void onKeyboardHide() {
                // The trimmed text becomes the search term on every keyboard hide, even when
                // unchanged, so hiding the keyboard always reruns the search.
                keyword = viewBinding.etSearch.getText().toString().trim();
                // a new keyword starts from the first page
                page = 0;
                HttpList();
            }
        });
    }

    @Override
    public void init_data() {
        upOb();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    private void rv() {
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        homeAdapter = new HomeAdapter(mContext, new ArrayList<>());
        viewBinding.rv.setAdapter(homeAdapter);
        homeAdapter.setOnClickItem((view, position) -> {
            Intent intent = new Intent(mContext, DetailedActivity.class);
            // Looks up the clicked row by adapter position and passes its id as the "id" extra.
            intent.putExtra("id", homeAdapter.getItem(position).getId());
            startActivity(intent);
        });
    }

    private void HttpList() {
        // A first-page request clears any earlier end-of-list state so load-more works again.
        if (page == 0) viewBinding.rel.setNoMoreData(false);
        // When APP.lat is 0, both coordinates come from LocationService; otherwise they come from
        // APP.lat and APP.lng. MapGo.GoLat's result is then read with index 0 as latitude and
        // index 1 as longitude.
        double[] ints = MapGo.GoLat(APP.lat == 0 ? LocationService.latitude : APP.lat, APP.lat == 0 ? LocationService.longitude : APP.lng);
        HttpParams params = new HttpParams();
        params.put("lng", ints[1]);
        params.put("lat", ints[0]);
        params.put("page", page);
        params.put("limit", limit);
        params.put("keyword", keyword);
        HttpUtil.getInstance().Post(mContext, "https://api.points-mall.example/api/store/search", params, null, str -> {
            L.e("list", str);
            PageList<ShopEntity> entity = APP.gson.fromJson(str, new TypeToken<PageList<ShopEntity>>() {
            }.getType());
            viewBinding.rel.finishRefresh();
            viewBinding.rel.finishLoadMore();
            // Removes the empty-state background left by an earlier empty result before deciding
            // whether to show it again.
            viewBinding.rv.setBackgroundResource(R.color.transparent);
            if (entity.getList() != null && entity.getList().size() != 0) {
                // A short page marks the end: with limit 10, a reply of 7 items stops further
                // load-more, while exactly 10 leaves it enabled.
                if (entity.getList().size() < limit)
                    viewBinding.rel.finishLoadMoreWithNoMoreData();
                if (page == 0) homeAdapter.upData(entity.getList());
                else homeAdapter.addItem(entity.getList());
            } else {
                // Only an empty first page shows the empty-state background; an empty later page
                // keeps the rows already shown and just ends paging.
                if (page == 0) {
                    homeAdapter.upData(entity.getList());
                    viewBinding.rv.setBackgroundResource(R.drawable.bg_not_data);
                }
                viewBinding.rel.finishLoadMoreWithNoMoreData();
            }
        });
    }

}
