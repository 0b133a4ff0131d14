/*
 * Shows a full-width row of seven entries. For each DrawSignBean, an id from 1 to 7 picks the tv,
 * tvNum and img views it fills. A status of 0 leaves the entry's text enabled in the qd colour
 * with img_qd_n. Any other status disables it, turns it white and shows img_qd_y. A tap on tv1 to
 * tv7 goes to the OnDialog callback, then the dialog closes, so the caller works out from the view
 * which entry was chosen.
 */
package com.wz.bigbear.Dialog;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.flyco.dialog.widget.base.TopBaseDialog;
import com.wz.bigbear.Entity.CjEntity;
import com.wz.bigbear.R;
import com.wz.bigbear.databinding.DialogQdBinding;

import java.util.List;

public class QdDialog extends TopBaseDialog<QdDialog> implements View.OnClickListener {

    private DialogQdBinding mBinding;
    private OnDialog onDialog;
    /**
     * Resolved once in the constructor: entries whose status is not 0 use inactiveTextColor
     * (white), and entries with status 0 use activeTextColor (qd).
     */
    private int inactiveTextColor;
    private int activeTextColor;
    /**
     * Kept by reference from the constructor and read on each show, so changes made to the same
     * list before showing are reflected.
     */
    private List<CjEntity.DrawSignBean> list;

    public QdDialog(Context context, List<CjEntity.DrawSignBean> list) {
        super(context);
        this.list = list;
        inactiveTextColor = ContextCompat.getColor(context, R.color.white);
        activeTextColor = ContextCompat.getColor(context, R.color.qd);
    }

    @Override
    public View onCreateView() {
        widthScale(1f);
        setCanceledOnTouchOutside(true);
        mBinding = DialogQdBinding.inflate(getLayoutInflater());
        // Listeners are attached here, when the view is created, rather than in setUiBeforShow.
        mBinding.tv1.setOnClickListener(this);
        mBinding.tv2.setOnClickListener(this);
        mBinding.tv3.setOnClickListener(this);
        mBinding.tv4.setOnClickListener(this);
        mBinding.tv5.setOnClickListener(this);
        mBinding.tv6.setOnClickListener(this);
        mBinding.tv7.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        for (CjEntity.DrawSignBean bean : list) {
            // Beans with an id outside 1 to 7 are ignored; views with no matching bean keep their
            // layout values; if two beans share an id, the later one overwrites the earlier.
            switch (bean.getId()) {
                case 1:
                    // Example: status 0 enables tv1, colours it qd and shows img_qd_n; status 1
                    // disables tv1 so its click no longer reaches onClick, colours it white and
                    // shows img_qd_y.
                    mBinding.tv1.setEnabled(bean.getStatus() == 0);
                    mBinding.tv1.setText(bean.getTitle());
                    mBinding.tvNum1.setText(bean.getDesc());
                    mBinding.tv1.setTextColor(bean.getStatus() == 0 ? activeTextColor : inactiveTextColor);
                    mBinding.img1.setImageResource(bean.getStatus() == 0 ? R.mipmap.img_qd_n : R.mipmap.img_qd_y);
                    break;
                case 2:
                    mBinding.tv2.setText(bean.getTitle());
                    mBinding.tv2.setEnabled(bean.getStatus() == 0);
                    mBinding.tvNum2.setText(bean.getDesc());
                    mBinding.tv2.setTextColor(bean.getStatus() == 0 ? activeTextColor : inactiveTextColor);
                    mBinding.img2.setImageResource(bean.getStatus() == 0 ? R.mipmap.img_qd_n : R.mipmap.img_qd_y);
                    break;
                case 3:
                    mBinding.tv3.setText(bean.getTitle());
                    mBinding.tv3.setEnabled(bean.getStatus() == 0);
                    mBinding.tvNum3.setText(bean.getDesc());
                    mBinding.tv3.setTextColor(bean.getStatus() == 0 ? activeTextColor : inactiveTextColor);
                    mBinding.img3.setImageResource(bean.getStatus() == 0 ? R.mipmap.img_qd_n : R.mipmap.img_qd_y);
                    break;
                case 4:
                    mBinding.tv4.setText(bean.getTitle());
                    mBinding.tv4.setEnabled(bean.getStatus() == 0);
                    mBinding.tvNum4.setText(bean.getDesc());
                    mBinding.tv4.setTextColor(bean.getStatus() == 0 ? activeTextColor : inactiveTextColor);
                    mBinding.img4.setImageResource(bean.getStatus() == 0 ? R.mipmap.img_qd_n : R.mipmap.img_qd_y);
                    break;
                case 5:
                    mBinding.tv5.setText(bean.getTitle());
                    mBinding.tv5.setEnabled(bean.getStatus() == 0);
                    mBinding.tvNum5.setText(bean.getDesc());
                    mBinding.tv5.setTextColor(bean.getStatus() == 0 ? activeTextColor : inactiveTextColor);
                    mBinding.img5.setImageResource(bean.getStatus() == 0 ? R.mipmap.img_qd_n : R.mipmap.img_qd_y);
                    break;
                case 6:
                    mBinding.tv6.setText(bean.getTitle());
                    mBinding.tv6.setEnabled(bean.getStatus() == 0);
                    mBinding.tvNum6.setText(bean.getDesc());
                    mBinding.tv6.setTextColor(bean.getStatus() == 0 ? activeTextColor : inactiveTextColor);
                    mBinding.img6.setImageResource(bean.getStatus() == 0 ? R.mipmap.img_qd_n : R.mipmap.img_qd_y);
                    break;
                case 7:
                    mBinding.tv7.setText(bean.getTitle());
                    mBinding.tv7.setEnabled(bean.getStatus() == 0);
                    mBinding.tvNum7.setText(bean.getDesc());
                    mBinding.tv7.setTextColor(bean.getStatus() == 0 ? activeTextColor : inactiveTextColor);
                    mBinding.img7.setImageResource(bean.getStatus() == 0 ? R.mipmap.img_qd_n : R.mipmap.img_qd_y);
                    break;
            }

        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only enabled entries reach here; the dialog closes after every tap, even when no
        // callback is set.
        if (onDialog != null) {
            onDialog.onClick(v);
        }
        dismiss();
    }

    public void setOnDialog(OnDialog onDialog) {
        this.onDialog = onDialog;
    }

    public interface OnDialog {
        void onClick(View v);
    }
}
