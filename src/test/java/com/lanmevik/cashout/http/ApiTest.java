/*
 * Checks the two HTTP helpers: the bundled config read from assets, and VIP code checks sent over
 * Volley to a local server.
 */
package com.lanmevik.cashout.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lanmevik.cashout.TestSupport;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void localConfigComesFromAssets() {
        ConfigModel model = ConfigApi.getAppConfigLoc(context);
        assertEquals("QQ：10000001", model.contact);
        assertEquals(90, model.checkNetworkInterval);
        assertArrayEquals(new int[]{500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500, 500}, model.interstitialDelyTime);
    }

    /**
     * The callbacks write into a one-element array because the anonymous listener can only capture
     * effectively final locals. The main looper then runs until an answer lands or the 10 second
     * wait ends, which leaves null.
     */
    private String postVIPCode(String code) throws InterruptedException {
        String[] answer = new String[1];
        VIPCodeApi.postVIPCode(context, "10103", code, new VIPCodeApi.Listener() {
            @Override
            public void onSuccess() {
                answer[0] = "success";
            }

            @Override
            public void onFail() {
                answer[0] = "fail";
            }
        });
        TestSupport.idleUntil(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void vipCodeCheckedByServer() throws Exception {
        HttpServer server = TestSupport.startServer();
        assertEquals("success", postVIPCode("VIP2026"));
        assertEquals("fail", postVIPCode("NOPE"));
        // With the server stopped, the same good code must now fail, so a network error has to
        // reach onFail.
        server.stop(0);
        assertEquals("fail", postVIPCode("VIP2026"));
    }
}
