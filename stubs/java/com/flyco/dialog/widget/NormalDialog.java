// Stand-in for FlycoDialog's com.flyco.dialog.widget.NormalDialog: alert dialog with title, content and 1 or 2 buttons.
package com.flyco.dialog.widget;

import android.content.Context;
import android.view.Gravity;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {
    /** Title at the left. */
    public static final int STYLE_ONE = 0;
    /** Title centred. */
    public static final int STYLE_TWO = 1;

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog style(int style) {
        mTitleGravity = style == STYLE_TWO ? Gravity.CENTER : Gravity.CENTER_VERTICAL;
        return this;
    }
}
