/*
 * Splash screen that decides between a first-launch dialog and a timed jump to HomeActivity. A
 * stored int of 0 under SpName.ONE means first launch. In that case the dialog's submit button
 * saves 1 and navigates after 2000 ms, while its close button just finishes. Later launches skip
 * the dialog and navigate after the same delay. Helpers for map SDK setup, storage folder creation
 * and starting location updates are also defined here.
 */
package com.wz.bigbear.Activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.wz.bigbear.APP;
import com.wz.bigbear.Dialog.StartDialog;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.LocationService;
import com.wz.bigbear.Util.MyUtil;
import com.wz.bigbear.Util.SharePreferenceUtil;
import com.wz.bigbear.Util.SpName;
import com.wz.bigbear.databinding.ActivityStartBinding;

import java.io.File;

public class StartActivity extends BaseActivity<ActivityStartBinding> implements View.OnClickListener {

    /**
     * Created on the thread that builds the activity, so delayed navigation runs on that thread's
     * looper.
     */
    private Handler handler = new Handler();

    @Override
    public void init_view() {
        // 0 means the flag was never saved; the dialog path writes 1, so later launches take the
        // else branch.
        if (SharePreferenceUtil.getInt(mContext, SpName.ONE) == 0) {
            dialogStart();
        } else {
            handler.postDelayed(() -> {
                startActivity(new Intent(mContext, HomeActivity.class));
                finish();
            }, 2000);
        }
    }

    private void dialogStart() {
        StartDialog dialog = new StartDialog(mContext);
        dialog.setOnDialog((view) -> {
            switch (view.getId()) {
                case R.id.bt_submit:
                    // Saved before the delay, so the choice is kept even if the app is left during
                    // the 2000 ms wait.
                    SharePreferenceUtil.saveInt(mContext, SpName.ONE, 1);
                    handler.postDelayed(() -> {
                        startActivity(new Intent(mContext, HomeActivity.class));
                        finish();
                    }, 2000);
                    break;
                case R.id.tv_close:
                    finish();
                    break;
            }
        });
        dialog.show();
    }

    @Override
    public void init_data() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private LocationService locationService;

    private void locat() {
        // Reads the LocationService that start() stores on APP, so start() has to run first.
        locationService = ((APP) getApplication()).locationService;
        locationService.registerListener();
        locationService.start();
    }

    private void start() {
        // Privacy consent is given to both the map SDK and LocationClient, and initialize comes
        // after setAgreePrivacy.
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        SDKInitializer.initialize(getApplicationContext());
        SDKInitializer.setCoordType(CoordType.BD09LL);
        LocationClient.setAgreePrivacy(true);
        //初始化位置
        ((APP) getApplication()).locationService = new LocationService(getApplicationContext());
        String p = MyUtil.getSDPath();
        // When no SD path is found, APP.path is left as it was and no folder is made.
        if (p != null) {
            APP.path = p + "/BigBear/";
            File f = new File(APP.path);
            if (!f.exists()) {
                f.mkdirs();
            }
        }
    }

}
