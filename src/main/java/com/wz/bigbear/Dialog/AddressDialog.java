/*
 * Shows a dialog at 90% width, with no background dimming, that closes on an outside tap; onClick
 * passes the clicked view to the OnDialog callback set through setOnDialog and then dismisses.
 */
package com.wz.bigbear.Dialog;

import android.content.Context;
import android.view.View;

import com.flyco.dialog.widget.base.TopBaseDialog;
import com.wz.bigbear.databinding.DialogAddressBinding;

public class AddressDialog extends TopBaseDialog<AddressDialog> implements View.OnClickListener {

    private DialogAddressBinding mBinding;
    private OnDialog onDialog;

    public AddressDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.9f);
        setCanceledOnTouchOutside(true);
        dimEnabled(false);
        mBinding = DialogAddressBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * This class attaches no listeners itself, so onClick runs only when other code registers the
     * dialog on a view. Without a callback the forward is skipped, but the dialog is still
     * dismissed.
     */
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
