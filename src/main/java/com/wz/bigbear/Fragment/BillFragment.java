/*
 * Shows a poster with the user's avatar, nickname and QR code, fetched for a city, and lets it be
 * saved as an image or shared to a WeChat chat or the timeline. initData subscribes to an RxBus
 * channel keyed by the fragment's tag, wires the three buttons and loads the poster; a bus value
 * of 0 reloads it. The poster bitmap is captured from the layout lazily on the first save or share
 * and cleared on each reload, so later exports reflect fresh data. onDestroy unregisters the bus
 * subscription.
 */
package com.wz.bigbear.Fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wz.bigbear.APP;
import com.wz.bigbear.Entity.BillEntity;
import com.wz.bigbear.EventBus.RxBus;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.L;
import com.wz.bigbear.Util.MyUtil;
import com.wz.bigbear.Util.SharePreferenceUtil;
import com.wz.bigbear.Util.SpName;
import com.wz.bigbear.Util.TM;
import com.wz.bigbear.databinding.FragmentBillBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.lang.reflect.Type;

public class BillFragment extends BaseFragment<FragmentBillBinding> implements View.OnClickListener {
    private Bitmap bmp;
    private IWXAPI api;
    private final String Tag = "BillFragment";
    /**
     * Kept so onDestroy can unregister this same observable from RxBus.
     */
    private Observable<Integer> ob;
    private String city;

    private void upOb() {
        ob = RxBus.get().register(Tag, Integer.class);
        ob.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Only 0 triggers a reload; any other value is ignored.
                if (integer == 0) {
                    HttpBill();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(Tag, ob);
    }

    @Override
    public void initData() {
        super.initData();
        upOb();
        city = SharePreferenceUtil.getString(mActivity, SpName.AD_CODE, "330300");
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(viewBinding.tvTitle).init();
        // Clears the avatar until the request supplies a new one.
        viewBinding.imgHead.setImageURI("");
        viewBinding.rlDownload.setOnClickListener(this);
        viewBinding.rlVx.setOnClickListener(this);
        viewBinding.rlPyq.setOnClickListener(this);
        HttpBill();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_download:
                save();
                break;
            case R.id.rl_vx:
                share(0);
                break;
            case R.id.rl_pyq:
                share(1);
                break;
        }
    }

    private void HttpBill() {
        // Dropping the cached bitmap forces the next save or share to capture the refreshed
        // layout.
        bmp = null;
        HttpParams params = new HttpParams();
        // Prefers the in-memory APP.adcode and falls back to the stored area code, with a fixed
        // default when none was saved.
        params.put("city", TextUtils.isEmpty(APP.adcode) ? SharePreferenceUtil.getString(mActivity, SpName.AD_CODE, "330300") : APP.adcode);
        HttpUtil.getInstance().Post(mActivity, "https://api.vendor.example/api/my/poster", params, ld, s -> {
            Type type = new TypeToken<BillEntity>() {
            }.getType();
            // The user object supplies the avatar URL, nickname and mini-program QR code URL shown
            // on the poster.
            BillEntity entity = APP.gson.fromJson(s, type);
            viewBinding.imgHead.setImageURI(entity.getUser().getHead_icon());
            viewBinding.tvName.setText(entity.getUser().getNickname());
            viewBinding.imgCode.setImageURI(entity.getUser().getProgram_qrcode());
        });
    }

    private void share(int circle) {
        api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID", true);
        // Captures the poster container as a bitmap only if none is cached since the last reload.
        if (bmp == null) {
            bmp = MyUtil.loadBitmapFromView(viewBinding.rl);
        }
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = getString(R.string.app_name);
        req.message = msg;
        // circle 0 sends to a chat session; any other value posts to the timeline.
        req.scene = circle == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // The open id stored in preferences identifies the user for the share request.
        req.userOpenId = SharePreferenceUtil.getString(mActivity, SpName.OPENID);

        api.sendReq(req);
    }


    private void save() {
        // Writing the file needs storage permission; the callback receives 1 only when it is
        // granted, and otherwise nothing is saved.
        Permissions(i -> {
            if (i == 1) {
                if (bmp == null) {
                    bmp = MyUtil.loadBitmapFromView(viewBinding.rl);
                }
                try {
                    // path only feeds the success toast; the file itself is written by
                    // MyUtil.saveFile under the given file name.
                    String path = APP.path + "我的海报";
                    MyUtil.saveFile(bmp, "我的海报.jpg");
                    TM.showShort(mActivity, "保存成功,保存地址" + path);
                } catch (IOException e) {
                    e.printStackTrace();
                    L.e("IOException", e.toString());
                    TM.showShort(mActivity, "保存失败");
                }

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

}
