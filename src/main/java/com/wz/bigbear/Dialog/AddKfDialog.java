/*
 * Builds a dialog at 80 percent width from an inflated binding in onCreateView, then
 * setUiBeforShow loads the image at APP.kt_url into the image view and makes the close icon
 * dismiss the dialog.
 */
package com.wz.bigbear.Dialog;

import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.wz.bigbear.APP;
import com.wz.bigbear.databinding.DialogAddkfBinding;

/**
 * 客服弹窗: shows the customer-service QR code kept in APP.kt_url.
 */
public class AddKfDialog extends BaseDialog<AddKfDialog> {
    /**
     * Assigned only in onCreateView, and setUiBeforShow dereferences it, so calling setUiBeforShow
     * first would throw a NullPointerException.
     */
    private DialogAddkfBinding mBinding;

    public AddKfDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        mBinding = DialogAddkfBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        mBinding.sdv.setImageURI(APP.kt_url);
        mBinding.ivClose.setOnClickListener(v -> dismiss());
    }
}
