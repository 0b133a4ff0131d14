/*
 * Single entry point for POST calls. Post and PostFile build an OkGo request, optionally
 * redirected by the api.base system property, tagged with the Context. execute then adds the
 * stored token, shows the optional loading dialog, and unwraps the {"code","msg","data"} envelope.
 * The dialog is closed in onFinish, so it goes away whether the call succeeds, fails on code or
 * fails on the network.
 */
package com.wz.bigbear.HttpUtils;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.wz.bigbear.Util.SharePreferenceUtil;
import com.wz.bigbear.Util.SpName;
import com.wz.bigbear.Util.TM;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.File;
import java.net.URI;

/**
 * 网络请求: POST through OkGo. The answer is {"code":1,"msg":"..","data":..}; code 1 hands data's
 * JSON text to the success callback, any other code shows msg and calls the failure callback.
 */
public class HttpUtil {
    /**
     * Created on first getInstance(); the class keeps no per-request state, so one instance serves
     * all callers.
     */
    private static HttpUtil instance;

    public interface OnSuccess {
        void onSuccess(String data);
    }

    public interface OnFailure {
        void onFailure(String msg);
    }

    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    /**
     * A null failure callback means errors only show a toast.
     */
    public void Post(Context context, String url, HttpParams params, LoadingDialog ld, OnSuccess success) {
        Post(context, url, params, ld, success, null);
    }

    /**
     * The request is tagged with the Context, so OkGo can cancel all calls of one screen by that
     * tag.
     */
    public void Post(Context context, String url, HttpParams params, LoadingDialog ld, OnSuccess success, OnFailure failure) {
        // The params are sent as a form body; url() may swap the host first.
        PostRequest<String> request = OkGo.<String>post(url(url)).tag(context).params(params);
        execute(context, request, ld, success, failure);
    }

    /* 上传文件, field "file" */
    public void PostFile(Context context, String url, File file, LoadingDialog ld, OnSuccess success) {
        PostRequest<String> request = OkGo.<String>post(url(url)).tag(context).params("file", file);
        execute(context, request, ld, success, null);
    }

    private void execute(Context context, PostRequest<String> request, LoadingDialog ld, OnSuccess success, OnFailure failure) {
        // The header is added only when a token is stored, so calls made before login go out
        // without one.
        String token = SharePreferenceUtil.getString(context, SpName.TOKEN);
        if (!token.equals("")) {
            request.headers("token", token);
        }
        // Shown before execute, and closed only in onFinish below.
        if (ld != null) {
            ld.show();
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body must be a JSON object at the top level for getAsJsonObject to succeed.
                JsonObject json = JsonParser.parseString(response.body()).getAsJsonObject();
                // A missing code or any value other than 1 takes the failure branch, e.g.
                // {"code":0,"msg":"x"} toasts "x".
                if (json.has("code") && json.get("code").getAsInt() == 1) {
                    JsonElement data = json.get("data");
                    // An absent or null data becomes "{}", so success callbacks can always parse
                    // an object.
                    success.onSuccess(data == null || data.isJsonNull() ? "{}" : data.toString());
                } else {
                    // A missing or null msg becomes "", so the toast shows empty text rather than
                    // failing.
                    String msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "";
                    TM.showShort(context, msg);
                    if (failure != null) {
                        failure.onFailure(msg);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The same fixed text goes to the toast and to the failure callback.
                TM.showShort(context, "网络连接失败");
                if (failure != null) {
                    failure.onFailure("网络连接失败");
                }
            }

            @Override
            public void onFinish() {
                // OkGo calls onFinish after both onSuccess and onError, so the dialog is never
                // left open.
                if (ld != null) {
                    ld.close();
                }
            }
        });
    }

    /* api.base 设置时替换协议、主机和端口 */
    private static String url(String url) {
        // When the property is unset or empty, the url passes through unchanged.
        String base = System.getProperty("api.base");
        if (base == null || base.equals("")) {
            return url;
        }
        URI uri = URI.create(url);
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        // Trailing slashes are stripped from base before the raw path is added, so the path does
        // not get a doubled slash. Scheme, host, port and any fragment of the original url are
        // dropped.
        return base.replaceAll("/+$", "") + uri.getRawPath() + query;
    }
}
