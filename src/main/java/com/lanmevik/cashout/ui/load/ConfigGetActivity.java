/*
 * Full-screen start screen that settles the version string, fetches the server configuration and
 * then opens UnityActivity. A worker thread looks up the city; if it appears in the
 * comma-separated Config.CITY_CONFIG list, "p" is appended to Config.VERSION. Control then moves
 * to the UI thread to request the config with a fixed game id and channel. Config.configModel is
 * set on both outcomes, to the parsed model or a default ConfigModel, before the next screen
 * starts.
 */
package com.lanmevik.cashout.ui.load;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.lanmevik.cashout.http.ConfigApi;
import com.lanmevik.cashout.http.ConfigModel;
import com.lanmevik.cashout.ui.unity.UnityActivity;
import com.lanmevik.cashout.util.Config;
import com.lanmevik.cashout.util.LocationUtil;
import com.lanmevik.cashout.util.YLogUtil;

import java.util.Arrays;

public class ConfigGetActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ConfigGetActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {//获取地址
                    // prepare gives this worker thread a Looper; it is quit before loop() is
                    // entered, so loop() does not hold the thread open.
                    Looper.prepare();

                    String city = LocationUtil.getAddress(ConfigGetActivity.this);
                    // Concatenating with an empty string turns a null result into the text "null",
                    // so the list check below cannot throw on null.
                    city = "" + city;

                    // Example: with CITY_CONFIG "A,B" and city "B", the split gives [A, B], the
                    // match succeeds and a VERSION of "X" becomes "Xp".
                    if (Arrays.asList(Config.CITY_CONFIG.split(",")).contains(city)) {
                        YLogUtil.e("isTargetCity");

                        Config.VERSION = Config.VERSION +"p";
                    }
                    GoActivity();

                    Looper.myLooper().quitSafely();
                    Looper.loop();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure in the lookup still continues to the config request, just
                    // without the version change.
                    GoActivity();
                }
            }
        }).start();


    }

    private void GoActivity() {
        // This is called from the worker thread, so the config request is handed to the UI thread
        // here.
        runOnUiThread(this::GoActivitySafely);
    }

    private void GoActivitySafely() {
        ConfigApi.getAppConfig(ConfigGetActivity.this,
                "10103", "1030", Config.VERSION, new ConfigApi.Listener() {
                    @Override
                    public void onSuccess(ConfigModel configModel) {
                        Config.configModel = configModel;
                        GoNextActivity();

                    }

                    @Override
                    public void onFail() {
                        Config.configModel = new ConfigModel();
                        GoNextActivity();
                    }
                });
    }

    private void GoNextActivity() {
        // Both branches open the same UnityActivity; splashMode 1 only sets Config.isLandscape to
        // true, and any other value sets it to false.
        if (Config.configModel.splashMode == 1) {
            Config.isLandscape = true;
            startActivity(new Intent(ConfigGetActivity.this, UnityActivity.class));
            finish();
        } else {
            Config.isLandscape = false;
            startActivity(new Intent(ConfigGetActivity.this, UnityActivity.class));
            finish();
        }
    }


}
