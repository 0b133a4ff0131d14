/*
 * Merchant sign-up form: bt_add opens AddKfDialog, and bt_submit checks the shop name, phone and
 * contact name in that order, then posts them with a city code. The first failed check shows a
 * one-button dialog and stops. Success is known only in the request callback, which shows a toast
 * and closes the screen.
 */
package com.wz.bigbear.Activity;

import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.model.HttpParams;
import com.wz.bigbear.APP;
import com.wz.bigbear.Dialog.AddKfDialog;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.MyDialog;
import com.wz.bigbear.Util.MyUtil;
import com.wz.bigbear.Util.SharePreferenceUtil;
import com.wz.bigbear.Util.SpName;
import com.wz.bigbear.Util.TM;
import com.wz.bigbear.databinding.ActivitySjrzBinding;

public class SJRZActivity extends BaseActivity<ActivitySjrzBinding> implements View.OnClickListener {


    @Override
    public void init_view() {
        title(true, "商家入驻");
        viewBinding.btAdd.setOnClickListener(this);
        viewBinding.btSubmit.setOnClickListener(this);
    }

    @Override
    public void init_data() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_add:
                dialogAddKf();
                break;
            case R.id.bt_submit:
                HttpSeyZfb();
                break;
        }
    }

    private void dialogAddKf() {
        new AddKfDialog(mContext).show();
    }

    private void HttpSeyZfb() {
        String merchant_name = viewBinding.etShop.getText().toString().trim();
        if (merchant_name.isEmpty()) {
            MyDialog.Dialog_One(mContext, "请输入门店名称");
            return;
        }
        String phone = viewBinding.etPhone.getText().toString().trim();
        // MyUtil.isPhone decides the format, so a blank field fails here as well.
        if (!MyUtil.isPhone(phone)) {
            MyDialog.Dialog_One(mContext, "请输入正确的手机号码");
            return;
        }
        String name = viewBinding.etName.getText().toString().trim();
        if (name.isEmpty()) {
            MyDialog.Dialog_One(mContext, "请填写你的真实姓名");
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Uses APP.adcode when it is set; otherwise it takes the saved AD_CODE preference, and if
        // that is missing too, the fixed default "330300".
        String adCode = TextUtils.isEmpty(APP.adcode) ? SharePreferenceUtil.getString(mContext, SpName.AD_CODE, "330300") : APP.adcode;
        httpParams.put("city", adCode);
        httpParams.put("merchant_name", merchant_name);
        httpParams.put("merchant_phone", phone);
        httpParams.put("merchant_contact", name);
        HttpUtil.getInstance().Post(mContext, "https://api.shop.example/api/my/merchantSave", httpParams, ld, message -> {
            // Reached only from the callback, so the screen stays open if the request does not
            // call back.
            TM.showShort(mContext, "申请成功");
            finish();
        });
    }
}
