/*
 * Runs the WeChat sign-in screen, which has a checkbox whose label holds two tappable spans for
 * the user agreement and privacy policy, a WeChat button and a phone button. Both buttons proceed
 * only while the checkbox is ticked. The WeChat button sends an authorization request through the
 * IWXAPI that regToWx creates. A String later posted on the RxBus tag "WeLoginActivity" is taken
 * as the auth code, and HttpLogin exchanges it with the server, stores the returned token and ids,
 * and routes to LoginActivity or HomeActivity. onDestroy undoes both the bus registration and the
 * broadcast receiver registered earlier.
 */
package com.wz.bigbear.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wz.bigbear.APP;
import com.wz.bigbear.Entity.VxLoginEntity;
import com.wz.bigbear.EventBus.RxBus;
import com.wz.bigbear.HttpUtils.HttpUtil;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.SharePreferenceUtil;
import com.wz.bigbear.Util.SpName;
import com.wz.bigbear.Util.TM;
import com.wz.bigbear.databinding.ActivityWeloginBinding;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 微信登录
 */
public class WeLoginActivity extends BaseActivity<ActivityWeloginBinding> implements View.OnClickListener {
    /**
     * The span offsets in init_data are counted against this exact string, so changing the wording
     * means recomputing them.
     */
    String text = "登录即表示您同意《用户协议》与《隐私政策》";
    private final String Tag = WeLoginActivity.class.getSimpleName();
    private IWXAPI api;
    private BroadcastReceiver wxReceiver;
    private Observable<String> loginEvents;

    @Override
    public void init_view() {
        // regToWx runs before the click listeners are attached, so api is already set by the time
        // onClick uses it.
        regToWx();
        viewBinding.llLogin.setOnClickListener(this);
        viewBinding.llPhone.setOnClickListener(this);
    }

    @Override
    public void init_data() {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // Offsets count characters of text from zero: 《 sits at 8 and 》 at 13, so [8,14) covers
        // 《用户协议》; likewise [15,21) covers 《隐私政策》 and skips 与 at 14.
        style.setSpan(new TextAgreementClick(), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new TextPrivacyClick(), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans are drawn, but taps on them are not
        // delivered.
        viewBinding.cb.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinding.cb.setText(style);
        subscribeLoginEvents();
    }

    /**
     * 订阅登录事件
     */
    private void subscribeLoginEvents() {
        // Every String posted under this tag is treated as a WeChat auth code and handed to
        // HttpLogin on the main thread.
        loginEvents = RxBus.get().register("WeLoginActivity", String.class);
        loginEvents.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        HttpLogin(s);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_login: {
                if (viewBinding.cb.isChecked()) {
                    // The auth result is not handled here; HttpLogin runs only when a code arrives
                    // through the bus subscription.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = getString(R.string.app_name);
                    api.sendReq(req);
                } else {
                    TM.showLong(mContext, "您未同意用户协议和隐私政策");
                }
                break;
            }
            case R.id.ll_phone: {
                if (viewBinding.cb.isChecked()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    TM.showLong(mContext, "您未同意用户协议和隐私政策");
                }
                break;
            }
        }
    }

    /**
     * 注册到微信
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        // The receiver registers the same app id again whenever the ACTION_REFRESH_WXAPP broadcast
        // arrives.
        registerReceiver(wxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * 微信登录成后获取参数
     *
     * @param code 微信返回
     */
    private void HttpLogin(String code) {
        HttpParams params = new HttpParams();
        params.put("code", code);
        // Sends the code as the only form parameter; the lambda gets the response body as JSON
        // text and parses it into a VxLoginEntity.
        HttpUtil.getInstance().Post(mContext, "https://api.app.example/api/weixin/weixin", params, ld, json -> {
            Type type = new TypeToken<VxLoginEntity>() {
            }.getType();
            VxLoginEntity entity = APP.gson.fromJson(json, type);
            // A null entity, which Gson returns for an empty body, counts as failure: nothing is
            // stored and the screen stays open.
            if (entity != null) {

                SharePreferenceUtil.saveString(mContext, SpName.TOKEN, entity.getInfo().getToken());
                SharePreferenceUtil.saveString(mContext, SpName.UNIONID, entity.getInfo().getUnionid());
                SharePreferenceUtil.saveString(mContext, SpName.OPENID, entity.getInfo().getOpenid());

                // An is_regedit of 0 sends the user to LoginActivity with the nickname and
                // headimgurl extras; any other value counts as registered and goes to
                // HomeActivity.
                if (entity.getInfo().getIs_regedit() == 0) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("nickname", entity.getInfo().getNickname());
                    intent.putExtra("headimgurl", entity.getInfo().getHeadimgurl());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, HomeActivity.class);
                    // Posts 0 to three fragment tags before HomeActivity starts; the subscribers
                    // on those tags decide what 0 means.
                    RxBus.get().post("MyFragment", 0);
                    RxBus.get().post("BillFragment", 0);
                    RxBus.get().post("OrderFragment", 0);
                    startActivity(intent);
                }
                // Both branches close this screen, so only the failure path leaves it open.
                finish();
            } else {
                TM.showLong(mContext, "微信认证失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in subscribeLoginEvents, and the next line pairs with
        // registerReceiver in regToWx.
        RxBus.get().unregister("WeLoginActivity", loginEvents);
        unregisterReceiver(wxReceiver);
    }

    /**
     * Both span classes open WebActivity with a title and url extra. They also draw the link text
     * in one fixed color with no underline, and they differ only in those extras.
     */
    private class TextPrivacyClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("url", "https://www.app.example/privacy_agreement.html");

            startActivity(intent);

        }

        @Override
        public void updateDrawState(TextPaint paint) {
            super.updateDrawState(paint);
            paint.setColor(Color.parseColor("#4d8ade"));
            paint.setUnderlineText(false);
        }
    }


    private class TextAgreementClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("title", "用户协议");
            intent.putExtra("url", "https://www.app.example/user_agreement.html");

            startActivity(intent);

        }

        @Override
        public void updateDrawState(TextPaint paint) {
            super.updateDrawState(paint);
            paint.setColor(Color.parseColor("#4d8ade"));
            paint.setUnderlineText(false);
        }
    }
}
