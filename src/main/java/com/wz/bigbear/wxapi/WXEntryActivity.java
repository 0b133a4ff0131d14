/*
 * Receives WeChat SDK callbacks. It hands the intent to the SDK, which calls onReq or onResp. A
 * successful login answer stores its auth code in APP.VXCODE and posts it on RxBus under
 * "WeLoginActivity". The activity finishes after any answer, or at once when the intent is not
 * from WeChat.
 */
package com.wz.bigbear.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wz.bigbear.APP;
import com.wz.bigbear.EventBus.RxBus;

/**
 * 微信回调: a successful auth answer posts its code to "WeLoginActivity".
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The true argument makes the SDK check the calling app's signature.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // Not an answer from WeChat: nothing to wait for.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent keeps getIntent() consistent with the one being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only successful login answers pass; cancel, deny and other response types just close the
        // screen.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            APP.VXCODE = ((SendAuth.Resp) baseResp).code;
            // Reaches only subjects registered under this tag; if none exist yet, the post is
            // lost, but APP.VXCODE still holds the code.
            RxBus.get().post("WeLoginActivity", APP.VXCODE);
        }
        // Finished in every case, so the screen never stays visible.
        finish();
    }
}
