/*
 * Shows a largely static order and after-sales submission screen on the ActivityDetailed2 layout.
 * init_view sets the title, registers click handlers on four views and recolours fixed character
 * ranges of two preset text blocks with the hint colour.
 */
package com.wz.bigbear.Activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.wz.bigbear.R;
import com.wz.bigbear.databinding.ActivityDetailed2Binding;

public class Detailed3Activity extends BaseActivity<ActivityDetailed2Binding> implements View.OnClickListener {

    @Override
    public void init_view() {
        title(true, "提交订单及售后信息");
        viewBinding.tvCopy.setOnClickListener(this);
        viewBinding.tvDraw.setOnClickListener(this);
        viewBinding.tvGoto.setOnClickListener(this);
        viewBinding.btSubmit.setOnClickListener(this);
        viewBinding.img.setImageURI("");
        text3();
        text4();
    }

    @Override
    public void init_data() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:

                break;
            case R.id.tv_draw:


                break;
            case R.id.tv_goto:


                break;
            case R.id.bt_submit:


                break;
        }
    }

    private void text3() {
        // The spans use fixed character offsets into the layout's text, so tvContent3 must hold at
        // least 12 characters or setSpan throws; editing that string changes which characters are
        // coloured.
        SpannableStringBuilder builder = new SpannableStringBuilder(viewBinding.tvContent3.getText().toString());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.hint));
        // Colours characters 0–2 here and 10–11 on the next line, since end indexes are exclusive.
        // Two span objects are needed because attaching the same span instance a second time moves
        // it rather than adding a copy.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.hint)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan, 10, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.tvContent3.setText(builder);
    }

    private void text4() {
        SpannableStringBuilder builder = new SpannableStringBuilder(viewBinding.tvContent4.getText().toString());
        // Colours characters 14 and 15 only, so tvContent4 needs at least 16 characters.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.hint)), 14, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.tvContent4.setText(builder);
    }
}
