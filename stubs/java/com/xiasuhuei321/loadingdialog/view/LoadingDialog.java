// Stand-in for LoadingDialog's com.xiasuhuei321.loadingdialog.view.LoadingDialog: a plain Dialog with a
// ProgressBar and the loading text, shown by show() and closed by close().
package com.xiasuhuei321.loadingdialog.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xiasuhuei321.loadingdialog.manager.StyleManager;

public class LoadingDialog {
    public enum Speed {SPEED_ONE, SPEED_TWO}

    private static StyleManager sStyle = new StyleManager();

    private final Dialog mDialog;
    private final TextView mText;

    public LoadingDialog(Context context) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(!sStyle.interceptBack);

        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        int size = sStyle.contentSize > 0 ? sStyle.contentSize : (int) (48 * density);
        box.addView(new ProgressBar(context), new LinearLayout.LayoutParams(size, size));
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setPadding(0, pad / 2, 0, 0);
        box.addView(mText);
        mDialog.setContentView(box);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public static void initStyle(StyleManager style) {
        if (style != null) sStyle = style;
    }

    public LoadingDialog setLoadingText(String text) {
        mText.setText(text);
        return this;
    }

    /** Text of the finished state; the stand-in has none (close() just closes). */
    public LoadingDialog setSuccessText(String text) {
        return this;
    }

    /** true keeps the back key from closing the dialog. */
    public LoadingDialog setInterceptBack(boolean interceptBack) {
        mDialog.setCancelable(!interceptBack);
        return this;
    }

    /** Animation speed; the ProgressBar has its own. */
    public LoadingDialog setLoadSpeed(Speed speed) {
        return this;
    }

    /** 0 ring, 1 line; the stand-in always shows a ProgressBar. */
    public LoadingDialog setLoadStyle(int style) {
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void close() {
        if (mDialog.isShowing()) mDialog.dismiss();
    }
}
