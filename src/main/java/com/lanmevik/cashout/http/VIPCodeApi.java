/*
 * Sends a VIP code with a game id to the server as a GET query and reports the outcome through a
 * Listener. Only a response body of exactly "0" counts as success; any other body, or a network
 * error, calls onFail.
 */
package com.lanmevik.cashout.http;

import android.content.Context;
import android.net.Uri;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanmevik.cashout.util.Config;
import com.lanmevik.cashout.util.YLogUtil;

/**
 * VIP码使用接口
 */

public class VIPCodeApi {
    public static void postVIPCode(Context context, String gameid, String code, final Listener listener) {
        // Only the code is percent-encoded with Uri.encode; gameid is appended unchanged, so it
        // must already be safe to place in a URL.
        String url = Config.URL_VIP_CODE + "?" +
                "gameid=" + gameid + "&code=" + Uri.encode(code);

        RequestQueue queue = Volley.newRequestQueue(context);

        StringRequest request = new StringRequest(url, response -> {
            queue.stop();
            YLogUtil.d(response);

            if ("0".equals(response)) {
                listener.onSuccess();
            } else {
                listener.onFail();
            }

        }, error -> {
            queue.stop();
            YLogUtil.e(error.getMessage());
            listener.onFail();
        });

        YLogUtil.d(request.getUrl());
        queue.add(request);
    }

    public interface Listener {
        public void onSuccess();

        public void onFail();
    }
}
