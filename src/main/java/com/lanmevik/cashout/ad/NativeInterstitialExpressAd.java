/*
 * A Dialog for a template-style native interstitial. onCreate drops the title bar and the window
 * background. The private close method notifies the optional listener and then dismisses the
 * dialog.
 */
package com.lanmevik.cashout.ad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

/**
 * 模板类型 原生插屏显示
 */
public class NativeInterstitialExpressAd extends Dialog {
    private static final String TAG = NativeInterstitialExpressAd.class.getSimpleName();
    private INativeInteractionAdListener mINativeInteractionAdListener;

    private Context mContext;

    public NativeInterstitialExpressAd(Context context) {
        super(context);
    }

    public void setListener(INativeInteractionAdListener listener) {
        mINativeInteractionAdListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests no title before any content is set. The empty ColorDrawable makes the window
        // background transparent.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * The listener, if set, runs before dismiss, so it is called while the dialog is still
     * showing. The dialog is dismissed whether or not a listener exists.
     */
    private void close() {
        if (this.mINativeInteractionAdListener != null) {
            mINativeInteractionAdListener.onAdClose();
        }
        this.dismiss();
    }

    public void showAd() {
    }
}
