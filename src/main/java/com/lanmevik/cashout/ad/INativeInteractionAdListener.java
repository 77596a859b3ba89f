/*
 * Lets the native interstitial dialogs report that the ad was closed.
 */
package com.lanmevik.cashout.ad;

public interface INativeInteractionAdListener {
    /**
     * 广告关闭回调
     */
    void onAdClose();
}
