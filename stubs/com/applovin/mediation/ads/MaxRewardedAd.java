// Stand-in for AppLovin MAX's rewarded ad (ad service, not rebuilt): a load becomes ready on the
// main thread while the device is online and fails while it is offline; showing plays through at
// once (displayed, started, completed, rewarded, hidden). No ad network pays: revenue is 0.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd implements MaxAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final String adUnitId;
    private final Activity activity;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        String key = adUnitId + "@" + System.identityHashCode(activity);
        if (!INSTANCES.containsKey(key)) INSTANCES.put(key, new MaxRewardedAd(adUnitId, activity));
        return INSTANCES.get(key);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                ready = true;
                listener.onAdLoaded(this);
            } else {
                listener.onAdLoadFailed(adUnitId, () -> "no network");
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * All callbacks fire at once, in order, on the caller's thread, without checking isReady,
     * unlike MAX, which shows the ad asynchronously.
     */
    public void showAd() {
        ready = false;
        listener.onAdDisplayed(this);
        listener.onRewardedVideoStarted(this);
        listener.onRewardedVideoCompleted(this);
        listener.onUserRewarded(this, new MaxReward() {
        });
        listener.onAdHidden(this);
    }

    /**
     * Revenue is always 0 here, unlike MAX, which reports the network's estimated revenue.
     */
    @Override
    public double getRevenue() {
        return 0;
    }

    @Override
    public String getNetworkName() {
        return "AppLovin";
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getPlacement() {
        return null;
    }
}
