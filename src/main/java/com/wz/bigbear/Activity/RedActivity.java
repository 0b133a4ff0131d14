/*
 * Lists red packets under three tabs, each mapping to a status value sent to the list endpoint.
 * Checking a tab, pulling to refresh and loading more all reset or move page and call HttpList,
 * whose callback replaces the adapter's rows and updates the refresh layout. Tapping any row posts
 * 2 to RxBus under "MyFragment" and closes the screen.
 */
package com.wz.bigbear.Activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.wz.bigbear.APP;
import com.wz.bigbear.Adapter.RedAdapter;
import com.wz.bigbear.Entity.PageList;
import com.wz.bigbear.Entity.RedEntity;
import com.wz.bigbear.EventBus.RxBus;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.L;
import com.wz.bigbear.databinding.ActivityRedBinding;

import java.util.ArrayList;

public class RedActivity extends BaseActivity<ActivityRedBinding> implements View.OnClickListener {
    /**
     * status is 1, 2 or 3 for the three tabs; page goes to 0 on refresh or tab change and up by
     * one on load more.
     */
    private int page = 0, limit = 10, status = 1;
    private RedAdapter redAdapter;

    @Override
    public void init_view() {
        title(true, "星光红包");
        // The listener is set before check() so that checking rbt1 fires it, which sets status to
        // 1 and makes the first request; init_data therefore has nothing left to do.
        viewBinding.rg.setOnCheckedChangeListener(new Tag());
        viewBinding.rg.check(R.id.rbt1);
        rv();
        viewBinding.rel.setOnRefreshListener(refreshLayout -> {
            // No-more-data is set here and cleared again at the start of HttpList, because page is
            // 0 at that point.
            viewBinding.rel.setNoMoreData(true);
            refreshLayout.finishRefresh(2000);
            page = 0;
            HttpList();
        });
        viewBinding.rel.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(2000);
            page++;
            HttpList();
        });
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
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        redAdapter = new RedAdapter(mContext, new ArrayList<>());
        viewBinding.rv.setAdapter(redAdapter);
        redAdapter.setOnClickItem((view, position) -> {
            // Every row does the same thing, whatever its position: it sends 2 to whatever listens
            // on "MyFragment" and closes this screen.
            RxBus.get().post("MyFragment", 2);
            finish();
        });
    }

    private void HttpList() {
        if (page == 0) {
            viewBinding.rel.setNoMoreData(false);
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("status", status);
        HttpUtil.getInstance().Post(mContext, "https://api.shop.example/api/redpacket/list", httpParams, null, message -> {
            L.e("list", message);
            PageList<RedEntity> pageList = APP.gson.fromJson(message, new TypeToken<PageList<RedEntity>>() {
            }.getType());

            viewBinding.rel.finishRefresh();
            viewBinding.rel.finishLoadMore();
            // The background is reset before each result so the empty-data picture from an earlier
            // empty reply does not linger.
            viewBinding.rv.setBackgroundResource(R.color.transparent);
            // A null or empty list is still passed to upData, so the old rows are cleared, and the
            // empty-data picture is shown.
            if (pageList.getList() == null || pageList.getList().size() == 0) {
                redAdapter.upData(pageList.getList());
                viewBinding.rv.setBackgroundResource(R.drawable.bg_not_data);
                viewBinding.rel.finishLoadMoreWithNoMoreData();
                return;
            } else {
                // Both branches mark no more data after every reply, so load-more stops after one
                // response until a refresh or tab change clears the flag.
                viewBinding.rel.finishLoadMoreWithNoMoreData();
            }
            // upData receives only this reply's rows, so each response replaces the list instead
            // of adding to it.
            redAdapter.upData(pageList.getList());
        });
    }


    class Tag implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // All three tabs drop back to x28, and only the checked one is raised to x32, so only
            // one tab is ever enlarged.
            float x28 = getResources().getDimensionPixelSize(R.dimen.x28);
            viewBinding.rbt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, x28);
            viewBinding.rbt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, x28);
            viewBinding.rbt3.setTextSize(TypedValue.COMPLEX_UNIT_PX, x28);

            switch (checkedId) {
                case R.id.rbt1:
                    status = 1;
                    viewBinding.rbt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    break;
                case R.id.rbt2:
                    status = 2;
                    viewBinding.rbt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    break;
                case R.id.rbt3:
                    status = 3;
                    viewBinding.rbt3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    break;
            }
            page = 0;
            HttpList();
        }
    }
}
