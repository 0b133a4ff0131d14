// Stand-in for OkGo's com.lzy.okgo.request.PostRequest: an HTTP POST sent through OkHttp, as a form,
// or as multipart/form-data when a file is present; the callback runs on the Android main looper.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {
    private final String url;
    private final HttpParams params = new HttpParams();
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> headers(String key, String value) {
        headers.set(key, value);
        return this;
    }

    public PostRequest<T> params(HttpParams httpParams) {
        if (httpParams != null) {
            params.urlParamsMap.putAll(httpParams.urlParamsMap);
            params.fileParamsMap.putAll(httpParams.fileParamsMap);
        }
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        params.put(key, file);
        return this;
    }

    public void execute(Callback<T> callback) {
        Request.Builder request = new Request.Builder().url(url).headers(headers.build()).post(body());
        if (tag != null) request.tag(tag);
        OkGo.getInstance().getOkHttpClient().newCall(request.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.error(-1, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try (okhttp3.Response r = response) {
                    // Any code outside 200 to 299 becomes an error here with a null body, whereas
                    // OkGo reports only 404 and codes of 500 and up as network errors and still
                    // converts the body of other answers, such as 400, and hands it to onSuccess.
                    if (!r.isSuccessful()) {
                        result = Response.error(r.code(), new IOException("HTTP " + r.code() + " " + r.message()));
                    } else {
                        result = Response.success(callback.convertResponse(r), r.code());
                    }
                } catch (Throwable t) {
                    result = Response.error(response.code(), t);
                }
                deliver(callback, result);
            }
        });
    }

    private RequestBody body() {
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) form.add(e.getKey(), e.getValue());
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) multipart.addFormDataPart(e.getKey(), e.getValue());
        for (Map.Entry<String, File> e : params.fileParamsMap.entrySet()) {
            File file = e.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            multipart.addFormDataPart(e.getKey(), file.getName(),
                    RequestBody.create(file, MediaType.get(type == null ? "application/octet-stream" : type)));
        }
        return multipart.build();
    }

    private static <T> void deliver(Callback<T> callback, Response<T> response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response.getException() == null) callback.onSuccess(response);
            else callback.onError(response);
            callback.onFinish();
        });
    }
}
