/*
 * Holds the activity and the Callback for a pop-up ad. Callback.onClose does nothing by default,
 * so callers override it to learn when the ad closes.
 */
package com.lanmevik.cashout.ad;

import android.app.Activity;

public class PopAdHelper {
    private static final String TAG = "PopAdHelper";
    private boolean isLoadSuccess;
    private Activity activity;
    private Callback callback;

    public static class Callback {
        public void onClose() {
        }
    }

    public PopAdHelper(Activity activity) {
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
