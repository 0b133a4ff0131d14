/*
 * Shows a non-cancelable dialog at 90% width with the image and title from the CarryEntity's info
 * object; tapping the rl area passes the view to the OnDialog callback, if one is set, and then
 * dismisses.
 */
package com.wz.bigbear.Dialog;

import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.wz.bigbear.Entity.CarryEntity;
import com.wz.bigbear.databinding.DialogQdRedBinding;

public class QdRedDialog extends BaseDialog<QdRedDialog> implements View.OnClickListener {
    private DialogQdRedBinding mBinding;
    private OnDialog onDialog;
    private CarryEntity carryEntity;

    public QdRedDialog(Context context, CarryEntity carryEntity) {
        super(context);
        this.carryEntity = carryEntity;
    }

    @Override
    public View onCreateView() {
        widthScale(0.9f);
        setCanceledOnTouchOutside(false);
        mBinding = DialogQdRedBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        // carryEntity and its getInfo() result are dereferenced directly, so both must be non-null
        // when the dialog is shown.
        mBinding.img.setImageURI(carryEntity.getInfo().getImg());
        mBinding.tv.setText(carryEntity.getInfo().getTitle());

        mBinding.rl.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (onDialog != null) {
            onDialog.onClick(v);
        }
        dismiss();
    }

    public void setOnDialog(OnDialog onDialog) {
        this.onDialog = onDialog;
    }

    public interface OnDialog {
        void onClick(View v);
    }
}
