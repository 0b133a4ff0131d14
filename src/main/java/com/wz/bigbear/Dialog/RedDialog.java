/*
 * Shows a non-cancelable dialog at 90% width that presents a platform offer from a
 * ShopDetailedEntity: the maximum discount, platform name and platform image. The submit text and
 * the close icon share one onClick, which passes the view to OnDialog and dismisses. The callback
 * therefore has to check the view id to tell the two apart.
 */
package com.wz.bigbear.Dialog;

import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.wz.bigbear.Entity.ShopDetailedEntity;
import com.wz.bigbear.databinding.DialogRedBinding;

public class RedDialog extends BaseDialog<RedDialog> implements View.OnClickListener {
    private DialogRedBinding mBinding;
    private OnDialog onDialog;
    private ShopDetailedEntity shopDetailedEntity;

    public RedDialog(Context context, ShopDetailedEntity shopDetailedEntity) {
        super(context);
        this.shopDetailedEntity = shopDetailedEntity;
    }

    @Override
    public View onCreateView() {
        widthScale(0.9f);
        setCanceledOnTouchOutside(false);
        mBinding = DialogRedBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        // Builds two lines; a max discount of 5 gives "最高优惠\n5元". getData() must be non-null here.
        mBinding.tvMoney.setText("最高优惠\n" + shopDetailedEntity.getData().getMax_discount() + "元");
        mBinding.tvType.setText(shopDetailedEntity.getData().getPlatform_name());
        mBinding.imgType.setImageURI(shopDetailedEntity.getData().getPlatform_img());

        mBinding.tvSubmit.setOnClickListener(this);
        mBinding.imgClose.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Runs for both tvSubmit and imgClose; without a callback, either tap just closes the
        // dialog.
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
