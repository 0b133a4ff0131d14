/*
 * Edits the Alipay account and real name: init_view loads the saved values into the two fields,
 * and the submit button validates them and posts them back.
 */
package com.wz.bigbear.Activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.wz.bigbear.APP;
import com.wz.bigbear.Entity.ZfbEntity;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.MyDialog;
import com.wz.bigbear.Util.TM;
import com.wz.bigbear.databinding.ActivityBindBinding;

public class BindActivity extends BaseActivity<ActivityBindBinding> implements View.OnClickListener {

    @Override
    public void init_view() {
        title(true,"绑定支付宝");
        viewBinding.btSubmit.setOnClickListener(this);
        // Called from init_view, which BaseActivity runs after ld exists, so the request can show
        // the loading dialog.
        HttpGetZfb();
    }

    @Override
    public void init_data() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit) {
            HttpSetZfb();
        }
    }

    //支付宝回显
    private void HttpGetZfb() {
        HttpParams params = new HttpParams();
        HttpUtil.getInstance().Post(mContext, "https://api.service.example/api/my/getAlipay", params, ld, s -> {
            // The response is parsed with the shared APP.gson, and its user object fills both
            // fields.
            ZfbEntity info = APP.gson.fromJson(s, new TypeToken<ZfbEntity>() {
            }.getType());
            viewBinding.etZfb.setText(info.getUser().getAlipay_account());
            viewBinding.etName.setText(info.getUser().getAlipay_real_name());
        });
    }
    //支付宝保存
    private void HttpSetZfb() {
        // The account is checked before the name, and each is trimmed, so whitespace-only input
        // counts as empty; the first empty field shows its own message and nothing is sent.
        String account = viewBinding.etZfb.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            MyDialog.Dialog_One(mContext, "请填写支付宝账号");
            return;
        }
        String realName = viewBinding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            MyDialog.Dialog_One(mContext, "请填写你的真实姓名");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("alipay_account", account);
        params.put("alipay_real_name", realName);
        HttpUtil.getInstance().Post(mContext, "https://api.service.example/api/my/setAlipaySave", params, ld, s -> {
            // Success only shows a toast; the screen stays open with the entered values.
            TM.showShort(mContext, "保存成功");
        });
    }
}
