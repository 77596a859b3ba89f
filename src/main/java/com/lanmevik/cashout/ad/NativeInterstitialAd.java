/*
 * A Dialog with view fields for a native ad's icon, title, description, source, call-to-action
 * button, large image, close and dislike views. onCreate removes the title bar and makes the
 * window background transparent. The private close method tells the optional listener that the ad
 * closed before it dismisses the dialog.
 */
package com.lanmevik.cashout.ad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NativeInterstitialAd extends Dialog implements View.OnClickListener {
    private static final String LOG_TAG = NativeInterstitialAd.class.getSimpleName();
    private INativeInteractionAdListener mINativeInteractionAdListener;


    ImageView mIcon;
    TextView mTitle;
    TextView mDescription;
    TextView mSource;
    Button mCreativeButton;
    ImageView mLargeImage;
    ImageView mClose;
    ImageView mDislike;
    RelativeLayout mLogo;
    private Context mContext;

    public NativeInterstitialAd(Context context) {
        super(context);
    }

    /**
     * The listener is optional and may stay null.
     */
    public void setListener(INativeInteractionAdListener listener) {
        mINativeInteractionAdListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // An empty ColorDrawable is transparent, so the default window frame is not drawn behind
        // the content.
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * The listener is notified first, if one is set, and the dialog is then dismissed. Without a
     * listener the dialog still closes.
     */
    private void close() {
        if (this.mINativeInteractionAdListener != null) {
            mINativeInteractionAdListener.onAdClose();
        }
        this.dismiss();
    }

    public void showAd() {
    }

    @Override
    public void onClick(View view) {
    }
}
