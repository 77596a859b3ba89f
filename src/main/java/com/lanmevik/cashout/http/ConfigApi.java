/*
 * Fetches the app configuration from a server with a Volley GET request and hands it to a Listener
 * as a ConfigModel, or loads a local copy from the config.json asset. getAppConfig builds the
 * query string and parses the response with Gson. It calls onFail on a network error, a parse
 * exception or a null parse result. getAppConfigLoc reads the asset text through getJson and falls
 * back to a default ConfigModel whenever parsing throws.
 */
package com.lanmevik.cashout.http;

import android.content.Context;
import android.content.res.AssetManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanmevik.cashout.util.Config;
import com.lanmevik.cashout.util.YLogUtil;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 服务器的配置接口
 */

public class ConfigApi {
    public static void getAppConfig(Context context, String gameId, String channel, String version, final Listener listener) {
        //获取配置文件

        String url = Config.URL_CONFIG + "?" +
                "gameid=" + gameId + "&channel=" + channel + "&ver=" + version;

        // A new queue is created for each call and stopped in both callbacks, so each queue serves
        // only this one request.
        RequestQueue queue = Volley.newRequestQueue(context);

        StringRequest request = new StringRequest(url, response -> {
            queue.stop();

            YLogUtil.d(response);


            try {
                // Gson returns null rather than throwing for an empty body, which is why the null
                // check routes that case to onFail.
                ConfigModel configModel = new Gson().fromJson(response, ConfigModel.class);
                if (configModel == null) {
                    listener.onFail();
                } else {
                    listener.onSuccess(configModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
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
        public void onSuccess(ConfigModel configModel);

        public void onFail();
    }


    /**
     * 解析本地Config文件
     *
     * @param context
     * @return
     */
    public static ConfigModel getAppConfigLoc(Context context) {
        try {
            // Any exception from parsing falls through to a ConfigModel built with its constructor
            // defaults.
            return new Gson().fromJson(getJson("config.json", context), ConfigModel.class);
        } catch (Exception e) {

        }
        return new ConfigModel();
    }

    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            // Lines are joined without separators, which keeps JSON valid because line breaks only
            // occur as whitespace between tokens.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read failure, whatever was read before it is returned, which may be an empty
            // string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


}
