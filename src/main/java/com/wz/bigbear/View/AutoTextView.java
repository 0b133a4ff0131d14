/*
 * Single-line TextSwitcher for a scrolling notice. setFactory makes it build its two TextViews
 * through makeView. next() installs the slide-up animations, and the switch itself happens on the
 * following setText, which fades nothing and moves the old line out above while the new one enters
 * from below.
 */
package com.wz.bigbear.View;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * 滚动文字: next() slides the current line up and the next one in from below; the text is set
 * with setText(CharSequence) afterwards.
 */
public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private final Animation inUp;
    private final Animation outUp;

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be set before any text, because the switcher asks the factory for its child views
        // here.
        setFactory(this);
        // In from one full view height below to resting place; out from resting place to one
        // height above.
        inUp = slide(1f, 0f);
        outUp = slide(0f, -1f);
    }

    private static Animation slide(float fromY, float toY) {
        // Only Y moves, and it is measured relative to the view's own height.
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        // 500 ms for each slide.
        a.setDuration(500);
        return a;
    }

    @Override
    public android.view.View makeView() {
        // Single line with an end ellipsis, so long notices are cut rather than wrapped.
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setSingleLine(true);
        t.setEllipsize(TextUtils.TruncateAt.END);
        return t;
    }

    /* 下一条 */
    public void next() {
        // The identity checks avoid re-setting the same Animation objects on every call.
        if (getInAnimation() != inUp) {
            setInAnimation(inUp);
        }
        if (getOutAnimation() != outUp) {
            setOutAnimation(outUp);
        }
    }
}
