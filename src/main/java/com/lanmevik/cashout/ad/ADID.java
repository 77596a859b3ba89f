/*
 * Holds the ad unit ids and the Adjust app token as constants that the other ad helpers read, such
 * as REWARD_VIDEO for MAX and ADJUST_APPTOKEN for Adjust.
 */
package com.lanmevik.cashout.ad;

/**
 * 广告位 id、adjust id
 */
public class ADID {
    public static final String APP_ID = "";
    public static final String APP_NAME = "";
    /**
     * Passed to MaxRewardedAd.getInstance by RewardedVideoAdHelper.loadAd.
     */
    public static final String REWARD_VIDEO = "YOUR_MAX_REWARDED_AD_UNIT_ID";//激励视频广告位,max
    public static final String INTERSTITIAL = "";//插屏
    public static final String SPLASH_POS_ID = "";
    public static final String BANNER_POS_ID = "";
    public static final String FULL_VIDEO = "";
    public static final String NATIVE_INTERSTITIAL = "";//原生插屏
    public static final String SPLASH_DD_POS_ID = "";//自定义开屏
    public static final String ADJUST_APPTOKEN = "YOUR_ADJUST_APP_TOKEN";//adjust
}
