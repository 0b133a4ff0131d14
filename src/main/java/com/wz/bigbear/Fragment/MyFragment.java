/*
 * Shows the signed-in user's profile page: it fetches the profile from the server, fills the
 * header, money and counter views, and sends taps on cards and grid cells to other screens or
 * dialogs. initData registers a bus listener, sets up the grid and click handlers, then makes the
 * first profile request. Each successful response replaces the cached userEntity, and the group QR
 * dialog reads that cached value. Other screens can post integer codes on the bus under this
 * fragment's tag to reload the profile or switch the host's bottom tab.
 */
package com.wz.bigbear.Fragment;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.wz.bigbear.APP;
import com.wz.bigbear.Activity.AboutActivity;
import com.wz.bigbear.Activity.CjActivity;
import com.wz.bigbear.Activity.HomeActivity;
import com.wz.bigbear.Activity.IntegralActivity;
import com.wz.bigbear.Activity.InviteActivity;
import com.wz.bigbear.Activity.LogoutActivity;
import com.wz.bigbear.Activity.RedActivity;
import com.wz.bigbear.Activity.SJRZActivity;
import com.wz.bigbear.Activity.ShopActivity;
import com.wz.bigbear.Activity.WDFXActivity;
import com.wz.bigbear.Adapter.MyAdapter;
import com.wz.bigbear.Dialog.AddKfDialog;
import com.wz.bigbear.Dialog.AddQunDialog;
import com.wz.bigbear.Entity.UserEntity;
import com.wz.bigbear.EventBus.RxBus;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.FormatHelper;
import com.wz.bigbear.Util.MyDialog;
import com.wz.bigbear.Util.SharePreferenceUtil;
import com.wz.bigbear.Util.SpName;
import com.wz.bigbear.databinding.FragmentMyBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * The host activity must be a HomeActivity, because the bus handler and the logout confirmation
 * cast mActivity to it to change the selected tab.
 */
public class MyFragment extends BaseFragment<FragmentMyBinding> implements View.OnClickListener {
    /**
     * The same key is passed to RxBus when registering and when unregistering, so both calls must
     * use this value.
     */
    private final String Tag = "MyFragment";
    private Observable<Integer> busEvents;
    /**
     * Stays null until the first profile response arrives, and each later response replaces it.
     */
    private UserEntity userEntity;
    private MyAdapter myAdapter;

    public MyFragment() {
        // The adapter is only created here; rv() attaches it to the RecyclerView and sets its
        // click handler.
        myAdapter = new MyAdapter(mActivity);
    }


    /**
     * Subscribes to integer codes posted under Tag and handles them on the main thread because
     * they touch views. Code 0 reloads the profile, 1 selects the bill tab in HomeActivity and 2
     * selects the home tab; any other value is ignored.
     */
    private void upOb() {
        busEvents = RxBus.get().register(Tag, Integer.class);
        busEvents.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        switch (integer) {
                            case 0:
                                HttpUser();
                                break;
                            case 1:
                                ((HomeActivity) mActivity).setRg(R.id.rbt_bill);
                                break;
                            case 2:
                                ((HomeActivity) mActivity).setRg(R.id.rbt_home);
                                break;
                        }
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the subscription created in upOb using the same tag, so the bus stops
        // delivering events once the fragment is destroyed.
        RxBus.get().unregister(Tag, busEvents);
    }

    @Override
    public void initData() {
        super.initData();
        // The listener is registered before the first request, so a reload posted while that
        // request is in flight is still handled.
        upOb();
        rv();
        viewBinding.tvDetailed1.setOnClickListener(this);
        viewBinding.tvDetailed2.setOnClickListener(this);
        viewBinding.tvIntegral.setOnClickListener(this);
        viewBinding.rlVx.setOnClickListener(this);
        viewBinding.rlZfb.setOnClickListener(this);
        viewBinding.tvIntegral.setOnClickListener(this);
        // The profile is a single page, so only pull-to-refresh is enabled.
        viewBinding.rel.setEnableLoadMore(false);
        viewBinding.rel.setOnRefreshListener(refreshLayout -> {
            // The indicator closes after 2000 ms at the latest; HttpUser also closes it as soon as
            // a response arrives.
            refreshLayout.finishRefresh(2000);
            HttpUser();
        });
        HttpUser();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_vx:
                dialogAddQun();
                break;
            case R.id.rl_zfb:
                startActivity(new Intent(mActivity, InviteActivity.class));
                break;
            case R.id.tv_detailed1:
                intent = new Intent(mActivity, WDFXActivity.class);
                // Passes the balance text exactly as displayed (already formatted), not the raw
                // number from the entity.
                intent.putExtra("money", viewBinding.tvMoney.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_detailed2:
                startActivity(new Intent(mActivity, InviteActivity.class));
                break;
            case R.id.tv_integral:
                startActivity(new Intent(mActivity, IntegralActivity.class));
                break;
        }
    }

    private void rv() {
        // Four columns, so the eight handled positions fill two rows. Positions 0 to 7 each map to
        // a screen or dialog, and any other position does nothing.
        viewBinding.rv.setLayoutManager(new GridLayoutManager(mActivity, 4));
        viewBinding.rv.setAdapter(myAdapter);
        myAdapter.setOnClickItem((view, position) -> {
            switch (position) {
                case 0:
                    startActivity(new Intent(mActivity, SJRZActivity.class));
                    break;
                case 1:
                    startActivity(new Intent(mActivity, RedActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(mActivity, ShopActivity.class));
                    break;
                case 3:
                    startActivity(new Intent(mActivity, CjActivity.class));
                    break;
                case 4:
                    dialogAddKf();
                    break;
                case 5:
                    startActivity(new Intent(mActivity, AboutActivity.class));
                    break;
                case 6:
                    startActivity(new Intent(mActivity, LogoutActivity.class));
                    break;
                case 7:
                    // After confirmation, the stored token is overwritten with an empty string and
                    // the host switches back to the home tab.
                    MyDialog.Dialog_Two(mActivity, "是否退出账号", () -> {
                        SharePreferenceUtil.saveString(mActivity, SpName.TOKEN, "");
                        ((HomeActivity) mActivity).setRg(R.id.rbt_home);
                    });
                    break;
            }


        });
    }

    private void dialogAddKf() {
        new AddKfDialog(mActivity).show();
    }

    /**
     * Posts the city and agency to the user-info endpoint and, on success, parses the JSON into
     * userEntity and fills every profile view from it.
     */
    private void HttpUser() {
        HttpParams params = new HttpParams();
        // The runtime APP.adcode is used when it is non-empty. Otherwise the saved AD_CODE is
        // used, and "330300" only when nothing is saved. For example, an empty adcode with nothing
        // saved sends city=330300.
        params.put("city", TextUtils.isEmpty(APP.adcode) ? SharePreferenceUtil.getString(mActivity, SpName.AD_CODE, "330300") : APP.adcode);
        // Falls back to agency 1 when no agency id has been saved.
        params.put("agency_id", SharePreferenceUtil.getInt(mActivity, SpName.agency_id, 1));
        HttpUtil.getInstance().Post(mActivity, "https://api.service.example/api/my/userinfo", params, ld, result -> {
            // Ends the pull-to-refresh animation as soon as the data arrives instead of waiting
            // for the 2000 ms timeout.
            viewBinding.rel.finishRefresh();
            userEntity = APP.gson.fromJson(result, new TypeToken<UserEntity>() {
            }.getType());
            viewBinding.imgHead.setImageURI(userEntity.getUser().getHead_icon());
            viewBinding.tvName.setText(userEntity.getUser().getNickname());
            viewBinding.tvPhone.setText(userEntity.getUser().getPhone());
            // The cash value fills both tvMoney and tvFx, while tvSy shows the balance; all three
            // pass through FormatHelper.decimalTo2Bit_S.
            viewBinding.tvMoney.setText(FormatHelper.decimalTo2Bit_S(userEntity.getUser().getCash()));
            viewBinding.tvFx.setText(FormatHelper.decimalTo2Bit_S(userEntity.getUser().getCash()));
            viewBinding.tvSy.setText(FormatHelper.decimalTo2Bit_S(userEntity.getUser().getBalance()));
            viewBinding.tvTy.setText("" + userEntity.getUser().getLeague_member());
            viewBinding.tvDd.setText("" + userEntity.getUser().getLeague_member_order());
            viewBinding.tvIntegral.setText("积分余额: " + userEntity.getUser().getPoints());
            // Stores the service QR code URL globally so other screens can read it from APP.
            APP.kt_url = userEntity.getWeb_config().getService_qrcode();

            SpannableStringBuilder ss1;
            String a1 = "团员完成 " + userEntity.getTywc() + "单";
            ss1 = new SpannableStringBuilder(a1);
            ForegroundColorSpan span1 = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.c04));
            // Colors from offset 5 to the end of the text. For a count of 3 the text is 10
            // characters long, so offsets 5 to 9 (the "3" and the unit) are colored.
            ss1.setSpan(span1, 5, a1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            viewBinding.tvZfb1.setText(ss1);

            SpannableStringBuilder ss2;
            String a2 = "无套路获得 " + userEntity.getWtlhd() + "元";

            ss2 = new SpannableStringBuilder(a2);
            // Uses the same span object and the same start offset 5 as the first label, and colors
            // up to the end of the second string.
            ss2.setSpan(span1, 5, a2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            viewBinding.tvZfb2.setText(ss2);
        });
    }

    private void dialogAddQun() {
        // The dialog needs the QR code from the profile, so taps before it loads are ignored.
        if (userEntity == null) return;
        new AddQunDialog(mActivity, userEntity.getGroup_qrcode()).show();
    }
}
