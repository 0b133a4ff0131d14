/*
 * Static helpers that build and show flyco NormalDialog or MaterialDialog boxes with one or two
 * buttons in a shared style: white background, centered content, fixed colors and 0.8 width scale.
 * Each NormalDialog helper first returns without showing anything when the Activity is finishing,
 * which requires the Context to be an Activity. Button listeners are attached after show(). They
 * dismiss the dialog and, where given, call OnDialog or OnDialog2. The overloads differ in taking
 * a string resource id or a String, in whether outside touches cancel, and in which buttons run
 * callbacks.
 */
package com.wz.bigbear.Util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.wz.bigbear.R;

public class MyDialog {
    /**
     * 确定 ,支持
     */
    public static void Dialog_One(Context context, int str) {
        // The cast requires an Activity, and the isFinishing check stops a dialog from being shown
        // over a closing screen.
        if (((Activity) context).isFinishing()) {
            return;
        }
        // This overload reads its text from a resource id, sets no style and leaves outside-touch
        // cancelling at the dialog's default, unlike the String overloads.
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .btnNum(1)
                .content(context.getResources().getString(str))
                .btnText(context.getResources().getString(R.string.ok))
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#494949"))
                .dividerColor(Color.parseColor("#e1e1e1"))
                .btnTextSize(15.5f)
                .btnTextColor(ContextCompat.getColor(context, R.color.title))
                .btnPressColor(Color.parseColor("#f5f5f5"))
                .widthScale(0.8f)
                .show();

        // The single OK button only dismisses; no callback runs.
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              }
        );
    }

    /**
     * 确定 ,支持
     */
    public static void Dialog_One(Context context, String str) {
        // Same guard as above: a non-Activity Context fails at the cast.
        if (((Activity) context).isFinishing()) {
            return;
        }
        final NormalDialog dialog = new NormalDialog(context);
        // Touching outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .btnNum(1)
                .content(str)
                .style(NormalDialog.STYLE_ONE)
                .btnText(context.getResources().getString(R.string.ok))
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#494949"))
                .dividerColor(Color.parseColor("#e1e1e1"))
                .btnTextSize(15.5f)
                .btnTextColor(ContextCompat.getColor(context, R.color.title))
                .btnPressColor(Color.parseColor("#f5f5f5"))
                .widthScale(0.8f)
                .show();

        // OK only dismisses; this overload takes no callback.
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              }
        );
    }

    /**
     * 确定 ,支持
     */
    public static void Dialog_One(Context context, String str, final OnDialog onDialog) {
        // Same look as the previous String overload, but OK runs a callback. onDialog is called
        // directly, so it must not be null.
        if (((Activity) context).isFinishing()) {
            return;
        }
        final NormalDialog dialog = new NormalDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .btnNum(1)
                .content(str)
                .style(NormalDialog.STYLE_ONE)
                .btnText(context.getResources().getString(R.string.ok))
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#494949"))
                .dividerColor(Color.parseColor("#e1e1e1"))
                .btnTextSize(15.5f)
                .btnTextColor(ContextCompat.getColor(context, R.color.title))
                .btnPressColor(Color.parseColor("#f5f5f5"))
                .widthScale(0.8f)
                .show();

        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      // onSuccess runs before dismiss, so the dialog is still
                                      // showing while the callback executes.
                                      onDialog.onSuccess();
                                      dialog.dismiss();
                                  }
                              }
        );
    }

    /**
     * 取消 确定
     */
    public static void Dialog_Two(Context context, int str, final OnDialog onDialog) {
        // This is the two-button form: the left button shows the cancel string in red and the
        // right shows the ok string in blue.
        if (((Activity) context).isFinishing()) {
            return;
        }
        final NormalDialog dialog = new NormalDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .btnNum(2)
                .content(context.getResources().getString(str))
                .btnText(context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.ok))
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#494949"))
                .dividerColor(Color.parseColor("#e1e1e1"))
                .btnTextSize(15.5f, 15.5f)
                .btnTextColor(ContextCompat.getColor(context, R.color.red), ContextCompat.getColor(context, R.color.blue))
                .btnPressColor(Color.parseColor("#f5f5f5"))
                .widthScale(0.8f)
                .show();

        // The left button only dismisses. The right button dismisses first and then calls onDialog
        // when it is non-null, so passing null gives a plain confirm box.
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        if (onDialog != null)
                            onDialog.onSuccess();
                    }
                }
        );
    }

    /**
     * 取消 确定
     */
    public static void Dialog_Two(Context context, String str, final OnDialog onDialog) {
        // Same as the resource-id version above, but the content is the given String.
        if (((Activity) context).isFinishing()) {
            return;
        }
        final NormalDialog dialog = new NormalDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .btnNum(2)
                .content(str)
                .btnText(context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.ok))
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#494949"))
                .dividerColor(Color.parseColor("#e1e1e1"))
                .btnTextSize(15.5f, 15.5f)
                .btnTextColor(ContextCompat.getColor(context, R.color.red), ContextCompat.getColor(context, R.color.blue))
                .btnPressColor(Color.parseColor("#f5f5f5"))
                .widthScale(0.8f)
                .show();

        // Cancel only dismisses; confirm dismisses, then runs onDialog if present.
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        if (onDialog != null)
                            onDialog.onSuccess();
                    }
                }
        );
    }

    /**
     * 取消 确定
     */
    public static void Dialog_Two(Context context, String str, final String num[], final OnDialog onDialog, final OnDialog2 onDialog2) {
        // num supplies the button labels, num[0] on the left and num[1] on the right, so it needs
        // at least two entries.
        if (((Activity) context).isFinishing()) {
            return;
        }
        final NormalDialog dialog = new NormalDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .btnNum(2)
                .content(str)
                .btnText(num[0], num[1])
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#494949"))
                .dividerColor(Color.parseColor("#e1e1e1"))
                .btnTextSize(15.5f, 15.5f)
                .btnTextColor(ContextCompat.getColor(context, R.color.red), ContextCompat.getColor(context, R.color.blue))
                .btnPressColor(Color.parseColor("#f5f5f5"))
                .widthScale(0.8f)
                .show();

        // Unlike the other two-button helpers, both buttons have callbacks. The left runs onDialog
        // and the right runs onDialog2, each after dismiss and only when non-null.
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                      if (onDialog != null)
                                          onDialog.onSuccess();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        if (onDialog2 != null)
                            onDialog2.onSuccess();
                    }
                }
        );
    }

    /**
     * A no-argument callback run by the confirming button of these helpers.
     */
    public interface OnDialog {
        void onSuccess();
    }

    /**
     * Has the same shape as OnDialog; here it is taken only by the labelled Dialog_Two, for its
     * right button.
     */
    public interface OnDialog2 {
        void onSuccess();
    }


    /**
     * Shows a MaterialDialog with a fixed title and fixed button texts. Unlike the NormalDialog
     * helpers, it has no Activity cast and no isFinishing check.
     */
    public static void MaterialDialogDefault(final Context ctx, String str, final MyDialog.OnDialog onDialog) {
        final MaterialDialog dialog = new MaterialDialog(ctx);
        dialog.setCanceledOnTouchOutside(false);
        dialog.content(str)
                .btnText("取消", "更新")
                .title("发现新版本")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        // The right button runs onDialog first, when non-null, and then dismisses;
                        // the left button only dismisses.
                        if (onDialog != null)
                            onDialog.onSuccess();
                        dialog.dismiss();
                    }
                }
        );
    }

}
