/*
 * Soft keyboard detector for one Activity. The constructor hooks a global-layout listener on the
 * content view's first child. possiblyChanged measures the visible window frame against the root
 * height on every layout and calls the listener only when the shown or hidden state flips.
 */
package com.wz.bigbear.Util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 软键盘显示/隐藏监听: on each global layout the visible frame height of the content view is
 * compared with the root height; a gap of more than a quarter means the keyboard is up.
 */
public class KeyboardStateObserver {
    private final View mChildOfContent;
    /**
     * Starts false, so a first layout with the keyboard hidden fires no callback.
     */
    private boolean keyboardShown;
    private OnKeyboardVisibilityListener listener;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Needs the layout to be set already; with no child in android.R.id.content, this child is
        // null.
        mChildOfContent = content.getChildAt(0);
        // The listener is never removed, so it stays active as long as the view tree does.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyChanged);
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void possiblyChanged() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Height of the window area not covered by system UI or the keyboard.
        int usableHeight = r.bottom - r.top;
        int fullHeight = mChildOfContent.getRootView().getHeight();
        // E.g. root 2000 and visible 1300 give a gap of 700, which is more than 500, so the
        // keyboard counts as shown.
        boolean shown = fullHeight - usableHeight > fullHeight / 4;
        // Repeated layouts in the same state are ignored, so each callback fires once per change.
        if (shown == keyboardShown) {
            return;
        }
        keyboardShown = shown;
        if (listener != null) {
            if (shown) {
                listener.onKeyboardShow();
            } else {
                listener.onKeyboardHide();
            }
        }
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
