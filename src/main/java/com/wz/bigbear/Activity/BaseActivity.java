/*
 * Common base for screens. onCreate inflates the view binding named by the subclass's type
 * argument, sets up the status bar and a shared LoadingDialog, then calls init_view and init_data
 * in that order. Subclasses use viewBinding, mContext and ld from those hooks, for example to pass
 * ld to network calls. Helpers add runtime permission requests that remember permanent denials in
 * preferences, keyboard hiding on taps outside an EditText, a standard title bar and
 * activity-result registration.
 */
package com.wz.bigbear.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wz.bigbear.Dialog.AddressDialog;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.SharePreferenceUtil;
import com.wz.bigbear.Util.TM;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import io.reactivex.functions.Consumer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public Context mContext;
    public LoadingDialog ld;
    protected T viewBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the binding class from the direct superclass's type argument: AboutActivity
        // extends BaseActivity<ActivityAboutBinding>, which yields ActivityAboutBinding. A class
        // that extends such a subclass gets no ParameterizedType here, and the cast fails.
        final Class<T> clz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Generated binding classes have a static inflate(LayoutInflater), hence the null
            // receiver in invoke.
            Method inflate = clz.getDeclaredMethod("inflate", LayoutInflater.class);
            //noinspection unchecked
            viewBinding = (T) inflate.invoke(null, getLayoutInflater());
            setContentView(viewBinding.getRoot());
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // If inflate fails, its cause is thrown here rather than a later null viewBinding.
            throw new RuntimeException(e);
        }

        mContext = this;
        ImmersionBar.with(this).init();
        //网络加载
        ld = new LoadingDialog(this);
        // ld is built before init_view so subclasses can hand it to requests from their first
        // hook, as BindActivity does.
        ld.setLoadingText(getString(R.string.loading_text))
                .setSuccessText("加载成功")
                .setInterceptBack(false)
                .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                .setLoadStyle(0);
        // Both hooks run after viewBinding and mContext are set, so they may use them.
        init_view();
        init_data();
    }

    public interface PermissionsResult {
        void Result(int result);
    }

    /**
     * 权限申请
     *
     * @param name   权限字符
     * @param result 结果回调
     */
    public void Permissions(PermissionsResult result, String... name) {
        //先判断是否被永久拒绝了
        int n = 1;
        // A stored 1 under a permission's name marks it as permanently denied by an earlier call;
        // one such name reports -1 at once and skips the request entirely.
        for (String para : name) {
            if (SharePreferenceUtil.getInt(mContext, para) == 1) {
                n = 0;
                result.Result(-1);
                break;
            }
        }

        if (n == 1) {
            RxPermissions rxPermissions = new RxPermissions(BaseActivity.this);
            // The address dialog is shown whenever fine location is not yet granted, whichever
            // permissions were asked for.
            if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                dialogAddress();
            }
            // A one-element array lets the callback count grants. requestEach emits once per name,
            // and 1 is reported only when the count reaches name.length, so three names need three
            // grants.
            int[] perN = new int[]{0};
            rxPermissions.requestEach(name).subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) throws Exception {
                    if (permission.granted) {  //点击同意之后才被执行
                        perN[0]++;
                        //所有权限都已授予时才回调成功
                        if (name.length == perN[0]) {
                            result.Result(1);
                        }
                    } else {
                        // Each denied permission calls back separately, so a caller may receive
                        // several 0 or -1 results from one request.
                        if (permission.shouldShowRequestPermissionRationale) {  //没勾选不再询问，允许下次询问
                            result.Result(0);
                        } else {  //勾选了不再询问的情况，需要去引导
                            // Saving 1 here is what makes the early check above return -1 next
                            // time, without asking the system again.
                            SharePreferenceUtil.saveInt(mContext, permission.name, 1);
                            result.Result(-1);
                            TM.showShort(mContext, getString(R.string.open_permission));
                        }
                    }
                }
            });
        }
    }

    /**
     * 判断是否有软键盘，有则隐藏
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, and the event is passed on afterwards, so hiding the
        // keyboard does not consume the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 判断是否需要隐藏键盘
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // True when the touch lies outside the field's window rectangle, with edges counting
            // as outside. For example, a field at (100,200) sized 300x50 spans x 100-400 and y
            // 200-250, so a tap at (50,220) hides the keyboard.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        // Focus on a non-EditText, or no focus at all, never hides the keyboard.
        return false;
    }

    // 隐藏系统键盘
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public abstract void init_view();

    public abstract void init_data();

    /**
     * registerForActivityResult must be called while the activity is being set up, such as from
     * init_view or init_data, not after it has started; callers keep the returned launcher to
     * start activities.
     */
    public ActivityResultLauncher<Intent> myOnActivityResult(ActivityResultCallback<ActivityResult> activityResultCallback) {
        // 注册活动结果
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResultCallback);
    }

    /**
     * 隐藏底部虚拟按钮
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按钮
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            // On API levels strictly between Honeycomb and KitKat only the navigation bar is
            // hidden; at Honeycomb or lower neither branch applies.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            // From KitKat on, immersive full-screen flags hide both bars and let content lay out
            // beneath them, and the navigation bar is also made translucent.
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

    }

    /**
     * title
     *
     * @param title 标标题文字
     */
    public void title(boolean b, String title) {
        // The layout must contain rl_title, image_back and text_title; b only toggles the back
        // arrow, which finishes this activity when tapped.
        RelativeLayout rlTitle = findViewById(R.id.rl_title);
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(rlTitle).init();

        ImageView image_back = findViewById(R.id.image_back);
        TextView text_title = findViewById(R.id.text_title);

        if (b) {
            image_back.setVisibility(View.VISIBLE);
        } else {
            image_back.setVisibility(View.GONE);
        }
        text_title.setText(title);
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.image_back:
                        BaseActivity.this.finish();
                        break;
                }
            }
        });
    }

    private void dialogAddress() {
        new AddressDialog(mContext).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
