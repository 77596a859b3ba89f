/*
 * Manages a native interstitial ad for an activity and reports load and show results through
 * LoadListener. In this class, preloadedNativeInteractionAD only writes a log line.
 */
package com.lanmevik.cashout.ad;

import android.app.Activity;

import com.lanmevik.cashout.util.YLogUtil;

/**
 * 封装广告模块
 * <p>
 * 应用中调用：
 * ++frameAD.preloadedNativeInteractionAD(); 提前加载广告，预加载一次即可
 * ++frameAD.showNativeInteractionAD(); 点击展示
 */
public class NativeInterstitialAdHelper {

    private boolean isLoadSuccess;

    /**
     * onLoadCompleted reports whether a load succeeded, and onShow reports whether a show attempt
     * succeeded.
     */
    public interface LoadListener {
        void onLoadCompleted(boolean loaded);

        void onShow(boolean success);
    }

    private Activity activity;
    private LoadListener loadListener;

    public NativeInterstitialAdHelper(Activity activity, LoadListener loadListener) {
        this.activity = activity;
        this.loadListener = loadListener;
    }

    /**
     * 预加载广告
     */
    public void preloadedNativeInteractionAD() {
        YLogUtil.d("预加载原生插屏广告位");
    }


    public void showNativeInteractionAD() {
    }

}
