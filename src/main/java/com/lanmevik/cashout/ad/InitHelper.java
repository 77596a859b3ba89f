/*
 * Starts Adjust in production mode with the token from ADID and caches the Adjust device id for
 * later reads.
 */
package com.lanmevik.cashout.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

public class InitHelper {
    private static String adjustID = "";

    public static void initPlantSDK(Context context) {
    }

    public static void moreGame() {
    }

    public static void initAd(Context context) {
        AdjustConfig adjustConfig = new AdjustConfig(context, ADID.ADJUST_APPTOKEN, AdjustConfig.ENVIRONMENT_PRODUCTION);
        Adjust.onCreate(adjustConfig);
    }


    public static String GetADJustID() {
        // Adjust is queried only while the cached value is null or empty, so an id that is not yet
        // available is asked for again on the next call.
        if (TextUtils.isEmpty(adjustID)) adjustID = Adjust.getAdid();
        return adjustID;
    }

    public static void exit(Activity context) {
    }
}
