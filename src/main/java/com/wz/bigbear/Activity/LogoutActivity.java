/*
 * Sends an account-cancellation request when the submit button is tapped and shows a short toast
 * once the server responds with success.
 */
package com.wz.bigbear.Activity;

import android.view.View;

import com.lzy.okgo.model.HttpParams;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.TM;
import com.wz.bigbear.databinding.ActivityLogoutBinding;

public class LogoutActivity extends BaseActivity<ActivityLogoutBinding> implements View.OnClickListener {

    @Override
    public void init_view() {
        title(true, "注销申请");
        viewBinding.btSubmit.setOnClickListener(this);
    }

    @Override
    public void init_data() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_submit) {
            HttpDel();
        }
    }

    private void HttpDel() {
        HttpParams params = new HttpParams();
        // The request carries no parameters of its own, and the screen stays open after the
        // confirmation toast.
        HttpUtil.getInstance().Post(mContext, "https://api.shop.example/api/my/cancellation", params, ld, result -> {
            TM.showShort(mContext, "申请注销发送成功");
        });
    }
}
