// Stand-in for LoadingDialog's com.xiasuhuei321.loadingdialog.manager.StyleManager: the global style that
// LoadingDialog.initStyle sets for every LoadingDialog built afterwards.
package com.xiasuhuei321.loadingdialog.manager;

public class StyleManager {
    /** Animated drawing; the stand-in shows a plain ProgressBar. */
    public boolean openAnim = true;
    public int repeatTime;
    /** Size of the loading view in px; -1 keeps the default. */
    public int contentSize = -1;
    /** Whether the back key is kept from closing the dialog. */
    public boolean interceptBack = true;

    public StyleManager Anim(boolean openAnim) {
        this.openAnim = openAnim;
        return this;
    }

    public StyleManager repeatTime(int repeatTime) {
        this.repeatTime = repeatTime;
        return this;
    }

    public StyleManager contentSize(int contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    public StyleManager intercept(boolean interceptBack) {
        this.interceptBack = interceptBack;
        return this;
    }
}
