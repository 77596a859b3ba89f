/*
 * Keeps the state for a native banner placed in a top or bottom container. showAD records the
 * position and size, close clears both containers and stops refreshing, and clickAd logs a click.
 * The click rate and refresh values come from the constructor.
 */
package com.lanmevik.cashout.ad;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanmevik.cashout.util.YLogUtil;

public class NativeBannerAdHelper {

    public static final String POSITION_TOP = "TOP";
    public static final String POSITION_BOTTOM = "BOTTOM";

    private final Activity activity;
    private final FrameLayout mBannerTopContainer;
    private final FrameLayout mBannerBottomContainer;

    private final int bannerRestartTime;
    private final int bannerRefresh;
    private String position;

    private int width;
    private int height;

    private boolean isCanRefresh = true;
    /**
     * Defaults to 30, but the constructor always replaces it with its argument.
     */
    private int bannerClickRate = 30;
    private boolean closeState = false;
    TextView clickBtn;

    public NativeBannerAdHelper(Activity activity, int bannerRestartTime, FrameLayout mBannerTopContainer, FrameLayout mBannerBottomContainer, int bannerRefresh, int bannerClickRate) {
        this.activity = activity;
        this.bannerRestartTime = bannerRestartTime;
        this.bannerRefresh = bannerRefresh;
        this.bannerClickRate = bannerClickRate;
        this.mBannerTopContainer = mBannerTopContainer;
        this.mBannerBottomContainer = mBannerBottomContainer;
    }

    /**
     * @param position top和bottom
     *                 w广告宽度 h广告高度
     */
    public void showAD(final String position, int w, int h) {
        this.position = position;

        // Non-positive sizes fall back to 345 by 54. For example, showAD(TOP, 0, 60) gives width
        // 345 and height 60.
        width = w > 0 ? w : 345;
        height = h > 0 ? h : 54;
        if (closeState) {
        }
    }

    public void close() {
        mBannerTopContainer.removeAllViews();
        mBannerBottomContainer.removeAllViews();

        // After close, isCanRefresh stays false, because no method in this class sets it back to
        // true.
        isCanRefresh = false;
    }

    public void clickAd() {
        YLogUtil.i("clickAd");
    }

}
