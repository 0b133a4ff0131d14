/*
 * Opens a serial connection when the screen loads, with an empty data listener, and closes it in
 * onDestroy; tapping the tv view shows a toast.
 */
package com.wz.bigbear;

import android.view.View;

import com.wz.bigbear.Activity.BaseActivity;
import com.wz.bigbear.Util.SerialUtils;
import com.wz.bigbear.Util.TM;
import com.wz.bigbear.databinding.ActivityMainBinding;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements View.OnClickListener {
    SerialUtils serialUtils;
    @Override
    public void init_view() {
    }

    @Override
    public void init_data() {
        viewBinding.tv.setOnClickListener(this);
        // A new serial connection is opened each time this activity runs init_data, and closed in onDestroy.
        serialUtils = new SerialUtils();

        serialUtils.open();
        // 实时监听数据
        serialUtils.setOnDataReceived(data -> {
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on init_data having assigned serialUtils during onCreate.
        serialUtils.close();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv) {
            TM.showShort(mContext, "TTTTTTTT");
        }
    }
}
