/*
 * Covers the launch screen. It asks for permissions, and once phone state is granted it checks the
 * network. It holds an offline prompt until a retry finds the network up, then opens the game and
 * finishes.
 */
package com.lanmevik.cashout.ui.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import com.lanmevik.cashout.TestSupport;
import com.lanmevik.cashout.ui.unity.UnityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void permissionsThenOfflineDialogRetriesUntilOnlineThenGame() {
        TestSupport.setOnline(false);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A single request covers five permissions.
        assertEquals(5, request.requestedPermissions.length);
        // Only phone state is granted, and the result array answers just the first requested
        // entry.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The network is off. Please turn it on and retry.", shadowOf(dialog).getMessage().toString());
        // A retry while still offline must keep the prompt showing and the activity alive.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        TestSupport.setOnline(true);
        // Once online, the same button closes the prompt, starts UnityActivity and finishes this
        // screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(UnityActivity.class.getName(), TestSupport.lastStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void phoneStateDeniedGoesToGameWithoutNetworkCheck() {
        TestSupport.setOnline(false);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        // No prompt was ever shown, even though the device is offline, and the game starts
        // directly.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(UnityActivity.class.getName(), TestSupport.lastStarted());
    }
}
