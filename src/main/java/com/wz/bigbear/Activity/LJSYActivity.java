/*
 * Shows three radio-button tabs and makes the selected tab's text larger. Each check change first
 * resets all three buttons to the x28 size. It then enlarges only the checked one to x32.
 */
package com.wz.bigbear.Activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wz.bigbear.Adapter.WDFXAdapter;
import com.wz.bigbear.R;
import com.wz.bigbear.databinding.ActivityLjsyBinding;

public class LJSYActivity extends BaseActivity<ActivityLjsyBinding> implements View.OnClickListener {

    private WDFXAdapter wdfxAdapter;

    @Override
    public void init_view() {
        title(true, "累计收益");
        // The listener is set before check(R.id.rbt1) so that this first check also runs it and
        // rbt1 starts enlarged.
        viewBinding.rg.setOnCheckedChangeListener(new Tag());
        viewBinding.rg.check(R.id.rbt1);
    }

    @Override
    public void init_data() {

    }

    @Override
    public void onClick(View v) {
    }

    private void rv() {
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built with a null list instead of an empty one.
        wdfxAdapter = new WDFXAdapter(mContext, null);
        viewBinding.rv.setAdapter(wdfxAdapter);
    }

    class Tag implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
            // getDimensionPixelSize rounds to whole pixels, while the enlarged size uses
            // getDimension and keeps the fractional value.
            float textSize = getResources().getDimensionPixelSize(R.dimen.x28);
            viewBinding.rbt3.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            viewBinding.rbt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            viewBinding.rbt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            switch (checkId) {
                case R.id.rbt1:
                    viewBinding.rbt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    break;
                case R.id.rbt2:
                    viewBinding.rbt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    break;
                case R.id.rbt3:
                    viewBinding.rbt3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    break;
            }
        }
    }
}
