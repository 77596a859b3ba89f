/*
 * Popup window that loads a given URL into an embedded AgentWeb view and opens and closes with a
 * 200 ms scale animation from its center. Touching outside does not dismiss it. Only the close
 * view does, and that view also calls the caller's Callback.onCancel. The web view is built in
 * onViewCreated once the layout exists, reading the url field stored by the constructor.
 */
package com.lanmevik.cashout.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.lanmevik.cashout.R;
import com.just.agentweb.AgentWeb;

import razerdp.basepopup.BasePopupWindow;

public class PopupMoreGame extends BasePopupWindow {
    private AgentWeb agentWeb;
    private Callback callback;

    private String url;

    public PopupMoreGame(Context context, Callback callback, String url) {
        super(context);
        // url is stored before setContentView, so it is already set whenever initWebView reads it.
        this.url = url;
        setContentView(R.layout.float_moregame);
        this.callback = callback;

        setOutSideDismiss(false);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        initWebView();

        findViewById(R.id.web_close).setOnClickListener(v -> {
            dismiss();
            // The popup is dismissed before the callback runs, so the caller is notified after
            // closing has begun.
            callback.onCancel();
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Scales from 0 to 1 on both axes with the pivot at half the popup's own width and height,
        // so it grows out of its center; the dismiss animation mirrors this from 1 to 0.
        ScaleAnimation a = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(200);
        return a;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        ScaleAnimation a = new ScaleAnimation(1, 0, 1, 0, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(200);
        return a;
    }

    /**
     * AgentWeb places its web view inside llyWebView, filling it, shows its default progress
     * indicator and starts loading url. The settings below then turn off all zoom, fix text
     * scaling at 100 percent and make the page's viewport width apply.
     */
    private void initWebView() {
        agentWeb = AgentWeb.with(getContext())
                .setAgentWebParent(findViewById(R.id.llyWebView), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        agentWeb.getAgentWebSettings().getWebSettings().setSupportZoom(false);
        agentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(false);
        agentWeb.getAgentWebSettings().getWebSettings().setDisplayZoomControls(false);
        agentWeb.getAgentWebSettings().getWebSettings().setTextZoom(100);
        agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
    }

    public interface Callback {
        void onCancel();
    }
}
