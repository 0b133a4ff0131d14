/*
 * Shows a full-width poster dialog that fetches the user's poster data for a city code each time
 * it is shown, then fills in the avatar, nickname and QR code. The user can save the whole poster
 * layout as an image or send it as an image through the WeChat Open SDK. The loading dialog ld is
 * built once in the constructor and passed to the request. The poster bitmap is captured from the
 * rl container on the first save or share and cached in bmp. HttpBill and dismiss both clear it,
 * so a fresh fetch or showing is captured anew.
 */
package com.wz.bigbear.Dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wz.bigbear.APP;
import com.wz.bigbear.Entity.BillEntity;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.L;
import com.wz.bigbear.Util.MyUtil;
import com.wz.bigbear.Util.SharePreferenceUtil;
import com.wz.bigbear.Util.SpName;
import com.wz.bigbear.Util.TM;
import com.wz.bigbear.databinding.DialogBillBinding;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.IOException;

public class BillDialog extends BaseDialog<BillDialog> implements View.OnClickListener {

    private DialogBillBinding mBinding;
    /**
     * Created and styled once in the constructor and handed to HttpUtil.Post for the poster
     * request; it is public, so callers can reach it.
     */
    public LoadingDialog ld;
    private IWXAPI api;
    private Bitmap bmp;

    public BillDialog(Context context) {
        super(context);
        ld = new LoadingDialog(context);
        ld.setLoadingText(context.getString(R.string.loading_text))
                .setSuccessText("加载成功")
                .setInterceptBack(false)
                .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                .setLoadStyle(0);
    }

    @Override
    public View onCreateView() {
        widthScale(1f);
        setCanceledOnTouchOutside(true);
        mBinding = DialogBillBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        mBinding.rlDownload.setOnClickListener(this);
        mBinding.rlVx.setOnClickListener(this);
        mBinding.rlPyq.setOnClickListener(this);

        HttpBill();
    }

    private void HttpBill() {
        // Clears any earlier snapshot so that a save or share after this refresh captures the
        // newly loaded poster rather than the previous one.
        bmp = null;
        HttpParams params = new HttpParams();
        // The live APP.adcode wins; when it is null or empty, the stored AD_CODE preference is
        // read instead, with "330300" passed as the default for that lookup.
        params.put("city", TextUtils.isEmpty(APP.adcode) ? SharePreferenceUtil.getString(mContext, SpName.AD_CODE, "330300")
                : APP.adcode);

        HttpUtil.getInstance().Post(mContext, "https://api.service.example/api/my/poster", params, ld,
                json -> {
                    // The response is parsed into BillEntity, and every field shown comes from its
                    // getUser() object.
                    BillEntity entity = APP.gson.fromJson(json, new TypeToken<BillEntity>() {
                    }.getType());
                    mBinding.imgHead.setImageURI(entity.getUser().getHead_icon());
                    mBinding.tvName.setText(entity.getUser().getNickname());
                    mBinding.imgCode.setImageURI(entity.getUser().getProgram_qrcode());
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        bmp = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.rl_download:
                save();
                break;
            case R.id.rl_pyq:
                share(1);
                break;
            case R.id.rl_vx:
                share(0);
                break;
        }
    }

    private void share(int i) {
        String appId = "WX_APP_ID_PLACEHOLDER"; // 填应用AppId
        api = WXAPIFactory.createWXAPI(mContext, appId, true);
        if (bmp == null) {
            // Captures the whole rl layout, not only the code image, so the image holds the
            // avatar, name and code exactly as shown at that moment.
            bmp = MyUtil.loadBitmapFromView(mBinding.rl);
        }
        WXImageObject imageObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = mContext.getString(R.string.app_name);
        req.message = msg;
        // 0 (from rl_vx) targets a single chat; any other value (rl_pyq passes 1) targets the
        // timeline.
        req.scene = i == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        req.userOpenId = SharePreferenceUtil.getString(mContext, SpName.OPENID);
        api.sendReq(req);
    }

    private void save() {
        if (bmp == null) {
            bmp = MyUtil.loadBitmapFromView(mBinding.rl);
        }
        try {
            // path only appears in the toast; saveFile gets its own file name string, so keep the
            // two in step.
            String path = APP.path + "我的海报";
            MyUtil.saveFile(bmp, "我的海报" + ".jpg");
            TM.showShort(mContext, "保存成功,保存地址" + path);
        } catch (IOException e) {
            e.printStackTrace();
            L.e("IOException", e.toString());
            TM.showShort(mContext, "保存失败");
        }
    }
}
