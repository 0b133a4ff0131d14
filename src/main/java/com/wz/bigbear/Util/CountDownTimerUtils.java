/*
 * Countdown for a verification-code button. It disables the view as soon as it is built, shows
 * whole seconds left on each tick, and restores the original label and re-enables it when the
 * count ends. The caller must still call start().
 */
package com.wz.bigbear.Util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时: the button shows the seconds left and stays disabled until the end.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView mTextView;
    private final CharSequence mText;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        // The label is captured before any tick overwrites it, so onFinish can put it back.
        this.mText = textView.getText();
        // Disabled at construction, not at start(), so the button is locked even before the first
        // tick.
        mTextView.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Reasserted on every tick, so the view stays locked even if something re-enabled it in
        // between.
        mTextView.setEnabled(false);
        // Integer division truncates, e.g. 59999 ms shows "59秒后重新获取".
        mTextView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        // Restores the exact CharSequence captured in the constructor, including any spans.
        mTextView.setText(mText);
        mTextView.setEnabled(true);
    }
}
