/*
 * Points-mall goods list in a two-column grid, paged by pull-to-refresh and load-more, with each
 * cell opening ShopDetailedActivity for its item id. It loads the first page directly from
 * init_view and sends only page and limit. HttpList shares the page field with both listeners:
 * page 0 replaces the grid and later pages append. A reply shorter than limit, or an empty one,
 * ends load-more.
 */
package com.wz.bigbear.Activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.wz.bigbear.APP;
import com.wz.bigbear.Adapter.ShopAdapter;
import com.wz.bigbear.Entity.PageList;
import com.wz.bigbear.Entity.Shop2Entity;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.L;
import com.wz.bigbear.databinding.ActivityShopBinding;

import java.util.ArrayList;

public class ShopActivity extends BaseActivity<ActivityShopBinding> implements View.OnClickListener {

    private ShopAdapter shopAdapter;
    /**
     * Zero-based; reset to 0 by refresh and incremented by load-more before each request.
     */
    private int page = 0;
    private int limit = 10;

    @Override
    public void init_view() {
        title(true, "积分商场");
        rv();
        viewBinding.rel.setOnRefreshListener(refreshlayout -> {
            // Cleared again in HttpList because page is reset to 0, which re-enables load-more for
            // the reloaded list.
            viewBinding.rel.setNoMoreData(true);
            refreshlayout.finishRefresh(2000);
            page = 0;
            HttpList();
        });
        viewBinding.rel.setOnLoadMoreListener(refreshlayout -> {
            refreshlayout.finishLoadMore(2000);
            page++;
            HttpList();
        });
        // Runs after rv(), so the response handler has shopAdapter to fill.
        HttpList();
    }

    @Override
    public void init_data() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void rv() {
        // Span count 2 lays items out two per row.
        viewBinding.rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        shopAdapter = new ShopAdapter(mContext, new ArrayList<>());
        viewBinding.rv.setAdapter(shopAdapter);
        shopAdapter.setOnClickItem((view, position) -> {
            Intent intent = new Intent(mContext, ShopDetailedActivity.class);
            intent.putExtra("id", shopAdapter.getItem(position).getId());
            startActivity(intent);
        });
    }

    private void HttpList() {
        if (page == 0) viewBinding.rel.setNoMoreData(false);
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("limit", limit);
        HttpUtil.getInstance().Post(mContext, "https://api.points-mall.example/api/goods/list", params, null, str -> {
            L.e("list", str);
            PageList<Shop2Entity> entity = APP.gson.fromJson(str, new TypeToken<PageList<Shop2Entity>>() {
            }.getType());
            viewBinding.rel.finishRefresh();
            viewBinding.rel.finishLoadMore();
            viewBinding.rv.setBackgroundResource(R.color.transparent);
            if (entity.getList() != null && entity.getList().size() != 0) {
                // With limit 10, a reply of 4 items is the last page; 10 items keeps load-more on.
                if (entity.getList().size() < limit)
                    viewBinding.rel.finishLoadMoreWithNoMoreData();
                if (page == 0) shopAdapter.upData(entity.getList());
                else shopAdapter.addItem(entity.getList());
            } else {
                // An empty first page clears the grid and shows the empty-state background; an
                // empty later page leaves the current items and only stops paging.
                if (page == 0) {
                    shopAdapter.upData(entity.getList());
                    viewBinding.rv.setBackgroundResource(R.drawable.bg_not_data);
                }
                viewBinding.rel.finishLoadMoreWithNoMoreData();
            }
        });
    }

}
