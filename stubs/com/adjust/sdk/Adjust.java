// Stand-in for Adjust's SDK (attribution service, not rebuilt): onCreate gives the device an ad
// id (empty before it); sessions and ad revenue are logged under the tag "Adjust".
package com.adjust.sdk;

import android.util.Log;

import java.util.UUID;

public class Adjust {
    private static final String TAG = "Adjust";
    private static String adid = "";

    public static void onCreate(AdjustConfig config) {
        if (adid.isEmpty()) adid = UUID.randomUUID().toString().replace("-", "");
        Log.i(TAG, "onCreate " + config.appToken + " " + config.environment);
    }

    public static String getAdid() {
        return adid;
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.i(TAG, "trackAdRevenue " + adRevenue);
    }

    public static void onResume() {
        Log.d(TAG, "onResume");
    }

    public static void onPause() {
        Log.d(TAG, "onPause");
    }
}
