// Stand-in for FlycoDialog's com.flyco.dialog.widget.MaterialDialog: alert dialog with title, content and 1 or 2 buttons.
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class MaterialDialog extends BaseAlertDialog<MaterialDialog> {

    public MaterialDialog(Context context) {
        super(context);
    }
}
