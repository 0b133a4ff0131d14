// Stand-in for OkGo's com.lzy.okgo.callback.StringCallback: the body as text.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Implements Callback directly, unlike OkGo's version, which extends AbsCallback.
 */
public abstract class StringCallback implements Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body() == null ? null : response.body().string();
    }

    @Override
    public abstract void onSuccess(Response<String> response);

    @Override
    public void onError(Response<String> response) {
    }

    @Override
    public void onFinish() {
    }
}
