/*
 * Signs a user in, or binds a phone number, with a phone number and an SMS code. The intent extras
 * decide the path. With no nickname and no avatar URL the code logs in. Otherwise it registers,
 * using the openid and unionid held in shared preferences. Both paths save the returned token,
 * open HomeActivity, post 0 to three RxBus tags and finish.
 */
package com.wz.bigbear.Activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.wz.bigbear.APP;
import com.wz.bigbear.EventBus.RxBus;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.CountDownTimerUtils;
import com.wz.bigbear.Util.MyDialog;
import com.wz.bigbear.Util.MyUtil;
import com.wz.bigbear.Util.SharePreferenceUtil;
import com.wz.bigbear.Util.SpName;
import com.wz.bigbear.Util.TM;
import com.wz.bigbear.databinding.ActivityLoginBinding;

import java.util.Map;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener {
    /**
     * Both come from intent extras and are null when the caller did not pass them.
     */
    private String headimgurl;
    private String nickname;

    @Override
    public void init_view() {
        viewBinding.btCode.setOnClickListener(this);
        viewBinding.btLogin.setOnClickListener(this);
    }

    @Override
    public void init_data() {
        headimgurl = getIntent().getStringExtra("headimgurl");
        nickname = getIntent().getStringExtra("nickname");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_code) {
            HttpCode();
        } else if (id == R.id.bt_login) {
            // Login runs only when both extras are null; if either one is present the registration
            // path runs, and the missing value is sent as null.
            if (nickname == null && headimgurl == null) {
                HttpLogin();
                return;
            }
            HttpRegedit();
        }
    }

    /**
     * 获取验证码
     */
    private void HttpCode() {
        String phone = viewBinding.etPhone.getText().toString().trim();
        if (!MyUtil.isPhone(phone)) {
            MyDialog.Dialog_One(mContext, "请填写正确的手机号");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        HttpUtil.getInstance().Post(mContext, "https://api.shop.example/api/weixin/send_sms", params, ld, result -> {
            TM.showShort(mContext, "验证码发送成功");
            // Starts a countdown on btCode lasting 60000 ms in 1000 ms steps, i.e. 60 ticks, only
            // after the server accepted the request.
            new CountDownTimerUtils(viewBinding.btCode, 60000, 1000).start();
        });
    }

    /**
     * 绑定手机号
     */
    private void HttpRegedit() {
        String phone = viewBinding.etPhone.getText().toString().trim();
        if (!MyUtil.isPhone(phone)) {
            MyDialog.Dialog_One(mContext, "请填写正确的手机号");
            return;
        }
        String code = viewBinding.etCode.getText().toString().trim();
        // Only a minimum of 4 characters is checked: "123" is rejected, and longer codes are sent
        // as typed.
        if (code.length() < 4) {
            MyDialog.Dialog_One(mContext, "请输入短信验证码");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("headimgurl", headimgurl);
        params.put("nickname", nickname);
        // Openid and unionid are read from preferences when the request is built, so they must
        // have been saved earlier.
        params.put("openid", SharePreferenceUtil.getString(mContext, SpName.OPENID));
        params.put("unionid", SharePreferenceUtil.getString(mContext, SpName.UNIONID));
        params.put("phone", phone);
        params.put("code", code);
        HttpUtil.getInstance().Post(mContext, "https://api.shop.example/api/weixin/regedit", params, ld, result -> {
            // The response body is read as a string map, and the token is taken from its "token"
            // key.
            Map<String, String> map = APP.gson.fromJson(result, new TypeToken<Map<String, String>>() {
            }.getType());
            String token = map.get("token");
            // The token is stored before HomeActivity starts, so screens opened next can read it.
            SharePreferenceUtil.saveString(mContext, SpName.TOKEN, token);
            startActivity(new Intent(mContext, HomeActivity.class));
            // Posts 0 under three tag names so that subscribers registered under those names can
            // react to the new login; finish then removes this screen from the back stack.
            RxBus.get().post("MyFragment", 0);
            RxBus.get().post("BillFragment", 0);
            RxBus.get().post("OrderFragment", 0);
            finish();
        });
    }


    /**
     * 手机号验证码登录
     */
    private void HttpLogin() {
        String phone = viewBinding.etPhone.getText().toString().trim();
        if (!MyUtil.isPhone(phone)) {
            MyDialog.Dialog_One(mContext, "请填写正确的手机号");
            return;
        }
        String code = viewBinding.etCode.getText().toString().trim();
        if (code.length() < 4) {
            MyDialog.Dialog_One(mContext, "请输入短信验证码");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("code", code);
        HttpUtil.getInstance().Post(mContext, "https://api.shop.example/api/login/login", params, ld, result -> {
            Map<String, String> map = APP.gson.fromJson(result, new TypeToken<Map<String, String>>() {
            }.getType());
            // Same success sequence as HttpRegedit: store the token, open HomeActivity, notify the
            // three tags, then close.
            String token = map.get("token");
            SharePreferenceUtil.saveString(mContext, SpName.TOKEN, token);
            startActivity(new Intent(mContext, HomeActivity.class));
            RxBus.get().post("MyFragment", 0);
            RxBus.get().post("BillFragment", 0);
            RxBus.get().post("OrderFragment", 0);
            finish();
        });
    }
}
