/*
 * Sets up the process before any activity runs. A static block registers default pull-to-refresh
 * header and footer builders. onCreate then initializes OkGo, a shared Gson, Fresco, the
 * loading-dialog style and the crash handler, in that order. Between those steps, HttpErr uploads
 * any error text left in preferences. The static fields hold state that activities read and write
 * directly, such as APP.gson for parsing responses.
 */
package com.wz.bigbear;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.Util.CrashHandler;
import com.wz.bigbear.Util.LocationService;
import com.wz.bigbear.Util.SharePreferenceUtil;
import com.wz.bigbear.Util.SpName;
import com.xiasuhuei321.loadingdialog.manager.StyleManager;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

/***
 * 自定义Application
 */
public class APP extends Application {

    /**
     * These static fields last for the process and are visible to any class in the app; they start
     * empty or zero on each new launch.
     */
    public static String userId = "";                                               //用户id
    public static String RegistrationID;
    public static String path = "";

    public static String version = "";                                              //版本号

    public static int userType;
    public static Gson gson;
    public static String kt_url = "";

    public static String VXCODE;                                                    //微信CODE

    public static double lat;
    public static double lng;

    static {
        // Runs when the class loads, so the defaults are in place before any SmartRefreshLayout is
        // inflated; a layout without its own header gets a ClassicsHeader with white and c04 as
        // primary colors.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.white, R.color.c04);
                return new ClassicsHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // REFRESH_FOOTER_NOTHING is static, so blanking it here changes the no-more-data
                // text of every ClassicsFooter, not only this one.
                ClassicsFooter.REFRESH_FOOTER_NOTHING = "";                            //全局设置状态文字
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    public LocationService locationService;
    public static String adcode;
    public static String cityName;

    @Override
    public void onCreate() {
        super.onCreate();
        /***
         * 网络初始化
         */
        OkGo.getInstance().init(this);                          //OKHTTPUtil
        // Assigned here rather than at declaration, so APP.gson stays null until this onCreate
        // runs; activities parse responses with it afterwards.
        gson = new Gson();

        /***
         * 上传报错信息
         */
        HttpErr();

        /***
         * Fresco初始化
         */
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).experiment().setNativeCodeDisabled(true).build());

        /***
         * 网络加载初始化
         */
        lingDialog();

        CrashHandler.getInstance().init(getApplicationContext());
    }

    private void HttpErr() {
        // Error text is kept under SpName.ERR; an empty string means nothing is waiting to be
        // sent.
        String json = SharePreferenceUtil.getString(this, SpName.ERR);
        if (!json.equals("")) {
            HttpParams params = new HttpParams();
            params.put("json", json);
            HttpUtil.getInstance().Post(this, "https://api.service.example/api/test/androidbug", params, null, s -> {
                // The text is cleared only inside the response callback, so if that callback never
                // runs the text stays and is posted again on the next launch.
                SharePreferenceUtil.saveString(this, SpName.ERR, "");
            });
        }
    }

    /*******
     * 网络加载
     *
     *******/
    private void lingDialog() {
        // Installed as the global LoadingDialog style before any activity builds its own dialog in
        // BaseActivity.onCreate.
        StyleManager styleManager = new StyleManager();
        styleManager.Anim(false)
                .repeatTime(0)
                .contentSize(-1)
                .intercept(true);
        LoadingDialog.initStyle(styleManager);
    }
}
