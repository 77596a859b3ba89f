// Stand-in for Umeng's analytics agent (analytics service, not rebuilt): events and sign-ins are
// logged under "Umeng".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        Log.i("Umeng", "event " + eventId + " " + params);
    }

    public static void onProfileSignIn(String provider, String userId) {
        Log.i("Umeng", "signIn " + provider + " " + userId);
    }

    public static void onProfileSignOff() {
        Log.i("Umeng", "signOff");
    }
}
