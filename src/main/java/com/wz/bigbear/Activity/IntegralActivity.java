/*
 * Lists point records page by page from the points/list endpoint inside a pull-to-refresh layout.
 * The refresh and load-more listeners and HttpList share page and limit: refresh resets page to 0
 * and load-more increments it. HttpList replaces the adapter's data for page 0 and appends for
 * later pages. An empty page, or one shorter than limit, marks the end.
 */
package com.wz.bigbear.Activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.wz.bigbear.APP;
import com.wz.bigbear.Adapter.IntegralAdapter;
import com.wz.bigbear.Entity.IntegralEntity;
import com.wz.bigbear.Entity.PageList;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.L;
import com.wz.bigbear.databinding.ActivityIntegralBinding;

import java.util.ArrayList;

public class IntegralActivity extends BaseActivity<ActivityIntegralBinding> implements View.OnClickListener{
    /**
     * page is zero-based. limit is both the request size and the threshold used to spot the last
     * page.
     */
    private int page = 0,limit = 10;
    private IntegralAdapter integralAdapter;
    @Override
    public void init_view() {
        title(true,"积分明细");
        rv();
        viewBinding.rel.setOnRefreshListener(refreshLayout -> {
            // HttpList clears this flag again because page is 0, so together the two calls reset
            // the no-more-data state before reloading.
            viewBinding.rel.setNoMoreData(true);
            // The response callback also finishes both indicators, so they end when the response
            // arrives or after 2000 ms.
            refreshLayout.finishRefresh(2000);
            page = 0;
            HttpList();
        });
        viewBinding.rel.setOnLoadMoreListener(refreshLayout -> {
            //加载完成
            refreshLayout.finishLoadMore(2000);
            page++;
            HttpList();

        });
        HttpList();
    }

    @Override
    public void init_data() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }
    private void rv(){
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        integralAdapter = new IntegralAdapter(mContext,new ArrayList<>());
        viewBinding.rv.setAdapter(integralAdapter);
    }
    //明细
    private void HttpList(){
        if(page==0){
            viewBinding.rel.setNoMoreData(false);
        }
        HttpParams params = new HttpParams();
        params.put("page",page);
        params.put("limit",limit);
        HttpUtil.getInstance().Post(mContext, "https://api.service.example/api/points/list", params, null, s -> {
            L.e("list",s);
            PageList<IntegralEntity> pageEntity = APP.gson.fromJson(s,new TypeToken<PageList<IntegralEntity>>(){}.getType());
            viewBinding.rel.finishRefresh();
            viewBinding.rel.finishLoadMore();
            viewBinding.rv.setBackgroundResource(R.drawable.bg_w_r);
            // An empty or null first page still goes to upData and shows the empty background,
            // while an empty later page only ends loading.
            if(pageEntity.getList() == null||pageEntity.getList().size() == 0){//没有更多数据了
                if(page == 0){
                    integralAdapter.upData(pageEntity.getList());
                    viewBinding.rv.setBackgroundResource(R.drawable.bg_not_data);
                }
                viewBinding.rel.finishLoadMoreWithNoMoreData();//设置数据全部加载完毕
            }else{//还有更多数据
                // Example with 23 records: pages 0 and 1 return 10 each, and page 2 returns 3 <
                // 10, so load-more stops after those 3 are appended.
                if (pageEntity.getList().size() < limit) {
                    viewBinding.rel.finishLoadMoreWithNoMoreData();//设置数据全部加载完毕
                }
                if(page == 0){
                    integralAdapter.upData(pageEntity.getList());
                }else {
                    integralAdapter.addItem(pageEntity.getList());
                }
            }

        });
    }
}
