/*
 * Shows the signed-in user's invitation summary and team list and offers a share dialog. Start-up
 * and each pull-to-refresh fire two independent requests. HttpData fills the summary labels, and
 * HttpList loads a page of team members into the adapter. The shared page field decides whether
 * the list is replaced or appended to. The share button asks for a storage permission before it
 * opens the dialog.
 */
package com.wz.bigbear.Activity;

import android.Manifest;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.wz.bigbear.APP;
import com.wz.bigbear.Adapter.InviteAdapter;
import com.wz.bigbear.Dialog.BillDialog;
import com.wz.bigbear.Entity.MyYqEntity;
import com.wz.bigbear.Entity.PageList;
import com.wz.bigbear.Entity.TeamEntity;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.FormatHelper;
import com.wz.bigbear.Util.L;
import com.wz.bigbear.databinding.ActivityLinviteBinding;

import java.util.ArrayList;

public class InviteActivity extends BaseActivity<ActivityLinviteBinding> implements View.OnClickListener {

    /**
     * Created by rv() with an empty list; init_view calls rv() before either request, so the
     * HttpList callback always finds it set.
     */
    private InviteAdapter inviteAdapter;
    /**
     * Page index sent as "page"; when it is 0 the adapter contents are replaced and the
     * no-more-data flag is cleared.
     */
    private int page = 0;
    /**
     * Page size sent as "limit"; a shorter response ends loading, e.g. 37 items < 100 calls
     * finishLoadMoreWithNoMoreData.
     */
    private int limit = 100;
    private MyYqEntity myYqEntity;

    @Override
    public void init_view() {
        title(true, "我的邀请");
        viewBinding.btShare.setOnClickListener(this);
        rv();
        // Load-more is off, so only pull-to-refresh reloads data.
        viewBinding.rel.setEnableLoadMore(false);
        viewBinding.rel.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // HttpList resets the flag set here to false, because page is 0 when it runs.
                viewBinding.rel.setNoMoreData(true);
                // Closes the refresh header after a 2000 ms delay, even if the requests are still
                // running; each callback also calls finishRefresh.
                refreshLayout.finishRefresh(2000);
                page = 0;
                HttpData();
                HttpList();
            }
        });
        HttpData();
        HttpList();
    }

    @Override
    public void init_data() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_share) {
            BillDialog();
        }
    }


    private void rv() {
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        inviteAdapter = new InviteAdapter(mContext, new ArrayList<>());
        viewBinding.rv.setAdapter(inviteAdapter);
    }

    private void HttpData() {
        HttpParams params = new HttpParams();
        HttpUtil.getInstance().Post(mContext, "https://api.shop.example/api/my/invite", params, ld, result -> {
            viewBinding.rel.finishRefresh();
            myYqEntity = APP.gson.fromJson(result, new TypeToken<MyYqEntity>() {
            }.getType());
            // Cash and day are formatted by FormatHelper; the order and member counts are turned
            // into text by appending "".
            viewBinding.tvMoney.setText(FormatHelper.decimalTo2Bit_S(myYqEntity.getData().getCash()));
            viewBinding.tvDay.setText(FormatHelper.decimalTo2Bit_S(myYqEntity.getData().getDay()));
            viewBinding.tvOrder.setText(myYqEntity.getData().getLeague_member_order() + "");
            viewBinding.tvMember.setText(myYqEntity.getData().getLeague_member() + "");
            // Reward index i maps to tv1..tv4; entries past index 3 match no case and are skipped,
            // and labels for missing entries keep their text.
            for (int i = 0; i < myYqEntity.getData().getReward().size(); i++) {
                String Reward = myYqEntity.getData().getReward().get(i);
                switch (i) {
                    case 0:
                        viewBinding.tv1.setText(Reward);
                        break;
                    case 1:
                        viewBinding.tv2.setText(Reward);
                        break;
                    case 2:
                        viewBinding.tv3.setText(Reward);
                        break;
                    case 3:
                        viewBinding.tv4.setText(Reward);
                        break;
                }
            }
        });

    }

    private void HttpList() {
        if (page == 0) {
            viewBinding.rel.setNoMoreData(false);
        }
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("limit", limit);
        HttpUtil.getInstance().Post(mContext, "https://api.shop.example/api/my/invite_team", params, null, result -> {
            L.e("list", result);
            PageList<TeamEntity> pageList = APP.gson.fromJson(result, new TypeToken<PageList<TeamEntity>>() {
            }.getType());
            viewBinding.rel.finishRefresh();
            viewBinding.rel.finishLoadMore();
            // The background is reset before each result so the no-data drawable from an earlier
            // empty load does not linger.
            viewBinding.rv.setBackgroundResource(R.color.transparent);
            if (pageList.getList() == null || pageList.getList().size() == 0) {
                // Only an empty first page clears the adapter and shows the no-data background; an
                // empty later page keeps the items already shown.
                if (page == 0) {
                    inviteAdapter.upData(pageList.getList());
                    viewBinding.rv.setBackgroundResource(R.drawable.bg_not_data);
                }
                viewBinding.rel.finishLoadMoreWithNoMoreData();
                return;
            }


            if (pageList.getList().size() < limit) {
                viewBinding.rel.finishLoadMoreWithNoMoreData();
            }
            // Page 0 replaces the list through upData; other pages append through addItem.
            if (page == 0) {
                inviteAdapter.upData(pageList.getList());
            } else {
                inviteAdapter.addItem(pageList.getList());
            }
        });
    }


    private void BillDialog() {
        // 1 means the permission was granted
        Permissions(result -> {
            if (result == 1) {
                new BillDialog(mContext).show();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
