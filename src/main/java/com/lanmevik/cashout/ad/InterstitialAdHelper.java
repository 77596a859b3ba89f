/*
 * Holds the activity and the Callback for an interstitial ad. Callback.onLoaded does nothing by
 * default, so a caller subclasses it and overrides only the event it needs.
 */
package com.lanmevik.cashout.ad;

import android.app.Activity;

public class InterstitialAdHelper {
    public static class Callback {
        public void onLoaded() {
        }

    }


    private Activity activity;
    private Callback callback;
    private boolean loadSuccess;

    public InterstitialAdHelper(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback mCallback) {
        this.callback = mCallback;
    }


    public void loadAd() {
    }

    public void showAd() {
    }


    public void destory() {
    }

}
