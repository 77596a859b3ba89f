// Stand-in for Umeng's analytics set-up (analytics service, not rebuilt): logged under "Umeng".
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("Umeng", "init " + appKey + " " + channel);
    }

    public static void setLogEnabled(boolean enabled) {
        Log.d("Umeng", "log " + enabled);
    }
}
