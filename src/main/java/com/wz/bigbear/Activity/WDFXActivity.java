/*
 * Cashback list for the user, split into three tabs by order status, with the amount passed in as
 * the "money" extra shown above it. The tab listener sets order_status, enlarges the selected
 * tab's text and reloads from page 0; refresh and load-more reuse that status. HttpList posts
 * page, limit and order_status and fills the adapter. Page 0 replaces the list, later pages
 * append, and a short or empty reply ends load-more.
 */
package com.wz.bigbear.Activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.wz.bigbear.APP;
import com.wz.bigbear.Adapter.WDFXAdapter;
import com.wz.bigbear.Entity.CashEntity;
import com.wz.bigbear.Entity.PageList;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.L;
import com.wz.bigbear.databinding.ActivityWdfxBinding;

import java.util.ArrayList;

public class WDFXActivity extends BaseActivity<ActivityWdfxBinding> implements View.OnClickListener {

    private WDFXAdapter wdfxAdapter;
    private int page = 0;
    private int limit = 10;
    /**
     * Status filter for the current tab, sent with every request; rbt1 maps to 0, rbt2 to 2 and
     * rbt3 to 1.
     */
    private int order_status = 0;

    @Override
    public void init_view() {
        title(true, "我的返现");
        viewBinding.rg.setOnCheckedChangeListener(new Tag());
        // Selecting rbt1 goes through the listener set above; when this changes the checked
        // button, it sets order_status to 0 and requests page 0.
        viewBinding.rg.check(R.id.rbt1);
        rv();
        viewBinding.rel.setOnRefreshListener(refreshlayout -> {
            // Cleared again in HttpList since page becomes 0, so load-more is re-enabled after the
            // reload.
            viewBinding.rel.setNoMoreData(true);
            refreshlayout.finishRefresh(2000);
            page = 0;
            HttpList();
        });
        viewBinding.rel.setOnLoadMoreListener(refreshlayout -> {
            refreshlayout.finishLoadMore(2000);
            // Keeps the current order_status, so the next page continues the selected tab's list.
            page++;
            HttpList();
        });
    }

    @Override
    public void init_data() {
        // Shown as received, with no formatting.
        viewBinding.tvMoney.setText(getIntent().getStringExtra("money"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void rv() {
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        wdfxAdapter = new WDFXAdapter(mContext, new ArrayList<>());
        viewBinding.rv.setAdapter(wdfxAdapter);
    }

    private void HttpList() {
        if (page == 0) viewBinding.rel.setNoMoreData(false);
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("limit", limit);
        params.put("order_status", order_status);
        HttpUtil.getInstance().Post(mContext, "https://api.points-mall.example/api/my/cash", params, null, str -> {
            L.e("list", str);
            PageList<CashEntity> entity = APP.gson.fromJson(str, new TypeToken<PageList<CashEntity>>() {
            }.getType());
            viewBinding.rel.finishRefresh();
            viewBinding.rel.finishLoadMore();
            viewBinding.rv.setBackgroundResource(R.color.transparent);
            if (entity.getList() != null && entity.getList().size() != 0) {
                // With limit 10, 3 items mean the last page; 10 items leave load-more enabled.
                if (entity.getList().size() < limit)
                    viewBinding.rel.finishLoadMoreWithNoMoreData();
                if (page == 0) wdfxAdapter.upData(entity.getList());
                else wdfxAdapter.addItem(entity.getList());
            } else {
                // An empty first page empties the list and shows the empty-state background; an
                // empty later page only ends paging.
                if (page == 0) {
                    wdfxAdapter.upData(entity.getList());
                    viewBinding.rv.setBackgroundResource(R.drawable.bg_not_data);
                }
                viewBinding.rel.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /**
     * Handles tab changes: it resets text sizes, marks the chosen tab and restarts the list for
     * its status.
     */
    class Tag implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Every tab is first reset to x28, rounded to whole pixels, so the previously selected
            // one shrinks back; the chosen tab is then set to the unrounded x32 size.
            float x28 = getResources().getDimensionPixelSize(R.dimen.x28);
            viewBinding.rbt3.setTextSize(TypedValue.COMPLEX_UNIT_PX, x28);
            viewBinding.rbt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, x28);
            viewBinding.rbt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, x28);
            switch (checkedId) {
                case R.id.rbt1:
                    order_status = 0;
                    viewBinding.rbt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    break;
                case R.id.rbt2:
                    order_status = 2;
                    viewBinding.rbt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    break;
                case R.id.rbt3:
                    order_status = 1;
                    viewBinding.rbt3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    break;
            }
            // Page restarts at 0 so results for the new status replace the old list instead of
            // being appended to it.
            page = 0;
            HttpList();
        }
    }

}
