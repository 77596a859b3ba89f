/*
 * Full-screen entry screen that opens UnityActivity and finishes, after handling permissions and
 * the network. On Android 6.0 and later it first asks for any of five permissions not yet granted;
 * below that it goes straight to the network check. After the permission dialog, only
 * READ_PHONE_STATE decides the route. If it is granted, the network check runs; if not,
 * UnityActivity opens at once without it. When no network is found, NetworkUtil's dialog is shown,
 * and its connected callback continues to UnityActivity.
 */
package com.lanmevik.cashout.ui.load;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.lanmevik.cashout.ui.unity.UnityActivity;
import com.lanmevik.cashout.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class LaunchActivity extends Activity {
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    /**
     * Filled only by checkAndRequestPermissions with the permissions found missing, then turned
     * into the request array.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, LaunchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // LOLLIPOP_MR1 is API 22, so this branch runs on API 23 and up, where these permissions
        // are granted at runtime.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkAndRequestPermissions();
        } else {
            checkNet();
        }
    }

    private void checkNet() {
        if (NetworkUtil.isConected(this)) {
            GoActivity();
        } else {
            NetworkUtil.showNetWorkDialog(this, new NetworkUtil.NetworkCallback() {
                @Override
                public void connected() {
                    LaunchActivity.this.GoActivity();
                }

                @Override
                public boolean disconnected() {
                    return true;
                }
            });
        }
    }

    private void GoActivity() {
        GoNextActivity();
    }

    private void GoNextActivity() {
        startActivity(new Intent(LaunchActivity.this, UnityActivity.class));
        finish();
    }


    /**
     * Each permission not yet granted is added to the list. If none is missing, the flow moves on
     * at once. Otherwise a single system request covers all missing ones, and the answer arrives
     * in onRequestPermissionsResult. Example: if only the two location permissions are missing,
     * the request array holds exactly those two.
     */
    private void checkAndRequestPermissions() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (mNeedRequestPMSList.size() == 0) {
            checkNet();
        } else {//请求权限方法
            String[] permissions = new String[mNeedRequestPMSList.size()];//将List转为数组
            mNeedRequestPMSList.toArray(permissions);
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for any other request code are ignored, so the flow does not advance for them.
        if (requestCode == REQUEST_PERMISSIONS_CODE) {


            if (hasNecessaryPMSGranted())
            {

                checkNet();
            } else {
                GoNextActivity();
            }
        }
    }

    /**
     * Only READ_PHONE_STATE is checked, so the count can only be 0 or 1. The method returns true
     * exactly when that one permission is granted, whatever the user chose for the other four.
     */
    private boolean hasNecessaryPMSGranted() {
        int granted = 0;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED) {
            granted += 1;
        }
        return granted == 1;
    }
}
