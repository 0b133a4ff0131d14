/*
 * Opens a published WeChat mini program page through the WeChat OpenSDK.
 */
package com.wz.bigbear.uikit;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信工具
 */
public class VxUtil {

    /**
     * 打开微信小程序
     *
     * @param origid 小程序原始id
     * @param path   页面路径
     */
    public static void goMin(Context context, String origid, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // The OpenSDK takes the mini program's original id in userName.
        req.userName = origid;
        req.path = path;
        // Opens the release build, not the trial or development one.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
