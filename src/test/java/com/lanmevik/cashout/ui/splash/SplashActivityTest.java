/*
 * Walks the splash flow: a first-run agreement dialog, a five-permission request, then
 * LoadActivity showing a splash image before the game. The agreeNeverTip preference remembers
 * consent across launches. The permission result decides whether Adjust is set up.
 */
package com.lanmevik.cashout.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lanmevik.cashout.R;
import com.lanmevik.cashout.TestSupport;
import com.lanmevik.cashout.ad.InitHelper;
import com.lanmevik.cashout.ui.load.LoadActivity;
import com.lanmevik.cashout.ui.unity.UnityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The five permissions the splash screen requests; granting all of them up front makes it skip
     * the request.
     */
    private static final String[] ALL = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        // Removing the consent flag makes each test start as a first launch unless it sets the
        // flag itself.
        SPUtils.getInstance().remove("agreeNeverTip");
    }

    /**
     * Pops the next queued start from this activity's shadow, or null when the queue is empty.
     */
    private static Intent nextStarted(ActivityController<?> controller) {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void firstLaunchAsksConsentAndPermissionsThenShowsSplashAndGame() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("User Agreement", ((TextView) dialog.findViewById(R.id.privace_text_url)).getText().toString());

        // The second link must open the privacy policy page through an ACTION_VIEW intent.
        dialog.findViewById(R.id.privace_text_url2).performClick();
        Intent policy = nextStarted(splash);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertTrue(policy.getDataString().endsWith("/PrivacyPolicy2.html"));

        // Agreeing closes the dialog and only then triggers the permission request.
        dialog.findViewById(R.id.privace_dialog_sure).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(splash.get()).getLastRequestedPermission();
        assertEquals(5, request.requestedPermissions.length);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // With phone state granted, the splash moves on to LoadActivity and finishes itself.
        splash.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent load = nextStarted(splash);
        assertEquals(LoadActivity.class.getName(), load.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // LoadActivity shows assets/splash.png for the manifest's 3 seconds, then the game.
        ActivityController<LoadActivity> loading = Robolectric.buildActivity(LoadActivity.class, load).setup();
        ViewGroup content = loading.get().findViewById(android.R.id.content);
        assertNotNull(((ImageView) ((RelativeLayout) content.getChildAt(0)).getChildAt(0)).getDrawable());
        // Drains the starts queued so far, so the null check below sees only what the timer
        // launches.
        TestSupport.lastStarted();
        // Nothing has started after 2 seconds and the game has started after 3, so the splash
        // delay lies between the two.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(null, TestSupport.lastStarted());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(UnityActivity.class.getName(), TestSupport.lastStarted());

        // A second launch goes on without the dialog.
        ActivityController<SplashActivity> second = Robolectric.buildActivity(SplashActivity.class).setup();
        // The latest dialog is still the one from the first launch, so agreeing was remembered and
        // no new dialog was built; the permission request still follows.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertNotNull(shadowOf(second.get()).getLastRequestedPermission());
    }

    @Test
    public void launchWithPermissionsHeldInitialisesAdjustAndGoesOn() {
        SPUtils.getInstance().put("agreeNeverTip", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ALL);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        // With consent stored and all permissions held, no request is made and LoadActivity starts
        // at once.
        assertEquals(null, shadowOf(splash.get()).getLastRequestedPermission());
        assertEquals(LoadActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // Adjust must be initialised exactly once, and it then reports a non-empty ID.
        assertEquals(1, TestSupport.logs("Adjust").stream().filter(m -> m.startsWith("onCreate")).count());
        assertFalse(InitHelper.GetADJustID().isEmpty());
    }

    @Test
    public void phoneStateDeniedSkipsAdjustAndGoesOn() {
        SPUtils.getInstance().put("agreeNeverTip", true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(splash.get()).getLastRequestedPermission();
        splash.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(LoadActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // With phone state denied there are no Adjust log lines at all, yet the flow still reaches
        // LoadActivity.
        assertTrue(TestSupport.logs("Adjust").isEmpty());
    }
}
