/*
 * Calls HttpUtil's Post three times against the userinfo endpoint: first with no login, then
 * logged in, then with the server stopped. Each outcome is recorded in order in one list. A
 * failure both reaches the failure callback and shows the same message as a toast.
 */
package com.wz.bigbear.HttpUtils;

import com.lzy.okgo.model.HttpParams;
import com.wz.bigbear.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** HttpUtil as the app calls it: host rewritten to api.base, token header, failed answers. */
public class HttpUtilTest extends AppTest {
    /**
     * Outcomes are recorded in call order, each prefixed with "ok " or "fail ".
     */
    private final List<String> got = new ArrayList<>();

    private void userinfo() {
        // Records the list size first, so the wait below ends only when this call's own outcome
        // has been added.
        int before = got.size();
        HttpUtil.getInstance().Post(app, "https://api.shop-app.example/api/my/userinfo", new HttpParams(), null,
                data -> got.add("ok " + data), msg -> got.add("fail " + msg));
        waitUntil(() -> got.size() > before);
    }

    @Test
    public void failedAnswerToastsMsgAndCallsFailureTokenedCallSucceeds() {
        userinfo();
        // Without a token the server's error message reaches the failure callback and also shows
        // as a toast.
        assertEquals("fail 请先登录", got.get(0));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        login();
        userinfo();
        assertTrue(got.get(1), got.get(1).startsWith("ok {") && got.get(1).contains("小熊用户"));

        server.stop();
        userinfo();
        // With the server down, the callback and the toast carry the network error message
        // instead.
        assertEquals("fail 网络连接失败", got.get(2));
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
    }
}
