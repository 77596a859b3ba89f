/*
 * Loads and shows an AppLovin MAX rewarded ad for the REWARD_VIDEO unit. It forwards playback
 * events to a Callback and reports revenue to Adjust when the user earns the reward. loadAd
 * creates the ad and attaches the shared listener. The listener reloads after the ad is hidden or
 * fails to display, and retries failed loads with growing delays. setCallback must be called
 * before playback starts, because the listener calls the callback directly. showAd needs an
 * earlier loadAd, because it uses rewardedAd without checking it.
 */
package com.lanmevik.cashout.ad;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.lanmevik.cashout.util.YLogUtil;

import java.util.concurrent.TimeUnit;

public class RewardedVideoAdHelper {

    private Activity activity;
    private Callback callback;
    private boolean loadSuccess;


    public static class Callback {
        public void onLoaded() {
        }

        public void onPlayStart() {
        }

        public void onPlayComplete() {
        }

        public void onReward() {
        }
    }

    private MaxRewardedAd rewardedAd;
    private static final String TAG = "RewardedVideoAdHelper";
    /**
     * Counts consecutive load failures. It is reset to 0 on a successful load and sets the length
     * of the retry delay.
     */
    private int retryAttempt;

    public RewardedVideoAdHelper(Activity activity) {
        this.activity = activity;
    }


    MaxRewardedAdListener rewardedAdListener = new MaxRewardedAdListener() {
        @Override
        public void onRewardedVideoStarted(MaxAd ad) {
            YLogUtil.d("onRewardedVideoStarted");
            callback.onPlayStart();
        }

        @Override
        public void onRewardedVideoCompleted(MaxAd ad) {
            YLogUtil.d("onRewardedVideoCompleted");
            callback.onPlayComplete();
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            callback.onReward();

            // Revenue is reported in USD, together with the network name, ad unit and placement
            // taken from the MAX ad.
            AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("applovin_max_sdk");
            adjustAdRevenue.setRevenue(ad.getRevenue(), "USD");
            adjustAdRevenue.setAdRevenueNetwork(ad.getNetworkName());
            adjustAdRevenue.setAdRevenueUnit(ad.getAdUnitId());
            adjustAdRevenue.setAdRevenuePlacement(ad.getPlacement());
            Adjust.trackAdRevenue(adjustAdRevenue);

            YLogUtil.d("onUserRewarded");
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            retryAttempt = 0;
            YLogUtil.d("onAdLoaded");
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            YLogUtil.d("onAdDisplayed");
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            // The next ad starts loading as soon as one closes, so a later showAd is more likely
            // to find one ready.
            rewardedAd.loadAd();
            YLogUtil.d("onAdHidden");
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            YLogUtil.d("onAdClicked");
        }


        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            YLogUtil.d("onAdLoadFailed");
            retryAttempt++;
            // The delay is 2^min(6, failures) seconds: 2 s after the first failure, then 4 s and 8
            // s, capped at 64 s from the sixth failure on.
            long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Advertisment to be loaded
                    rewardedAd.loadAd();
                }
            }, delayMillis);
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            YLogUtil.d("onAdDisplayFailed");
            // A failed display also triggers a fresh load, so the next showAd has a chance to
            // succeed.
            rewardedAd.loadAd();
        }
    };

    public void loadAd() {
        // An ad that is already ready is kept and not reloaded, so repeated calls do not replace
        // it.
        if(rewardedAd!=null&&rewardedAd.isReady()){
            YLogUtil.d("激励视频广告加载完毕");
            return;
        }

        // The listener is attached before loadAd, so the load result reaches onAdLoaded or
        // onAdLoadFailed.
        rewardedAd = MaxRewardedAd.getInstance(ADID.REWARD_VIDEO, activity);
        rewardedAd.setListener(rewardedAdListener);
        rewardedAd.loadAd();
    }

    public void showAd() {
        YLogUtil.i("RewardedVideoAdHelper showAd");
        // When no ad is ready, the user sees a toast and loadAd requests another ad instead of
        // showing one.
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        } else {
            // Not ready to show the rewarded ad. Load another ad.
            Toast.makeText(activity, "The reward ads is not ready,please try again later", Toast.LENGTH_SHORT).show();
            loadAd();
        }
    }

    public void setCallback(Callback mCallback) {
        this.callback = mCallback;
    }

    public void destory() {
    }
}
