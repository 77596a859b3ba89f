/*
 * Inflates the splash layout and then, still inside onCreate, clears the splash container and
 * finishes without starting another activity. The lifecycle callbacks keep flags so that a resume
 * after a stop, or a return with all three Baidu-related flags set, takes the same exit. Back and
 * home key presses are consumed while the screen is up.
 */
package com.lanmevik.cashout.ui.splash;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.lanmevik.cashout.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 开屏广告Activity
 */

public class OtherPorSplashActivity extends Activity {

    private static final String TAG = "SplashActivity";
    private static final int AD_TIME_OUT = 4000;
    private static final int MSG_GO_MAIN = 1;
    private FrameLayout mSplashContainer;
    /**
     * Set true by onStop, so any onResume that follows a stop calls GoNextActivity again.
     */
    private boolean mForceGoMain;

    private boolean mHasLoaded; // 开屏广告本次拉取中是否已经展示成功
    private boolean isBaiduSplashAd = false;// 是不是百度开屏点击落地页后回来的那种情况
    private boolean baiduSplashAdClicked = false;// 百度开屏点击落地页后
    private boolean onPaused = false;
    

    private List<String> mNeedRequestPMSList = new ArrayList<>();

    private boolean mCanJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    
        mSplashContainer = findViewById(R.id.splash_container);
        
    
        
        
        GoNextActivity();
    }
    
    @Override
    protected void onResume() {
        if (mForceGoMain) {
            GoNextActivity();
        }
        if (isBaiduSplashAd && onPaused && baiduSplashAdClicked) {
            // 例如在百度开屏广告中，如果跳转到了其他Activity（外部浏览器、通知栏等）
            // 再次点击本App，回到本开屏AD页面时，直接关闭开屏AD
            GoNextActivity();
        }
        super.onResume();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        onPaused = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    /**
     * 不允许返回键和Home键跳过广告
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true marks the key event as handled, so Activity's default back handling,
            // which would finish the screen, does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void GoNextActivity() {
        // The container is emptied before finish(), so any views added to it are detached before
        // the activity closes.
        mSplashContainer.removeAllViews();
        finish();
    }
}
