/*
 * Shows a modal dialog at 80% of the screen width that an outside tap does not close. Its text
 * view gets two tappable links, and each link opens WebActivity with a title and a URL.
 * onCreateView inflates the binding, and setUiBeforShow then builds the links and wires the
 * buttons, so it needs the binding to exist already. Either button passes its view to the optional
 * OnDialog listener and then dismisses the dialog.
 */
package com.wz.bigbear.Dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.wz.bigbear.Activity.WebActivity;
import com.wz.bigbear.databinding.DialogStartBinding;

public class StartDialog extends BaseDialog<StartDialog> implements View.OnClickListener {
    private OnDialog onDialog;
    private DialogStartBinding mBinding;

    public StartDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        setCanceledOnTouchOutside(false);
        mBinding = DialogStartBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    /**
     * Finds each bracketed marker in the text view's current text and attaches a click span over
     * it. The length 6 counts two brackets plus four characters, so a marker found at index 10
     * covers 10 to 16. Only the first occurrence is linked. A missing marker makes indexOf return
     * -1, which setSpan rejects.
     */
    private void text() {
        String infoText = mBinding.tvStart.getText().toString();
        SpannableStringBuilder spanableInfoAgreement2 = new SpannableStringBuilder(infoText);
        //设置部分文字点击事件
        ClickableSpan clickableSpanPrivacy = new TextAgreementClick();
        spanableInfoAgreement2.setSpan(clickableSpanPrivacy, infoText.indexOf("《服务协议》"), infoText.indexOf("《服务协议》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        clickableSpanPrivacy = new TextPrivacyClick();
        spanableInfoAgreement2.setSpan(clickableSpanPrivacy, infoText.indexOf("《隐私政策》"), infoText.indexOf("《隐私政策》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        mBinding.tvStart.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvStart.setText(spanableInfoAgreement2);
    }

    @Override
    public void setUiBeforShow() {
        text();
        mBinding.tvClose.setOnClickListener(this);
        mBinding.btSubmit.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Keeps the default link drawing but replaces its color and removes the underline. A tap
     * starts WebActivity with "title" and "url" extras, using the dialog's mContext.
     */
    private class TextAgreementClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#4d8ade"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("title", "服务协议");
            intent.putExtra("url", "https://www.app-site.example/service_agreement.html");
            mContext.startActivity(intent);
        }
    }

    /**
     * Same as TextAgreementClick except for the title and url extras.
     */
    private class TextPrivacyClick extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#4d8ade"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("url", "https://www.app-site.example/privacy_agreement.html");
            mContext.startActivity(intent);
        }
    }

    /**
     * Handles both tvClose and btSubmit, and the listener tells them apart by the view it
     * receives. The dialog closes whether or not a listener is set.
     */
    @Override
    public void onClick(View v) {
        if (onDialog != null) {
            onDialog.onClick(v);
        }
        dismiss();
    }

    /**
     * May stay null, in which case both buttons only dismiss.
     */
    public void setOnDialog(OnDialog onDialog) {
        this.onDialog = onDialog;
    }

    public interface OnDialog {
        void onClick(View view);
    }
}
