/*
 * Checks connectivity and shows an offline prompt that cannot be cancelled; its retry button
 * rechecks the network and lets the caller's NetworkCallback decide what happens next.
 */
package com.lanmevik.cashout.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanmevik.cashout.R;

public class NetworkUtil {

    public interface NetworkCallback {
        void connected();

        /**
         * @return true 保持网络提示框
         */
        boolean disconnected();
    }

    /**
     * True only when an active network exists and reports connected; having no active network
     * counts as offline.
     */
    public static boolean isConected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showNetWorkDialog(Activity activity, NetworkCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.network_off)
                .setPositiveButton(R.string.retry, null)
                .setCancelable(false)
                .create();
        // The button listener is set after show(), since the button exists only from then on, and
        // replacing it keeps the dialog from closing by itself on each click.
        dialog.show();
        // 重试：网络恢复则关闭提示框，否则由 disconnected() 决定是否保留
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (isConected(activity)) {
                dialog.dismiss();
                callback.connected();
            } else if (!callback.disconnected()) {
                dialog.dismiss();
            }
        });
    }
}
