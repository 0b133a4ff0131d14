/*
 * Hosts the bottom-tab screen, where a RadioGroup swaps fragments in fl_home. Every tab but home
 * needs a saved token, or it redirects to WeLoginActivity. init_view runs start(), which sets up
 * the map SDK and stores a LocationService on APP. It then requests location permissions, starts
 * that service only when they are granted, and checks for an app update. init_data checks the home
 * tab and adds the first HomeFragment. fragmentTag, shared by switchContent and the tab listener,
 * names the fragment currently shown.
 */
package com.wz.bigbear.Activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.google.gson.reflect.TypeToken;
import com.king.app.updater.AppUpdater;
import com.lzy.okgo.model.HttpParams;
import com.wz.bigbear.APP;
import com.wz.bigbear.Entity.UpData;
import com.wz.bigbear.Fragment.BillFragment;
import com.wz.bigbear.Fragment.HomeFragment;
import com.wz.bigbear.Fragment.MyFragment;
import com.wz.bigbear.Fragment.OrderFragment;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.LocationService;
import com.wz.bigbear.Util.MyDialog;
import com.wz.bigbear.Util.MyUtil;
import com.wz.bigbear.Util.SharePreferenceUtil;
import com.wz.bigbear.Util.SpName;
import com.wz.bigbear.databinding.ActivityHomeBinding;

import java.io.File;

public class HomeActivity extends BaseActivity<ActivityHomeBinding> implements View.OnClickListener{
    private HomeFragment homeFragment;
    private LocationService locationService;
    @Override
    public void init_view() {
        start();
        Permissions(where -> {
            if(where == 1){
                // locat reads the LocationService created in start(), so start must run before the
                // permission callback.
                locat();
            }
        },Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION);
        viewBinding.rgHomeBottom.setOnCheckedChangeListener(new BottomTag());
        HttpUp();
    }

    @Override
    public void init_data() {
        viewBinding.rgHomeBottom.check(R.id.rbt_home);
        setDefaultFragment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }
    private void setDefaultFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        homeFragment = new HomeFragment();
        // Tagged "HomeFragment" to match fragmentTag's initial value, so the first switchContent
        // can find and hide it.
        transaction.add(R.id.fl_home, homeFragment, "HomeFragment");
        transaction.commit();
    }
    public String fragmentTag = "HomeFragment";
    /**
     * Hides the fragment named by fragmentTag, then shows the one already tagged tag, or adds the
     * passed instance if there is none. The passed instance is discarded when the tag is found.
     * Example: the first tap on the order tab adds an OrderFragment, and later taps only show it
     * again. Picking the current tab hides and then shows the same fragment, so it stays visible.
     */
    public void switchContent(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment now_fragment = fm.findFragmentByTag(fragmentTag);
        Fragment fragment1 = fm.findFragmentByTag(tag);
        FragmentTransaction transaction = fm.beginTransaction();
        if (fragment1 == null) {
            transaction.hide(now_fragment).add(R.id.fl_home, fragment, tag).commitAllowingStateLoss();
        } else {
            transaction.hide(now_fragment).show(fragment1).commitAllowingStateLoss();
        }
        // Records the new current tag so the next switch hides this fragment.
        fragmentTag = tag;
    }
    class BottomTag implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (i) {
                case R.id.rbt_home:
                    switchContent(new HomeFragment(), "HomeFragment");
                    break;
                case R.id.rbt_order:
                    // With an empty token, checking rbt_home again fires this listener once more
                    // for the home case before WeLoginActivity opens.
                    if (SharePreferenceUtil.getString(mContext, SpName.TOKEN).equals("")) {
                        setRg(R.id.rbt_home);
                        Intent intent = new Intent(mContext, WeLoginActivity.class);
                        startActivity(intent);
                    } else {
                        switchContent(new OrderFragment(), "OrderFragment");
                    }
                    break;
                case R.id.rbt_bill:
                    if (SharePreferenceUtil.getString(mContext, SpName.TOKEN).equals("")) {
                        setRg(R.id.rbt_home);
                        Intent intent = new Intent(mContext, WeLoginActivity.class);
                        startActivity(intent);
                    } else {
                        switchContent(new BillFragment(), "BillFragment");
                    }
                    break;
                case R.id.rbt_my:
                    if (SharePreferenceUtil.getString(mContext, SpName.TOKEN).equals("")) {
                        setRg(R.id.rbt_home);
                        Intent intent = new Intent(mContext, WeLoginActivity.class);
                        startActivity(intent);
                    } else {
                        switchContent(new MyFragment(), "MyFragment");
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 未授予定位权限时定位服务未启动
        if (locationService != null) {
            locationService.unregisterListener();
            locationService.stop();
        }
    }
    private void locat(){
        locationService = ((APP) getApplication()).locationService;
        locationService.registerListener();
        locationService.start();
    }
    @Override
    public void onBackPressed() {
        MyDialog.Dialog_Two(mContext, "是否退出程序？", () -> {
            finish();
            // Back leaves only through this dialog, because super.onBackPressed is never called
            // and System.exit ends the whole process after finish.
            System.exit(0);
        });
    }

    public void setRg(int id) {
        viewBinding.rgHomeBottom.check(id);
    }
    //检查更新
    private void HttpUp(){
        HttpParams params = new HttpParams();
        HttpUtil.getInstance().Post(mContext, "https://api.service.example/api/index/version", params, null, s -> {
            UpData upData = APP.gson.fromJson(s,new TypeToken<UpData>(){}.getType());
            // Prompts only when the installed version code is lower, for example 3 < 4; an equal
            // or higher code shows nothing. Confirming hands ANDROID_URL to AppUpdater.
            if(MyUtil.getVersionCode(mContext)<upData.getWeb_config().getANDROID_MAX_VERSION()){
                MyDialog.MaterialDialogDefault(mContext, upData.getWeb_config().getAPP_UPDATE_CONTENT(), () -> {
                    new AppUpdater.Builder(mContext)
                            .setUrl(upData.getWeb_config().getANDROID_URL())
                            .build()
                            .start();
                });
            }
        });
    }
    private void start() {
        // Privacy consent is set before initialize and before the LocationService is built, so
        // both run after it.
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        // 初始化地图SDK
        SDKInitializer.initialize(getApplicationContext());
        // 设置返回的定位结果坐标系
        SDKInitializer.setCoordType(CoordType.BD09LL);
        LocationClient.setAgreePrivacy(true);
        //百度定位
        ((APP) getApplication()).locationService = new LocationService(getApplicationContext());
        String path = MyUtil.getSDPath();

        // APP.path is set only when an SD path exists; mkdirs also creates any missing parent
        // folders.
        if (path != null) {
            APP.path = path + "/BigBear/";
            File filePath = new File(APP.path);
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
        }
    }
}
