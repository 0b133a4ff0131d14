/*
 * Shows a dialog sized to 80% of screen width and 50% of its height that closes on an outside tap;
 * its content is inflated from the activity_main layout binding, and it sets no data or listeners
 * before showing.
 */
package com.wz.bigbear.Dialog;

import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.wz.bigbear.databinding.ActivityMainBinding;

public class MyBleDialog extends BaseDialog<MyBleDialog> {

    private ActivityMainBinding mBinding;

    public MyBleDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        heightScale(0.5f);
        setCanceledOnTouchOutside(true);
         mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
