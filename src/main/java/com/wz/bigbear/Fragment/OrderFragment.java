/*
 * Shows the user's orders as a paged list with three type tabs, pull-to-refresh, load-more and
 * cancellation. The shared fields page, limit and type make up every list request. A tab change, a
 * refresh, a cancel or bus code 0 resets page to 0 and replaces the list, and load-more increments
 * page and appends. HttpList decides from each response's size whether more pages exist and
 * whether to show the empty-state background.
 */
package com.wz.bigbear.Fragment;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.wz.bigbear.APP;
import com.wz.bigbear.Activity.Detailed2Activity;
import com.wz.bigbear.Adapter.OrderAdapter;
import com.wz.bigbear.Entity.OrderEntity;
import com.wz.bigbear.Entity.PageList;
import com.wz.bigbear.EventBus.RxBus;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.L;
import com.wz.bigbear.Util.MyDialog;
import com.wz.bigbear.Util.TM;
import com.wz.bigbear.databinding.FragmentOrderBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class OrderFragment extends BaseFragment<FragmentOrderBinding> {
    private final String Tag = "OrderFragment";
    private Observable<Integer> busEvents;

    /**
     * page starts at 0 and counts loaded pages, limit is the page size sent to the server, and
     * type (1 to 3) follows the selected tab.
     */
    private int page = 0, limit = 10, type = 1;
    private OrderAdapter orderAdapter;

    private void upOb() {
        busEvents = RxBus.get().register(Tag, Integer.class);
        busEvents.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Only code 0 is handled: it reloads the list from the first page, and
                        // other codes are ignored.
                        switch (integer) {
                            case 0:
                                page = 0;
                                HttpList();
                                break;
                        }
                    }
                });

    }

    @Override
    public void initData() {
        super.initData();
        upOb();
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(viewBinding.rg).init();
        // Checking rbt1 fires the listener at once, which sets type to 1 and requests the first
        // page.
        viewBinding.rg.setOnCheckedChangeListener(new Tag());
        viewBinding.rg.check(R.id.rbt1);
        rv();
        viewBinding.rel.setOnRefreshListener(refreshLayout -> {
            // Marks no more data while the refresh runs; HttpList clears the flag again because
            // page is reset to 0.
            viewBinding.rel.setNoMoreData(true);
            refreshLayout.finishRefresh(2000);
            page = 0;
            HttpList();
        });
        viewBinding.rel.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(2000);
            // Moves to the next page before the request, and HttpList appends that page's items
            // instead of replacing the list.
            page++;
            HttpList();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter's timers are cancelled when the fragment is destroyed, before the bus
        // subscription is released.
        orderAdapter.cancelAllTimers();
        RxBus.get().unregister(Tag, busEvents);
    }

    private void rv() {
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        orderAdapter = new OrderAdapter(mActivity, new ArrayList<>());
        viewBinding.rv.setAdapter(orderAdapter);
        orderAdapter.setOnClickItem((view, position) -> {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    MyDialog.Dialog_Two(mActivity, "是否确定取消该订单？", () -> {
                        // Looks up the order id when the user confirms, using the position from
                        // the click.
                        HttpCancel(orderAdapter.getItem(position).getId());
                    });
                    break;
                case R.id.rl:
                    Intent intent1 = new Intent(mActivity, Detailed2Activity.class);
                    intent1.putExtra("id", orderAdapter.getItem(position).getId());
                    startActivity(intent1);
                    break;
            }
        });
    }

    /**
     * Switches the order type tab, enlarges the selected tab's text and reloads the list.
     */
    class Tag implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Every tab is first reset to the x28 size, and the branch below then enlarges only
            // the checked one to x32.
            float x28 = getResources().getDimensionPixelSize(R.dimen.x28);
            viewBinding.rbt3.setTextSize(TypedValue.COMPLEX_UNIT_PX, x28);
            viewBinding.rbt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, x28);
            viewBinding.rbt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, x28);


            switch (i) {
                case R.id.rbt1:
                    type = 1;
                    viewBinding.rbt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    break;
                case R.id.rbt2:
                    type = 2;
                    viewBinding.rbt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    break;
                case R.id.rbt3:
                    type = 3;
                    viewBinding.rbt3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
            }

            // Any tab change starts again from the first page of the newly selected type.
            page = 0;
            HttpList();
        }
    }

    private void HttpList() {
        // A first-page request clears the no-more-data state left by an earlier last page or by
        // the refresh handler.
        if (page == 0) {
            viewBinding.rel.setNoMoreData(false);
        }
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("limit", limit);
        params.put("type", type);
        HttpUtil.getInstance().Post(mActivity, "https://api.service.example/api/order/order_list", params, null, result -> {
            L.e("list", result);
            PageList<OrderEntity> pageList = APP.gson.fromJson(result, new TypeToken<PageList<OrderEntity>>() {
            }.getType());
            viewBinding.rel.finishRefresh();
            viewBinding.rel.finishLoadMore();
            // Clears the empty-state background on every response; it is set again below only when
            // the first page comes back empty.
            viewBinding.rv.setBackgroundResource(R.color.transparent);
            // An empty or null list on the first page replaces the adapter data and shows the
            // empty-state drawable. On a later page, the items already loaded are kept. Either
            // way, load-more is closed.
            if (null == pageList.getList() || pageList.getList().size() == 0) {
                if (page == 0) {
                    orderAdapter.upData(pageList.getList());

                    viewBinding.rv.setBackgroundResource(R.drawable.bg_not_data);
                }
                viewBinding.rel.finishLoadMoreWithNoMoreData();
                return;
            }
            // A short page means it is the last one. With limit 10, a response of 7 orders stops
            // load-more but the 7 orders are still shown.
            if (pageList.getList().size() < limit) {
                viewBinding.rel.finishLoadMoreWithNoMoreData();
            }
            if (page == 0) {
                orderAdapter.upData(pageList.getList());
            } else {
                orderAdapter.addItem(pageList.getList());
            }
        });
    }


    private void HttpCancel(int id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        // On success, shows a toast and reloads from the first page, so the cancelled order's new
        // state replaces the whole list.
        HttpUtil.getInstance().Post(mActivity, "https://api.service.example/api/order/cancel", params, null, result -> {

            TM.showShort(mActivity, "取消成功");
            page = 0;
            HttpList();

        });
    }
}
