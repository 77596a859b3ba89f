/*
 * Exercises the game host screen that Unity calls into: ads, reward dialogs, Facebook login, Umeng
 * events, overlay buttons, web popups and sharing. Each test installs a fresh default ConfigModel
 * in Config.configModel and edits its fields to steer the activity. Effects are checked through
 * app-tag, Adjust and Umeng log lines, messages passed to Unity, dialogs and started activities.
 * The helpers run the main looper because ad loads, delays and retries advance only as it runs.
 */
package com.lanmevik.cashout.ui.unity;

import static com.lanmevik.cashout.TestSupport.logs;
import static com.lanmevik.cashout.TestSupport.unityMessages;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.lanmevik.cashout.R;
import com.lanmevik.cashout.TestSupport;
import com.lanmevik.cashout.http.ConfigModel;
import com.lanmevik.cashout.ui.splash.OtherPorSplashActivity;
import com.lanmevik.cashout.util.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class UnityActivityTest {
    /**
     * Logged when an interstitial is asked to show but no ad has loaded; tests count it to see
     * whether a show was attempted.
     */
    private static final String NOT_LOADED = "展示失败，因为加载未成功";
    /**
     * The same object as Config.configModel, so field changes made in a test reach the running
     * activity.
     */
    private ConfigModel config;

    @Before
    public void setUp() {
        config = Config.configModel = new ConfigModel();
        // Each test starts logged out of Facebook and online.
        AccessToken.setCurrentAccessToken(null);
        TestSupport.setOnline(true);
    }

    private static UnityActivity start() {
        UnityActivity activity = Robolectric.buildActivity(UnityActivity.class).setup().get();
        // Runs posted work so the first ad load has finished before the test continues.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void idleMillis(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private static long count(String message) {
        // Exact-match count of app-tag log lines, so repeated events show up as larger numbers.
        return logs("cashout").stream().filter(message::equals).count();
    }

    /**
     * Overlays such as banner frames and game buttons sit directly on the decor view; this
     * collects those of one type.
     */
    private static List<View> decorChildren(Activity activity, Class<?> type) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return IntStream.range(0, decor.getChildCount()).mapToObj(decor::getChildAt)
                .filter(type::isInstance).collect(Collectors.toList());
    }

    @Test
    public void startUpInitialisesServicesAndChecksNetworkEveryInterval() {
        UnityActivity activity = start();
        assertTrue(logs("Umeng").contains("init YOUR_UMENG_APP_KEY FB"));
        assertEquals(1, count("onAdLoaded"));
        // Start-up must add exactly two FrameLayouts to the decor view.
        assertEquals(2, decorChildren(activity, FrameLayout.class).size());

        // A full 120 s online raises no prompt; after going offline, another 120 s must bring the
        // offline dialog up, so the check repeats on a timer.
        idleMillis(120_000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        TestSupport.setOnline(false);
        idleMillis(120_000);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void rewardedVideoSendsRewardToGameAndRevenueToAdjust() {
        UnityActivity activity = start();
        // The ad loaded at start is shown at once, so the reward reaches Unity as OnReward with
        // the amount.
        activity.showRewardVideo(3, "coins");

        assertEquals(Collections.singletonList("OnReward|3"), unityMessages());
        assertTrue(logs("Adjust").contains("trackAdRevenue applovin_max_sdk 0.0 USD network=AppLovin"
                + " unit=YOUR_MAX_REWARDED_AD_UNIT_ID placement=null"));
        assertTrue(logs("Umeng").contains("event online_video_ad_complete {event=1}"));
        // Showing the ad queues a fresh load, seen as a second onAdLoaded once the looper runs.
        ShadowLooper.idleMainLooper();
        assertEquals(2, count("onAdLoaded"));
    }

    @Test
    public void rewardConfirmDialogAsksFirstWhenConfigSays() {
        UnityActivity activity = start();
        // With isShowRewardDialog set, a confirm dialog comes first, and cancelling it sends
        // nothing to Unity.
        config.isShowRewardDialog = true;
        activity.rewardConfirmDialog("Watch a video for 50 coins?", 2, "coins");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Watch a video for 50 coins?", ((TextView) dialog.findViewById(R.id.tvMsg)).getText().toString());
        dialog.findViewById(R.id.ivCancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(unityMessages().isEmpty());

        // ShowRewardConfirmDialog takes the same path; confirming plays the ad and pays 2.
        activity.ShowRewardConfirmDialog("Again?", 2, "coins");
        ShadowDialog.getLatestDialog().findViewById(R.id.ivConfirm).performClick();
        assertEquals(Collections.singletonList("OnReward|2"), unityMessages());

        // With the flag off, the reward is paid straight away, after the looper has reloaded an
        // ad.
        config.isShowRewardDialog = false;
        ShadowLooper.idleMainLooper();
        activity.rewardConfirmDialog("Straight away", 4, "coins");
        assertEquals(Arrays.asList("OnReward|2", "OnReward|4"), unityMessages());
    }

    @Test
    public void rewardedLoadRetriesWithGrowingBackoffUntilOnline() {
        TestSupport.setOnline(false);
        UnityActivity activity = start();
        // Offline, the first load fails at once; the timings below pin the next retry near 2 s and
        // the one after that about 4 s later.
        assertEquals(1, count("onAdLoadFailed"));
        idleMillis(1900);
        assertEquals(1, count("onAdLoadFailed"));
        idleMillis(200);
        assertEquals(2, count("onAdLoadFailed"));
        idleMillis(3700);
        assertEquals(2, count("onAdLoadFailed"));
        idleMillis(400);
        assertEquals(3, count("onAdLoadFailed"));

        TestSupport.setOnline(true);
        // Back online, a retry within 8 s loads the ad, and the reward can then be shown.
        idleMillis(8000);
        assertEquals(1, count("onAdLoaded"));
        activity.showRewardVideo(5, "coins");
        assertEquals(Collections.singletonList("OnReward|5"), unityMessages());
    }

    @Test
    public void rewardedNotReadyToastsAndReloads() {
        TestSupport.setOnline(false);
        UnityActivity activity = start();
        // Showing with no ad loaded toasts a notice and pays nothing; once online, a load succeeds
        // when the looper runs.
        activity.showRewardVideo(1, "coins");
        assertEquals("The reward ads is not ready,please try again later", ShadowToast.getTextOfLatestToast());
        assertTrue(unityMessages().isEmpty());

        TestSupport.setOnline(true);
        ShadowLooper.idleMainLooper();
        assertEquals(1, count("onAdLoaded"));
    }

    @Test
    public void freeRewardDialogFollowsConfigMode() {
        UnityActivity activity = start();
        // rewardDialogMode picks the dialog: 0 shows none, 1 the reward-confirm layout, and 2 the
        // free-reward layout, whose receive button pays and closes it.
        config.rewardDialogMode = 0;
        activity.ShowFreeRewardDialog("Free coins", 7, "free");
        assertNull(ShadowDialog.getLatestDialog());

        config.rewardDialogMode = 1;
        activity.ShowFreeRewardDialog("Free coins", 7, "free");
        assertEquals("Free coins", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMsg)).getText().toString());

        config.rewardDialogMode = 2;
        activity.ShowFreeRewardDialog("Free coins", 7, "free");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Free coins", ((TextView) dialog.findViewById(R.id.dl_free_tv_msg)).getText().toString());
        dialog.findViewById(R.id.dl_free_tv_receive).performClick();
        assertEquals(Collections.singletonList("OnReward|7"), unityMessages());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bannerIsNativeOrPlainAsConfiguredAndCloses() {
        UnityActivity activity = start();
        // Clicks on the native banner count only while it is shown; after closeBanner, a click
        // logs nothing.
        activity.showBannerAD("TOP");
        activity.ClickNativeAd();
        assertEquals(1, count("clickAd"));
        activity.closeBanner();
        activity.ClickNativeAd();
        assertEquals(1, count("clickAd"));

        // isNativeBanner is read by a newly started activity, which then logs a plain banner and
        // ignores native clicks.
        config.isNativeBanner = false;
        UnityActivity plain = start();
        plain.showBannerAD("BOTTOM");
        assertEquals(1, count("ShowAdBanner BOTTOM"));
        plain.ClickNativeAd();
        assertEquals(1, count("clickAd"));
    }

    @Test
    public void interstitialWaitsThePositionsDelayAndRate() {
        // Delays per position: position 0 waits 0 ms, position 1 waits 300 ms, and position 2,
        // past the end of the array, is tried with no wait.
        config.interstitialDelyTime = new int[]{0, 300};
        UnityActivity activity = start();
        activity.showInteractionAD(0, "level");
        ShadowLooper.idleMainLooper();
        assertEquals(1, count(NOT_LOADED));

        activity.showInteractionAD(1, "level");
        // At 250 ms position 1 has not fired and at 350 ms it has, matching its 300 entry.
        idleMillis(250);
        assertEquals(1, count(NOT_LOADED));
        idleMillis(100);
        assertEquals(2, count(NOT_LOADED));

        activity.showInteractionAD(2, "level");
        ShadowLooper.idleMainLooper();
        assertEquals(3, count(NOT_LOADED));

        // insertRat 0 drops the request before any show attempt and logs the rate once.
        config.insertRat = 0;
        activity.showInteractionAD(0, "level");
        ShadowLooper.idleMainLooper();
        assertEquals(3, count(NOT_LOADED));
        assertEquals(1, count("insert 概率0"));

        activity.showFullRewardVideo();
        activity.showNativeVideoAD(1, "level");
        // Of the two calls, exactly one logs showFullRewardVideo.
        assertEquals(1, count("showFullRewardVideo"));
    }

    @Test
    public void interstitialAskedBeforeAdSdkIsReadyIsSkipped() {
        config.interstitialDelyTime = new int[]{0};
        ActivityController<UnityActivity> controller = Robolectric.buildActivity(UnityActivity.class);
        // Asked before setup, the interstitial is skipped rather than queued, while the ad still
        // loads once setup runs.
        controller.get().showInteractionAD(0, "level");
        controller.setup();
        ShadowLooper.idleMainLooper();
        assertEquals(0, count(NOT_LOADED));
        assertEquals(1, count("onAdLoaded"));
    }

    private static void answerLogin(UnityActivity activity, int resultCode, Intent data) {
        // Takes the Facebook login intent the activity started for a result and answers it with
        // the given code and extras.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginManager.ACTION_LOGIN, login.getAction());
        shadowOf(activity).receiveResult(login, resultCode, data);
    }

    @Test
    public void facebookLoginSendsUserToGame() {
        UnityActivity activity = start();
        activity.FBLogin();
        answerLogin(activity, Activity.RESULT_OK, new Intent()
                .putExtra(LoginManager.EXTRA_USER_ID, "u1").putExtra(LoginManager.EXTRA_USER_NAME, "Ann"));

        // Success sends the user id, then the id and name, to Unity and leaves the activity logged
        // in.
        assertEquals(Arrays.asList("OnFBLoginSuccess|u1", "OnGetUserInfoSuccess|u1|Ann"), unityMessages());
        assertTrue(activity.isFBLogin());
        activity.FBLogin();
        // A second FBLogin while logged in adds only one message, not another pair.
        assertEquals(3, unityMessages().size());
        activity.FBLogout();
        assertFalse(activity.isFBLogin());
    }

    @Test
    public void facebookLoginCancelAndErrorAreReported() {
        UnityActivity activity = start();
        activity.FBLogin();
        answerLogin(activity, Activity.RESULT_CANCELED, null);
        activity.FBLogin();
        answerLogin(activity, Activity.RESULT_OK, new Intent());

        // Cancel reports an empty payload, and an OK result without a user becomes an error
        // carrying the exception text; Umeng then logs signOff.
        assertEquals(Arrays.asList("OnFBLoginCancle|",
                "OnFBLoginError|com.facebook.FacebookException: login returned no user"), unityMessages());
        assertFalse(activity.isFBLogin());
        assertTrue(logs("Umeng").contains("signOff"));
    }

    @Test
    public void analyticsEventsReachUmeng() {
        UnityActivity activity = start();
        activity.UMEventTrack("level_start", null);
        activity.UMEventTrack("level_end");
        activity.UMEventCurLevel("level_now", 4);
        // A null or missing value is logged as event=1, while UMEventCurLevel logs the level
        // instead.
        assertTrue(logs("Umeng").containsAll(Arrays.asList("event level_start {event=1}",
                "event level_end {event=1}", "event level_now {level=4}")));
    }

    @Test
    public void gameButtonsShowAndHideAndFeedbackOpensContactDialog() {
        UnityActivity activity = start();
        activity.showFeedbackBtn(10, 20, 100, 50);
        activity.showMoreGameBtn(10, 80, 100, 50);
        activity.showAgeRemindBtn(10, 140, 100, 50);
        activity.showAddictionBtn(10, 200, 100, 50);
        List<View> buttons = decorChildren(activity, ImageView.class);
        assertEquals(4, buttons.size());

        // The first collected button is the feedback one, added first; it opens a dialog showing
        // config.contact.
        buttons.get(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(config.contact, ((TextView) dialog.findViewById(R.id.tvContact)).getText().toString());
        dialog.findViewById(R.id.feed_ok).performClick();
        assertFalse(dialog.isShowing());

        activity.hideFeedBackBtn();
        activity.hideMoreGameBtn();
        activity.hideAgeRemindBtn();
        activity.hideAddictionBtn();
        // Each hide call removes its button from the decor view.
        assertTrue(decorChildren(activity, ImageView.class).isEmpty());
    }

    @Test
    public void webFloatLoadsUrlAndCloses() {
        UnityActivity activity = start();
        // The page is loaded into a WebView inside a popup; closing takes effect within 500 ms of
        // looper time, so that much is run before checking.
        activity.ShowWebFloat("https://app-server.example:8091/more.html");
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        ViewGroup web = content.findViewById(R.id.llyWebView);
        assertEquals("https://app-server.example:8091/more.html", shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl());

        content.findViewById(R.id.web_close).performClick();
        idleMillis(500);
        assertFalse(popup.isShowing());
    }

    @Test
    public void splashOpensOtherSplashByRateWhichClosesBackToGame() {
        UnityActivity activity = start();
        // Argument 0 must open OtherPorSplashActivity, 99 must open nothing, and the call with no
        // argument must open it.
        activity.showSplashAD(0);
        assertEquals(OtherPorSplashActivity.class.getName(), TestSupport.lastStarted());
        activity.showSplashAD(99);
        assertNull(TestSupport.lastStarted());
        activity.showSplashAD();
        assertEquals(OtherPorSplashActivity.class.getName(), TestSupport.lastStarted());

        // OtherPorSplashActivity finishes as soon as it is set up, which returns to the game.
        assertTrue(Robolectric.buildActivity(OtherPorSplashActivity.class).setup().get().isFinishing());
    }

    @Test
    public void shareToastAndQueries() {
        UnityActivity activity = start();
        activity.Share("AB12");
        // Share starts a chooser wrapping a send intent whose text carries the code and ends with
        // the app's package id.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Invitation code [AB12]"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.lanmevik.cashout"));

        activity.ShowToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(config.customizeText, activity.GetCustomText());
        // moreGame and logout need only run without throwing, and the Adjust ID must match the
        // SDK's own.
        assertFalse(activity.IsTestServer());
        activity.moreGame();
        activity.logout();
        assertEquals(com.adjust.sdk.Adjust.getAdid(), activity.GetADJustID());
    }
}
