package com.lanmevik.cashout;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.lanmevik.cashout.util.Config;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import appserver.AppServer;

/** Shared by the tests: the server stand-in, the network switch, waiting on the main looper, logs. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the server stand-in on a free port of 127.0.0.1 and points Config at it. */
    public static HttpServer startServer() throws Exception {
        // Port 0 lets the system choose a free port.
        HttpServer server = AppServer.start(0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // These static URLs stay changed for the rest of the process. A test that needs other
        // values must set them itself.
        Config.URL_CONFIG = base + "/api/config";
        Config.URL_VIP_CODE = base + "/api/vipcode";
        return server;
    }

    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes NetworkUtil.isConected return false.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the main looper until the condition holds; Volley answers arrive through it. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Waits at most 10 seconds. On timeout it returns without failing, so callers must still
        // assert the condition.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The class name (or action) of the last activity started, draining the started queue; null if none. */
    public static String lastStarted() {
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // An intent without a component, such as ACTION_VIEW, is reported by its action.
        return last == null ? null : last.getComponent() == null ? last.getAction() : last.getComponent().getClassName();
    }

    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** What the game received through UnityPlayer.UnitySendMessage. */
    public static List<String> unityMessages() {
        return logs("Unity").stream().filter(m -> m.startsWith("AndroidCallUnity.AndroidSdkResult("))
                .map(m -> m.substring(34, m.length() - 1)).collect(Collectors.toList());
    }
}
