/*
 * Shows a non-cancelable notice at 80% width, colours fixed character ranges of its four layout
 * texts, and reports the user's choice. setUiBeforShow recolours the texts and then wires the
 * three buttons. onClick maps the text close button to index 1 and the submit button to index 2
 * for the OnDialog callback. The close icon dismisses without calling it.
 */
package com.wz.bigbear.Dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.flyco.dialog.widget.base.BaseDialog;
import com.wz.bigbear.R;
import com.wz.bigbear.databinding.DialogNotify2Binding;

public class NotifyDialog extends BaseDialog<NotifyDialog> implements View.OnClickListener {

    private DialogNotify2Binding mBinding;
    private OnDialog onDialog;

    public NotifyDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        setCanceledOnTouchOutside(false);
        mBinding = DialogNotify2Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        text1();
        text2();
        text3();
        text4();
        mBinding.imgClose.setOnClickListener(this);
        mBinding.tvClose.setOnClickListener(this);
        mBinding.btSubmit.setOnClickListener(this);
    }

    private void text1() {
        // Colours characters 0 to 7 (end index 8 is exclusive) with text_333; tv1 must hold at
        // least 8 characters or setSpan throws.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(mBinding.tv1.getText().toString());
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_333)), 0,
                8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tv1.setText(spannableString);
    }

    private void text2() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(mBinding.tv2.getText().toString());
        // The span covers the last 11 characters: a 30-character text gives start 19 and end 30.
        // The text must be at least 11 characters long.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_333)),
                mBinding.tv2.getText().toString().length() - 11,
                mBinding.tv2.getText().toString().length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tv2.setText(spannableString);
    }

    private void text3() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(mBinding.tv3.getText().toString());
        // Colours characters 4 through 34 with c04, so tv3 needs at least 35 characters.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c04)), 4,
                35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tv3.setText(spannableString);
    }

    private void text4() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(mBinding.tv4.getText().toString());
        // The last 10 characters turn c04: a 25-character text gives the range 15 to 25.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c04)),
                mBinding.tv4.getText().toString().length() - 10,
                mBinding.tv4.getText().toString().length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tv4.setText(spannableString);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Callers can tell a close-icon dismissal (no callback) from the two text choices (1 and
        // 2).
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_close:
                if (onDialog != null) {
                    onDialog.onClick(1);
                }
                dismiss();
                break;
            case R.id.bt_submit:
                if (onDialog != null) {
                    onDialog.onClick(2);
                }
                dismiss();
                break;
        }
    }

    public void setOnDialog(OnDialog onDialog) {
        this.onDialog = onDialog;
    }

    public interface OnDialog {
        void onClick(int index);
    }
}
