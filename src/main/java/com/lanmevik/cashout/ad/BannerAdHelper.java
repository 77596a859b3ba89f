/*
 * Keeps the top and bottom banner containers for an activity. The constructor sizes the banner
 * from the screen width. Both showBannerAD and close clear the two containers, and showBannerAD
 * also records the requested position.
 */
package com.lanmevik.cashout.ad;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerAdHelper {
    private static final String TAG = "BannerAdHelper";

    static final String POSITION_TOP = "TOP";
    static final String POSITION_BOTTOM = "BOTTOM";

    /**
     * This is static, so the last position passed to showBannerAD is shared by every instance. It
     * starts as TOP.
     */
    private static String POSITION = POSITION_TOP;

    private Activity activity;
    private int bannerRestartTime;

    private FrameLayout mBannerTopContainer;
    private FrameLayout mBannerBottomContainer;

    private int bannerRefresh;
    private int bannerWidth;
    private int bannerHeigh;


    private boolean isCanRefresh = true;

    public BannerAdHelper(Activity activity, int bannerRestartTime, FrameLayout mBannerTopContainer, FrameLayout mBannerBottomContainer, int bannerRefresh) {
        this.activity = activity;
        this.bannerRestartTime = bannerRestartTime;
        this.mBannerTopContainer = mBannerTopContainer;
        this.mBannerBottomContainer = mBannerBottomContainer;
        this.bannerRefresh = bannerRefresh;
        // Width is half the screen width and height is 15% of that, each truncated to int. For
        // example, a 1080 px wide screen gives 540 by 81.
        bannerWidth = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.5f);
        bannerHeigh = (int) (bannerWidth * 0.15f);

    }

    public void showBannerAD(final String position) {
        mBannerTopContainer.removeAllViews();
        mBannerBottomContainer.removeAllViews();
        // Both containers are emptied first, so content from an earlier call does not stay on
        // screen.
        POSITION = position;

    }

    public void close() {
        mBannerTopContainer.removeAllViews();
        mBannerBottomContainer.removeAllViews();

    }
}
