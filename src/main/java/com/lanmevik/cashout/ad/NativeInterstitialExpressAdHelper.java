/*
 * Controls showing a template native interstitial with a load flag. showNativeInteractionAD
 * refuses to show when no load has succeeded, requests a new preload and reports the failure to
 * the listener.
 */
package com.lanmevik.cashout.ad;

import android.app.Activity;

import com.lanmevik.cashout.util.YLogUtil;

public class NativeInterstitialExpressAdHelper {

    private boolean isLoadSuccess;

    public interface LoadListener {
        void onLoadCompleted(boolean loaded);

        void onShow(boolean success);
    }

    private Activity activity;
    private LoadListener loadListener;

    public NativeInterstitialExpressAdHelper(Activity context, LoadListener loadListener) {
        this.activity = context;
        this.loadListener = loadListener;
    }

    /**
     * 预加载广告
     */
    public void preloadedNativeInteractionAD() {

        YLogUtil.d("预加载原生插屏广告位");

    }


    public void showNativeInteractionAD() {
        // On failure the steps are: log, preload again, then call onShow(false). A retry is
        // therefore already requested when the listener hears of the failure, and the return stops
        // the success log from running.
        if (!isLoadSuccess) {
            YLogUtil.e("展示失败，因为加载未成功");
            preloadedNativeInteractionAD();
            if (loadListener != null) loadListener.onShow(false);
            return;
        }
        YLogUtil.d("展示原生插屏广告位");
    }

}
