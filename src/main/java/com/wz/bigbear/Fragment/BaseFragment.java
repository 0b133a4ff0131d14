/*
 * Base for fragments that inflate the view binding named by the subclass's type argument, share
 * the host activity's loading dialog, and wrap permission requests and activity-result
 * registration. onCreateView builds the binding and caches the host activity, then
 * onViewStateRestored calls initData, the hook subclasses override to wire views once the binding
 * exists.
 */
package com.wz.bigbear.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wz.bigbear.Activity.BaseActivity;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.TM;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import io.reactivex.functions.Consumer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    protected T viewBinding;
    public LoadingDialog ld;
    public Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the binding class given as the type argument through its static inflate method
        Class cls = (Class) ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            Method method = cls.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            viewBinding = (T) method.invoke(null, inflater, container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Rethrown unchecked, so a binding class without a static inflate(LayoutInflater,
            // ViewGroup, boolean) crashes view creation.
            throw new RuntimeException(e);
        }
        mActivity = getActivity();
        // The host must be a BaseActivity; its loading dialog is reused rather than creating one
        // per fragment.
        ld = ((BaseActivity) mActivity).ld;
        return viewBinding.getRoot();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after the binding exists, and again on each later view-state restore.
        initData();
    }

    public void initData() {

    }

    /**
     * 启动其他页面
     *
     */
    public ActivityResultLauncher<Intent> myOnActivityResult(ActivityResultCallback<ActivityResult> callback) {
        // AndroidX requires registration before the fragment is started, so subclasses should
        // obtain the launcher early.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
    }


    public void Permissions(BaseActivity.PermissionsResult result, final String... name) {
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEach emits one Permission per name, so this counter tallies grants across
        // emissions; with two names, Result(1) fires only on the second grant.
        final int[] count = {0};
        rxPermission.requestEach(name).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    count[0]++;
                    if (name.length == count[0]) {
                        result.Result(1);
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    result.Result(0);
                    TM.showShort(mActivity, getString(R.string.open_permission) + permission.name);
                } else {
                    TM.showShort(mActivity, getString(R.string.open_permission) + permission.name);
                }
            }
        });
    }
}
