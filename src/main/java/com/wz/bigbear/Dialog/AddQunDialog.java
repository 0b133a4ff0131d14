/*
 * Shows a non-cancelable dialog at 80% of screen width that displays a QR code image from the URL
 * given to the constructor. The user can save that image to a file, or send it as an image through
 * the WeChat Open SDK to a chat or to the timeline. setUiBeforShow wires the four click targets
 * and sends a POST whose response is ignored. The bitmap is taken from the code image once, cached
 * in bmp for both save and share, and cleared on dismiss so the next showing captures the view
 * again.
 */
package com.wz.bigbear.Dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wz.bigbear.APP;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.L;
import com.wz.bigbear.Util.MyUtil;
import com.wz.bigbear.Util.SharePreferenceUtil;
import com.wz.bigbear.Util.SpName;
import com.wz.bigbear.Util.TM;
import com.wz.bigbear.databinding.DialogAddqunBinding;

import java.io.IOException;

public class AddQunDialog extends BaseDialog<AddQunDialog> implements View.OnClickListener {

    private DialogAddqunBinding mBinding;
    private String urlCode;
    private IWXAPI api;
    /**
     * Snapshot of imgCode, filled lazily by share or save and reset to null in dismiss; both
     * actions reuse it, so repeated taps capture the view only once.
     */
    private Bitmap bmp;

    public AddQunDialog(Context context, String urlCode) {
        super(context);
        this.urlCode = urlCode;
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        // Tapping outside does not close this dialog; only the close icon does.
        setCanceledOnTouchOutside(false);
        mBinding = DialogAddqunBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        L.e("urlCode", urlCode);
        // share and save snapshot this view, so the saved or sent image is whatever this view
        // shows at the moment of the tap.
        mBinding.imgCode.setImageURI(urlCode);

        mBinding.imgClose.setOnClickListener(this);
        mBinding.rlDownload.setOnClickListener(this);
        mBinding.rlVx.setOnClickListener(this);
        mBinding.rlPyq.setOnClickListener(this);

        // Sent every time the dialog is shown, with no loading dialog and an empty callback, so
        // its result never changes the UI.
        HttpAddNum();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Dropping the cached bitmap makes the next share or save capture the view again.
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

    /**
     * i picks the scene: 0 sends to a single chat and any other value to the timeline (rl_vx
     * passes 0, rl_pyq passes 1). A new IWXAPI is created on every call and stored in api.
     */
    private void share(int i) {
        String appId = "WX_APP_ID_PLACEHOLDER"; // 填应用AppId
        api = WXAPIFactory.createWXAPI(mContext, appId, true);
        if (bmp == null) {
            bmp = MyUtil.loadBitmapFromView(mBinding.imgCode);
        }
        WXImageObject imageObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = mContext.getString(R.string.app_name);
        req.message = msg;
        req.scene = i == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        req.userOpenId = SharePreferenceUtil.getString(mContext, SpName.OPENID);
        api.sendReq(req);
    }

    private void save() {
        if (bmp == null) {
            bmp = MyUtil.loadBitmapFromView(mBinding.imgCode);
        }
        try {
            // path is used only in the success toast; the file name handed to saveFile is built
            // separately, so the two must be changed together.
            String path = APP.path + "分享群";
            MyUtil.saveFile(bmp, "分享群" + ".jpg");
            TM.showShort(mContext, "保存成功,保存地址" + path);
        } catch (IOException e) {
            e.printStackTrace();
            L.e("IOException", e.toString());
            TM.showShort(mContext, "保存失败");
        }
    }

    private void HttpAddNum() {
        HttpParams params = new HttpParams();
        HttpUtil.getInstance().Post(mContext, "https://api.service.example/api/prize/join_group", params, null,
                response -> {
                });
    }
}
