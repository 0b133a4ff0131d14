// Stand-in for FlycoDialog's com.flyco.dialog.widget.internal.BaseAlertDialog: title, content and 1 or 2 buttons
// (left/right, or the single middle one) that call their OnBtnClickL, or dismiss when none is set.
package com.flyco.dialog.widget.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {
    protected String mTitle = "温馨提示";
    protected boolean mIsTitleShow = true;
    protected int mTitleGravity = Gravity.CENTER_VERTICAL;
    protected String mContent;
    protected int mContentGravity = Gravity.CENTER_VERTICAL;
    protected int mContentTextColor = Color.parseColor("#383838");
    protected int mBgColor = Color.WHITE;
    protected float mCornerRadius = 3;
    protected int mDividerColor = Color.parseColor("#DCDCDC");
    protected int mBtnNum = 2;
    protected String[] mBtnTexts = {"取消", "确定"};
    protected float[] mBtnTextSizes = {15f, 15f};
    protected int[] mBtnTextColors = {Color.parseColor("#8a000000"), Color.parseColor("#8a000000")};
    protected int mBtnPressColor = Color.parseColor("#E3E3E3");
    private OnBtnClickL[] mListeners = {};

    public BaseAlertDialog(Context context) {
        super(context);
        widthScale(0.88f);
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(mBgColor);
        bg.setCornerRadius(dp2px(mCornerRadius));
        root.setBackground(bg);

        if (mIsTitleShow) {
            TextView title = text(mTitle, 17f, Color.parseColor("#383838"), mTitleGravity);
            root.addView(title);
        }
        TextView content = text(mContent, 15f, mContentTextColor, mContentGravity);
        content.setMinHeight(dp2px(60));
        root.addView(content);
        root.addView(divider(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(mContext);
        // The count is clamped to one or two, so btnNum(3) shows two buttons and btnNum(0) shows
        // one, whereas FlycoDialog's BaseAlertDialog allows a third, middle button.
        for (int i = 0; i < Math.max(1, Math.min(mBtnNum, 2)); i++) {
            if (i > 0) buttons.addView(divider(), new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
            final int index = i;
            TextView btn = text(pick(mBtnTexts, i), pick(mBtnTextSizes, i), pick(mBtnTextColors, i), Gravity.CENTER);
            StateListDrawable press = new StateListDrawable();
            press.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(mBtnPressColor));
            press.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
            btn.setBackground(press);
            btn.setOnClickListener(v -> {
                if (index < mListeners.length && mListeners[index] != null) mListeners[index].onBtnClick();
                else dismiss();
            });
            buttons.addView(btn, new LinearLayout.LayoutParams(0, dp2px(45), 1f));
        }
        root.addView(buttons);
        return root;
    }

    @Override
    public void setUiBeforShow() {
    }

    private TextView text(String s, float sizeSp, int color, int gravity) {
        TextView tv = new TextView(mContext);
        tv.setText(s);
        tv.setTextSize(sizeSp);
        tv.setTextColor(color);
        tv.setGravity(gravity);
        tv.setPadding(dp2px(15), dp2px(10), dp2px(15), dp2px(10));
        return tv;
    }

    private View divider() {
        View v = new View(mContext);
        v.setBackgroundColor(mDividerColor);
        return v;
    }

    private static String pick(String[] a, int i) {
        return a[Math.min(i, a.length - 1)];
    }

    private static float pick(float[] a, int i) {
        return a[Math.min(i, a.length - 1)];
    }

    private static int pick(int[] a, int i) {
        return a[Math.min(i, a.length - 1)];
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T title(String title) {
        mTitle = title;
        return self();
    }

    public T isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return self();
    }

    public T content(String content) {
        mContent = content;
        return self();
    }

    public T contentGravity(int gravity) {
        mContentGravity = gravity;
        return self();
    }

    public T contentTextColor(int color) {
        mContentTextColor = color;
        return self();
    }

    public T bgColor(int color) {
        mBgColor = color;
        return self();
    }

    /** In dp. */
    public T cornerRadius(float radius) {
        mCornerRadius = radius;
        return self();
    }

    public T dividerColor(int color) {
        mDividerColor = color;
        return self();
    }

    /** 1 shows a single button, 2 a left and a right one. */
    public T btnNum(int btnNum) {
        mBtnNum = btnNum;
        return self();
    }

    public T btnText(String... texts) {
        mBtnTexts = texts;
        return self();
    }

    public T btnTextSize(float... sizes) {
        mBtnTextSizes = sizes;
        return self();
    }

    public T btnTextColor(int... colors) {
        mBtnTextColors = colors;
        return self();
    }

    public T btnPressColor(int color) {
        mBtnPressColor = color;
        return self();
    }

    /** One listener per button, in the order of btnText; may be set after show(). */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        mListeners = listeners;
    }
}
