/*
 * Gates app start on a privacy-agreement dialog and runtime permissions, then initializes ads and
 * moves on to LoadActivity. onCreate calls showAgree, which reads the persisted agreeNeverTip
 * flag: if it is set, it goes straight to onAgree; otherwise it shows a dialog whose confirm
 * button saves the flag and calls onAgree, and whose cancel button ends the process. On API 23 and
 * up, onAgree requests whichever of five permissions are missing, and the result callback chooses
 * between loadSplashAd and GoNextActivity; below that it loads directly. Every exit that leaves
 * the process running goes through GoNextActivity, which starts LoadActivity and finishes.
 */
package com.lanmevik.cashout.ui.splash;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.SPUtils;
import com.lanmevik.cashout.R;
import com.lanmevik.cashout.ad.InitHelper;
import com.lanmevik.cashout.ui.load.LoadActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 开屏广告Activity
 */

public class SplashActivity extends Activity {

    private static final String TAG = "SplashActivity";
    private static final int AD_TIME_OUT = 4000;
    private static final int MSG_GO_MAIN = 1;
    private FrameLayout mSplashContainer;
    /**
     * Set true by onStop, so the next onResume calls GoNextActivity; any stop after onCreate, for
     * example the user leaving while the dialog is up, ends the splash on return.
     */
    private boolean mForceGoMain;

    private boolean mHasLoaded; // 开屏广告本次拉取中是否已经展示成功
    private boolean isBaiduSplashAd = false;// 是不是百度开屏点击落地页后回来的那种情况
    private boolean baiduSplashAdClicked = false;// 百度开屏点击落地页后
    private boolean onPaused = false;
    

    private List<String> mNeedRequestPMSList = new ArrayList<>();

    /**
     * Tags the permission request so onRequestPermissionsResult acts only on results for this
     * request.
     */
    private final static int REQUEST_PERMISSIONS_CODE = 100;
    private boolean mCanJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    
        mSplashContainer = findViewById(R.id.splash_container);
        
    
        
        
        
        
        showAgree();
    }
    
    private void showAgree() {
        // Defaults to false when the key was never written, so the first launch shows the dialog;
        // it becomes true only when the confirm button is tapped.
        boolean isNeverTip = SPUtils.getInstance().getBoolean("agreeNeverTip", false);
        if (isNeverTip) {
            onAgree();
        } else {
            showBackDialog();
        }
    }
    
    public void showBackDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Together with setCancelable(false), neither an outside touch nor back dismisses the
        // dialog, so only the confirm or cancel button closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // Inflated with a null parent; it is attached later through setContentView on the dialog
        // window.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_alert_layout, null);
    
        TextView agreement = view.findViewById(R.id.privace_text_url);
        TextView privacy = view.findViewById(R.id.privace_text_url2);
    
    
        agreement.setOnClickListener(
                new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW on an https Uri hands the page to whichever app handles web links,
                // which brings another activity to the front and may stop this one.
                Uri uri = Uri.parse("https://app-server.example:8091/apk/ads/10103/1030/PrivacyPolicy.html");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                dialog.setCanceledOnTouchOutside(false);
                startActivity(intent);
            }
        });
    
    
        privacy.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse("https://app-server.example:8091/apk/ads/10103/1030/PrivacyPolicy2.html");
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    dialog.setCanceledOnTouchOutside(false);
                    startActivity(intent);
                }
            });
    
    
    
        TextView sure = view.findViewById(R.id.privace_dialog_sure);
        TextView cancel = view.findViewById(R.id.privace_dialog_cancel);
    
    
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss, persist the agreement, then continue; the saved flag makes later
                // launches skip the dialog in showAgree.
                dialog.dismiss();
                SPUtils.getInstance().put("agreeNeverTip",true);
                onAgree();

            }
        });
    
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
                // finish() alone would close only this activity; System.exit(0) then ends the
                // whole process.
                System.exit(0);
            }
        });
        // An empty BitmapDrawable draws nothing, so the window shows no default background behind
        // the custom layout; setting the window content after show() replaces the alert's own
        // layout with the inflated view.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.getWindow().setContentView(view);
    }
    
    private void onAgree() {
        // LOLLIPOP_MR1 is API 22, so the permission path runs on API 23 and above, where dangerous
        // permissions are granted at runtime; older versions grant them at install.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkAndRequestPermissions();
        } else {
            loadSplashAd();
        }
    }

    
    private void loadSplashAd() {
        // Ad initialization happens only here, so paths that call GoNextActivity directly
        // (phone-state permission denied, forced exit on resume) start LoadActivity without it.
        InitHelper.initAd(this);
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
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    private void checkAndRequestPermissions() {
        // Android 6.0 以上需要判断如下必须权限，进行特殊授权
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // Example: if only the two location permissions are missing, the list holds two entries
        // and the system dialog asks for those two; if all five are granted, the list is empty and
        // no request is made.
        if (mNeedRequestPMSList.size() == 0) {  // 无需请求权限
            loadSplashAd(); // 请求开屏数据
        } else {    // 需要请求特殊权限
            String[] permissions = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(permissions);
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS_CODE);
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are ignored, leaving the activity open.
        if (requestCode == REQUEST_PERMISSIONS_CODE) { // 请求开屏数据
            if (hasNecessaryPMSGranted()) { // 必须权限被赋予了
                loadSplashAd();
            } else { // 必须权限未授予，直接进入下一页
                GoNextActivity();
            }
        }
    }
    
    /**
     * 判断是否赋予了所需必须权限
     */
    private boolean hasNecessaryPMSGranted() {
        // Only READ_PHONE_STATE decides the outcome: with it granted but storage and location
        // denied, this returns true and ads are initialized; with it denied, LoadActivity starts
        // without ad init.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }


    private void GoNextActivity() {
        // LoadActivity is started before finish(), so the new screen is launched while this one is
        // still on the stack.
        Intent intent = new Intent(SplashActivity.this, LoadActivity.class);
        startActivity(intent);
        mSplashContainer.removeAllViews();
        finish();
    }
}
