/*
 * Checks that NetUtil sends a request written for another host to the server named by the
 * dspbyg.server property, while the callback reports the url as written; toServer does the same
 * swap, keeping the path and replacing scheme, host and port.
 */
package com.ralrevel.dspbyg;

import static org.junit.Assert.assertEquals;

import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetCallback;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.NetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest extends AppTest {
    @Test
    public void requestWrittenForAnotherHostReachesTheReplacementAndAnswersUnderTheWrittenUrl() {
        String written = "http://api.example/app/user/getShop";
        // One-element arrays let the callback, which runs later, hand its results to the test,
        // whose waitFor polls them.
        BaseBean[] answer = new BaseBean[1];
        String[] answeredUrl = new String[1];
        NetUtil.request(new BaseParams().addParams("userid", "u1").createParams(), NetType.GET, written, BaseBean.class, null,
                new NetCallback() {
                    @Override
                    public void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params,
                                           Map<String, String> headers, Map<String, String> tags) {
                        answeredUrl[0] = url;
                        answer[0] = bean;
                    }

                    @Override
                    public void netFail(String url, String message, Exception e, Object tag, Map<String, Object> params,
                                        Map<String, String> headers, Map<String, String> tags) {
                        // A failure throws, carrying the network message and its cause.
                        throw new AssertionError(message, e);
                    }
                });
        waitFor(() -> answer[0] != null);

        assertEquals(written, answeredUrl[0]);
        // 500 is u1's coin count in the seed.
        assertEquals(500, answer[0].getShop().getShopnumber().intValue());
        assertEquals(server.baseUrl() + "/app/user/getShop", NetUtil.toServer(written));
    }
}
