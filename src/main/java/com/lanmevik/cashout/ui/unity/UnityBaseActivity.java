/*
 * Hosts the Unity game. It sets up analytics, the ad SDK and Facebook login, then offers public
 * methods the game calls to show ads, log events, sign in and open dialogs. Results go back to
 * Unity through androidCallUnity as a "state|payload" string, where the state is a CallUnityState
 * name. Most ad helpers and both banner containers are created in initAD, which only runs from the
 * AppLovin initialisation callback. Several show methods first roll a probability from
 * Config.configModel through RateUtil.showAd, and public static flags hold copies of some config
 * values.
 */
package com.lanmevik.cashout.ui.unity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lanmevik.cashout.R;
import com.lanmevik.cashout.ad.BannerAdHelper;
import com.lanmevik.cashout.ad.InitHelper;
import com.lanmevik.cashout.ad.InterstitialAdHelper;
import com.lanmevik.cashout.ad.NativeBannerAdHelper;
import com.lanmevik.cashout.ad.NativeInterstitialExpressAdHelper;
import com.lanmevik.cashout.ad.PopAdHelper;
import com.lanmevik.cashout.ad.RewardedVideoAdHelper;
import com.lanmevik.cashout.http.ConfigModel;
import com.lanmevik.cashout.ui.DialogHelper;
import com.lanmevik.cashout.ui.PopupMoreGame;
import com.lanmevik.cashout.ui.splash.OtherPorSplashActivity;
import com.lanmevik.cashout.util.Config;
import com.lanmevik.cashout.util.NetworkUtil;
import com.lanmevik.cashout.util.RateUtil;
import com.lanmevik.cashout.util.YLogUtil;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class UnityBaseActivity extends UnityPlayerActivity {
    /**
     * Set to false whenever the splash activity or the more-games screen is started; nothing in
     * this class sets it to true.
     */
    public static boolean isRealBackHome=false;  //时候在真正退出游戏，结束拉起时候使用
    /**
     * True until initAD replaces it with Config.configModel.isNativeBanner.
     */
    public static boolean isShowNativeBanner=true; //是否需要显示banner广告
    /**
     * Set from isNativeFullClick just before each native interstitial is shown.
     */
    public static boolean isOpenFrameClick=true; //是否需要点空白跳转
    /**
     * Defaults to 30 until initAD copies Config.configModel.splashVideoEndRate into it.
     */
    public static int splashVideoEndRate=30;//闪屏广告（主要是视频成功播放的概率）


    /*unity的回调函数枚举值*/
    public  enum CallUnityState {
        /**
         * Each constant's name() becomes the first '|' field of the message sent to Unity, so
         * renaming a constant changes what the game receives.
         */
        OnFBLoginSuccess,/*授权facebook成功*/
        OnFBLoginCancle,
        OnFBLoginError,
        OnGetUserInfoSuccess,
        OnGetUserInfoFail,
        /**
         * Its payload is the reward type as a decimal string, for example "OnReward|2".
         */
        OnReward,
    }

    /**
     * Created by addBannerViewToContentView during initAD and null before that; both banner
     * helpers receive these containers.
     */
    private FrameLayout mBannerTopContainer;
    private FrameLayout mBannerBottomContainer;

    /*banner广告*/
    private BannerAdHelper bannerAdHelper;
    private NativeBannerAdHelper nativeBannerAdHelper;

    /*插屏广告*/
    private NativeInterstitialExpressAdHelper nativeInterstitialAdHelper;
    /*全屏视频*/
    private InterstitialAdHelper interstitialAdHelper;
    /*弹窗广告*/
    private PopAdHelper popAdHelper;
    /*激励视频*/
    private RewardedVideoAdHelper rewardedVideoAdHelper;


    /*网络请求框*/
    private ProgressDialog progressDialog;

    /*个人中心设置
      各种按钮*/
    private ImageView btnFeedback, btnMoreGame, btnAgeRemind, btnAddiction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup runs in this order: platform SDK, analytics, ad SDK, then callbackManager. FBLogin
        // and onActivityResult rely on callbackManager, so onCreate must have run first.
        super.onCreate(savedInstanceState);

        //添加初始化
        InitHelper.initPlantSDK(this);
        //友盟初始化
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "FB",
                UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);

        //启用“最大调解”
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        //初始化
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // Ads are wired only once the SDK reports it is ready. Until then every helper
                // field set by initAD stays null.
                initAD();
            }
        });


        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding the result lets the Facebook callback registered in FBLogin receive the
        // outcome of the login screen.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }



    /****************************FB登录**************************/
    CallbackManager callbackManager;

    /**
     * With a valid token it skips the login screen and only reports profile data. Otherwise it
     * starts a read-permission login and reports success, cancel or error to Unity through the
     * shared callbackManager.
     */
    public void FBLogin() {
        YLogUtil.d("FBLogin");
        UMEventTrack("online_user_click_signin_btn", null);
        if (!isFBLogin()) {
            // Uses the native Facebook app login, falling back to the web dialog when the app is
            // not available.
            LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
            // Registering after the login has started still works, because the result only arrives
            // later through onActivityResult.
            LoginManager.getInstance().registerCallback(callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            YLogUtil.d("FBLoginSuccess:" + loginResult.getAccessToken().getUserId());
                            // On success Unity first gets "OnFBLoginSuccess|<userId>", then a
                            // second message from FBGetUserInfo.
                            androidCallUnity(CallUnityState.OnFBLoginSuccess.name(), loginResult.getAccessToken().getUserId());
                            FBGetUserInfo();
                            Toast.makeText(UnityBaseActivity.this, "Login Success!", Toast.LENGTH_SHORT).show();
                            MobclickAgent.onProfileSignIn("FB", loginResult.getAccessToken().getUserId());
                            UMEventTrack("online_user_signin_success", null);

                        }

                        @Override
                        public void onCancel() {
                            YLogUtil.d("onCancel");
                            androidCallUnity(CallUnityState.OnFBLoginCancle.name(), "");
                            Toast.makeText(UnityBaseActivity.this, "Login Cancel!", Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onError(FacebookException exception) {
                            // Reports the error, then clears and expires the token and signs the
                            // analytics profile out, so isFBLogin returns false on the next call.
                            androidCallUnity(CallUnityState.OnFBLoginError.name(), exception.toString());
                            YLogUtil.d("onError：" + exception.toString());
                            Toast.makeText(UnityBaseActivity.this, "Login Error:" + exception.toString(), Toast.LENGTH_SHORT).show();
                            //退出账号，
                            AccessToken.setCurrentAccessToken(null);
                            AccessToken.expireCurrentAccessToken();
                            MobclickAgent.onProfileSignOff();
                        }
                    });
        } else {
            FBGetUserInfo();
        }
    }

    /*
     *判断用是否已授权
     */
    public boolean isFBLogin() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // An expired token counts as logged out, so FBLogin starts a fresh login for it.
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        YLogUtil.d("isFBLogin：" + isLoggedIn);
        return isLoggedIn;
    }

    /*
     * 退出账号
     */
    public void FBLogout() {
        // Clears the token locally and ends the analytics profile; no message is sent to Unity.
        YLogUtil.d("FBLogout");
        AccessToken.setCurrentAccessToken(null);
        AccessToken.expireCurrentAccessToken();
        MobclickAgent.onProfileSignOff();
        UMEventTrack("online_user_logout", null);
    }

    /*
     * 获取用户信息
     */
    public void FBGetUserInfo() {
        // When no profile is cached, Unity gets OnGetUserInfoFail with an empty payload.
        Profile profile = Profile.getCurrentProfile();
        YLogUtil.d("FBGetUserInfo " + (profile != null));
        if (profile != null) {
            YLogUtil.i("profile.getName():" + profile.getName());
            YLogUtil.i("AccessToken.getCurrentAccessToken().getUserId():" + AccessToken.getCurrentAccessToken().getUserId());
            YLogUtil.i(profile.getId());
            // The payload is "<id>|<name>", so the whole message has three '|' fields, for example
            // "OnGetUserInfoSuccess|123|Ann".
            androidCallUnity(CallUnityState.OnGetUserInfoSuccess.name(), profile.getId() + "|" + profile.getName());
        } else {
            androidCallUnity(CallUnityState.OnGetUserInfoFail.name(), "");
        }
    }

    /*
    * 友盟自定义事件
    */
    public void UMEventTrack(String eventID, HashMap<String, Object> paramsMap) {
        YLogUtil.i("UMEventTrack:" + eventID);
        // A null map is replaced by {event=1}, so the analytics call always gets parameters; a map
        // from the caller is passed on unchanged.
        if (paramsMap == null) {
            paramsMap = new HashMap<>();
            paramsMap.put("event", 1);

        }
        MobclickAgent.onEventObject(getApplicationContext(), eventID, paramsMap);
    }

    /**
     * Does the same as passing null to the two-argument overload.
     */
    public void UMEventTrack(String eventID) {
        YLogUtil.i("UMEventTrack2:" + eventID);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("event", 1);
        MobclickAgent.onEventObject(getApplicationContext(), eventID, paramsMap);
    }

    /**
     * Sends the level as the only parameter, for example {level=5}.
     */
    public void UMEventCurLevel(String eventID, int curLevel) {
        YLogUtil.i("UMEventCurLevel:" + eventID + "   " + curLevel);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("level", curLevel);
        MobclickAgent.onEventObject( getApplicationContext(), eventID, paramsMap);
    }





    /********************************AD*********************************/
    private int rewardType = 0;

    /**
     * 初始化AD配置
     */

    private void initAD() {
//     动态添加顶部和底部的banner显示容器
        addBannerViewToContentView(Gravity.TOP);
        // Both containers must exist before a banner helper is built, because the helpers take
        // them as constructor arguments.
        addBannerViewToContentView(Gravity.BOTTOM);

        // A missing config is replaced with defaults, so later Config.configModel reads in this
        // class have an object to read.
        if (Config.configModel == null) {
            YLogUtil.i("Config.configModel == null");
            Config.configModel = new ConfigModel();
        }
      // Copies config values into the static flags before any ad is loaded.
      isShowNativeBanner=  Config.configModel.isNativeBanner;
      splashVideoEndRate=  Config.configModel.splashVideoEndRate;
        // Starts the network polling loop, then creates and preloads the interstitial, rewarded
        // and full-screen helpers.
        delayCheckNetworkState();
        loadInteractionAd();
        loadRewardVideo();
        loadFullRewardVideoAd();
        loadNativeVideoAd();
    }


    /*
     * 展示压下广告
     */
    protected void showBannerAD(String position) {
        // Rolls bannerRate on every call. The helper is built once from config and both
        // containers, and reused until closeBanner. Any exception is only logged, so Unity gets no
        // failure signal.
        try {
            YLogUtil.d("ShowAdBanner " + position);

            if(RateUtil.showAd(Config.configModel.bannerRate)) {

                if (bannerAdHelper == null) {
                    bannerAdHelper = new BannerAdHelper(this, Config.configModel.bannerRestartTime, mBannerTopContainer, mBannerBottomContainer, Config.configModel.bannerRefresh);
                }
                bannerAdHelper.showBannerAD(position);
            }else {
                YLogUtil.d("banner 概率"+Config.configModel.bannerRate);
            }
        } catch (Exception e) {
            YLogUtil.d(e.getMessage());
        }
    }

    /*
     * 关闭压下广告
     */
    public void closeBanner() {
        // Setting the helper to null makes the next showBannerAD build a new one from the current
        // config.
        if (bannerAdHelper != null) {
            bannerAdHelper.close();
            bannerAdHelper = null;
        }
    }


    /*
     * 展示压下信息流式广告
     */
    protected void showNativeBannerAD(String position, int width, int height) {
        // Uses the same bannerRate roll as showBannerAD. nativeBannerClickRate is also passed to
        // the helper, which is reused until closeNativeBanner.
        try{
            YLogUtil.d("showNativeBannerAD " + position);
            if(RateUtil.showAd(Config.configModel.bannerRate)) {
            if (nativeBannerAdHelper == null) {
                nativeBannerAdHelper = new NativeBannerAdHelper(this, Config.configModel.bannerRestartTime, mBannerTopContainer, mBannerBottomContainer, Config.configModel.bannerRefresh,Config.configModel.nativeBannerClickRate);
            }
            nativeBannerAdHelper.showAD(position, width, height);
            }else {
                YLogUtil.d("showNativeBannerAD 概率"+Config.configModel.bannerRate);
            }
        } catch (Exception e) {
            YLogUtil.d(e.getMessage());
        }
    }

    /*
     * 关闭信息流式广告
     */
    public void closeNativeBanner() {
        if (nativeBannerAdHelper != null) {
            nativeBannerAdHelper.close();
            nativeBannerAdHelper = null;
        }
    }


    /*
    点击信息流式广告，未展示时忽略异常
     */
    public  void  ClickNativeAd(){
            try {
                nativeBannerAdHelper.clickAd();
            }catch (Exception e){

            }

    }


    /****************************广告部分***************************/


    /*
     * 按配置的概率展示开屏广告
     */
    public void  showSplashAD(int rateConfig){
        // rateConfig indexes customizeText. For example, with {50, 100}, rateConfig 1 rolls with
        // 100. An index past the end throws, is caught and logged, and no splash opens.
        try{
            YLogUtil.d("showSplashAD "+rateConfig);
            if(RateUtil.showAd(Config.configModel.customizeText[rateConfig])){
                showSplashAD();
            }else {
                YLogUtil.d("showSplashAD 概率"+Config.configModel.customizeText[rateConfig]);
            }
        }catch (Exception e){
            YLogUtil.d(e.getMessage());
        }

    }

    /*
     * 开屏广告
     */
    public void showSplashAD() {
            // Starts the splash activity on every call, then clears isRealBackHome.
            startActivity(new Intent(this,OtherPorSplashActivity.class));
        isRealBackHome=false;
    }


    /*
     *  插屏广告
     */
    public void showInteractionAD(int delayTime, String tag) {
        YLogUtil.d("showInteractionAD " + delayTime + "  " + tag);
        try{
            // The delay comes from interstitialDelyTime[delayTime]; indices past the end use 0.
            // For example, with {0, 3000}, delayTime 1 waits 3000 ms. A negative index throws
            // before anything is scheduled and is only printed.
            ThreadUtils.runOnUiThreadDelayed(() -> {
                // This is checked when the delay fires, so a call made before initAD creates the
                // helper does nothing.
                if (nativeInterstitialAdHelper == null) return;
                if (RateUtil.showAd(Config.configModel.insertRat)) {
                    // The static click flag is refreshed from config right before the interstitial
                    // is shown.
                    isOpenFrameClick=Config.configModel.isNativeFullClick;
                    nativeInterstitialAdHelper.showNativeInteractionAD();
                }else {
                    YLogUtil.d("insert 概率"+Config.configModel.insertRat);
                }
            }, (delayTime < Config.configModel.interstitialDelyTime.length) ? Config.configModel.interstitialDelyTime[delayTime] : 0);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /*
     * 全屏信息流广告
     */
    public void showNativeVideoAD(int delayTime, String tag) {
        // Only logs the request; no ad is shown.
        YLogUtil.d("showNativeVideoAD " + delayTime + "  " + tag);
    }

    /*
     * 打开激励广告
     */
    public void showRewardVideo(int type, String rewardTag) {
        UMEventTrack("online_video_ad_btn_clickt", null);
        // Stores the type so the helper's onReward callback can report it. A second call before
        // the reward arrives overwrites it.
        rewardType = type;
        // Needs initAD to have run, because the helper is only assigned in loadRewardVideo.
        rewardedVideoAdHelper.showAd();
    }

    /*
     * 打开全屏广告
     */
    public void showFullRewardVideo() {
        YLogUtil.d("showFullRewardVideo");
        // The ad is shown only when the fullRate roll passes; nothing is reported to Unity either
        // way.
        if (RateUtil.showAd(Config.configModel.fullRate)) {
            interstitialAdHelper.showAd();
        }
    }

    /*
     * 加载全屏广告
     */
    private void loadFullRewardVideoAd() {
        // A new helper is created and loaded once, each time initAD runs.
        interstitialAdHelper = new InterstitialAdHelper(this);
        interstitialAdHelper.loadAd();
    }
    
    /*
     * 加载激励视频
     */
    private void loadRewardVideo() {
        rewardedVideoAdHelper = new RewardedVideoAdHelper(this);
        // Only onReward sends a message to Unity; start and completion only log analytics events.
        rewardedVideoAdHelper.setCallback(new RewardedVideoAdHelper.Callback() {
            @Override
            public void onReward() {
                
                // The payload is the type saved by the last showRewardVideo call.
                androidCallUnity(CallUnityState.OnReward.name(), "" + rewardType);
            }

            @Override
            public void onPlayStart() {
                super.onPlayStart();
                UMEventTrack("online_video_ad_impress", null);
            }

            @Override
            public void onPlayComplete() {
                UMEventTrack("online_video_ad_complete", null);
                super.onPlayComplete();
            }
        });
        rewardedVideoAdHelper.loadAd();
    }


    /*
     *  加载插屏广告
     */
    private void loadInteractionAd() {
        // Both listener callbacks are empty, so load and show results are not acted on here.
        nativeInterstitialAdHelper = new NativeInterstitialExpressAdHelper(this, new NativeInterstitialExpressAdHelper.LoadListener() {
            @Override
            public void onLoadCompleted(boolean isSuccess) {
            }

            @Override
            public void onShow(boolean isSuccess) {
            }
        });
        // Preloads now so that showInteractionAD can display the ad later without waiting for a
        // load.
        nativeInterstitialAdHelper.preloadedNativeInteractionAD();
    }

    private void loadNativeVideoAd() {
    }


    /*
     * 与unity交互
     */
    public void androidCallUnity(String typeName, String result) {
        YLogUtil.i("androidCallUnity:" + typeName + "|" + result);
        try {
            // Calls the Unity object "AndroidCallUnity" and its method "AndroidSdkResult" with one
            // string. The profile payload itself contains '|', so the receiver sees more than two
            // fields for that state.
            UnityPlayer.UnitySendMessage("AndroidCallUnity", "AndroidSdkResult", typeName + "|" + result);
        } catch (Exception e){
            e.printStackTrace();
        }

    }


    /*
     * 检测网络
     */
    private void delayCheckNetworkState() {
        // checkNetworkInterval is in seconds, and a value of 0 or less disables polling. For
        // example, 30 posts a check after 30000 ms.
        int time = Config.configModel.checkNetworkInterval;
        if (time > 0) {
            new Handler().postDelayed(this::checkNetworkState, time * 1000);
        }
    }

    private void checkNetworkState() {
        // When offline it shows a dialog and reschedules only from the connected callback. When
        // online it reschedules straight away, so checks repeat at every interval.
        if (!NetworkUtil.isConected(this)) {
            NetworkUtil.showNetWorkDialog(this, new NetworkUtil.NetworkCallback() {
                @Override
                public void connected() {
                    delayCheckNetworkState();
                }

                @Override
                public boolean disconnected() {
                    return true;
                }
            });
        } else {
            delayCheckNetworkState();
        }
    }


    /****************************广告部分***************************/


    /****************************服务器拉取数据部分***************************/
    protected void showProgress() {
        // The dialog is created once and reused. Showing is skipped while it is already visible,
        // and any error from show is only printed.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("请稍后...");
            progressDialog.setCancelable(false);
        }
        if (!progressDialog.isShowing()) {
            try {
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void hideProgress() {
        // Nothing to hide if showProgress was never called.
        if (progressDialog == null) {
            return;
        }
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /****************************服务器拉取数据部分***************************/


    /*
     * 释放广告资源
     */
    @Override
    protected void onDestroy() {
        // Releases the popup, full-screen and rewarded helpers; the null checks skip any that were
        // never created.
        super.onDestroy();
        if (popAdHelper != null) {
            popAdHelper.destory();
        }
        if (interstitialAdHelper != null) {
            interstitialAdHelper.destory();
        }
        if (rewardedVideoAdHelper != null) {
            rewardedVideoAdHelper.destory();
        }
    }

    @Override
    protected void onPause() {
        YLogUtil.d("onPause");
        // Adjust session tracking is paused here and resumed in onResume.
        Adjust.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        YLogUtil.d("onResume");
        Adjust.onResume();
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    /****************************游戏界面内个人中心部分***************************/

    protected void moreGame() {
        // Clears the flag before handing off to the more-games screen.
        isRealBackHome=false;
        InitHelper.moreGame();
    }

    protected void logout() {
        InitHelper.exit(this);
    }

    protected void feedback() {
        // If there is no config, the feedback dialog is shown with an empty contact.
        DialogHelper.showFeedbackDialog(this, Config.configModel == null ? "" : Config.configModel.contact);
    }





    /**
     * The field keeps only the most recently created button, and that is the one hideFeedBackBtn
     * removes.
     */
    protected void showFeedbackBtn(int marginLeft, int marginTop, int width, int height) {
        btnFeedback = createBtn(marginLeft, marginTop, width, height);
        btnFeedback.setImageResource(R.mipmap.app_icon);
        btnFeedback.setOnClickListener(v -> {
            feedback();
        });
    }

    protected void showMoreGameBtn(int marginLeft, int marginTop, int width, int height) {
        btnMoreGame = createBtn(marginLeft, marginTop, width, height);
        btnMoreGame.setImageResource(R.mipmap.app_icon);
        btnMoreGame.setOnClickListener(v -> {
            moreGame();
        });
    }

    /**
     * The age and addiction buttons only show an image; no click listener is set on them.
     */
    protected void showAgeRemindBtn(int marginLeft, int marginTop, int width, int height) {
        btnAgeRemind = createBtn(marginLeft, marginTop, width, height);
        btnAgeRemind.setImageResource(R.mipmap.fcm);
    }

    protected void showAddictionBtn(int marginLeft, int marginTop, int width, int height) {
        btnAddiction = createBtn(marginLeft, marginTop, width, height);
        btnAddiction.setImageResource(R.mipmap.hlyx);
    }

    /**
     * Removes the button last stored by showFeedbackBtn from the window root.
     */
    protected void hideFeedBackBtn() {
        ((ViewGroup) getWindow().getDecorView().getRootView()).removeView(btnFeedback);
    }

    protected void hideMoreGameBtn() {
        ((ViewGroup) getWindow().getDecorView().getRootView()).removeView(btnMoreGame);
    }

    protected void hideAgeRemindBtn() {
        ((ViewGroup) getWindow().getDecorView().getRootView()).removeView(btnAgeRemind);
    }

    protected void hideAddictionBtn() {
        ((ViewGroup) getWindow().getDecorView().getRootView()).removeView(btnAddiction);
    }

    /**
     * Sizes and margins are in pixels on the decor view. For example, (20, 40, 96, 96) places a
     * 96x96 px image 20 px from the left and 40 px from the top, drawn over the Unity view.
     */
    private ImageView createBtn(int marginLeft, int marginTop, int width, int height) {
        ImageView view = new ImageView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.leftMargin = marginLeft;
        layoutParams.topMargin = marginTop;
        ((ViewGroup) getWindow().getDecorView().getRootView()).addView(view, layoutParams);
        return view;
    }

    protected void rewardConfirmDialog(String text, int type, String rewardTag) {
        // When isShowRewardDialog is off, the rewarded video starts at once without the confirm
        // dialog.
        if (Config.configModel.isShowRewardDialog) {
            ShowRewardConfirmDialog(text, type, rewardTag);
        } else {
            showRewardVideo(type, rewardTag);
        }
    }

    protected void ShowRewardConfirmDialog(String text, int type, String rewardTag) {
        // Inflates a layout with a message, a confirm image and a cancel image. Confirm starts the
        // rewarded video and then dismisses; cancel only dismisses.
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_reward, null);
        AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        TextView tvMsg = v.findViewById(R.id.tvMsg);
        ImageView ivConfirm = v.findViewById(R.id.ivConfirm);
        ImageView ivCancel = v.findViewById(R.id.ivCancel);
        ivCancel.setOnClickListener(v1 -> {
            mAlertDialog.dismiss();
        });
        ivConfirm.setOnClickListener(v12 -> {
            showRewardVideo(type, rewardTag);
            mAlertDialog.dismiss();
        });
        tvMsg.setText(text);
        mAlertDialog.setCancelable(false);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.show();
        // The content view is set after show, because AlertDialog builds its window content during
        // show. The size is then fixed at 300x180 dp.
        mAlertDialog.setContentView(v);
        Window window = mAlertDialog.getWindow();
        // An empty BitmapDrawable replaces the default dialog background, leaving only the
        // layout's own drawing.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setLayout(SizeUtils.dp2px(300), SizeUtils.dp2px(180));

    }

    protected void ShowFreeRewardDialog(String text, int type, String rewardTag) {
        // rewardDialogMode 0 shows nothing, 1 falls back to the confirm dialog, and any other
        // value shows the free reward dialog.
        if (Config.configModel.rewardDialogMode == 0) {
            return;
        }
        if (Config.configModel.rewardDialogMode == 1) {
            ShowRewardConfirmDialog(text, type, rewardTag);
            return;
        }

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_free_reward, null);
        AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        TextView tvMsg = v.findViewById(R.id.dl_free_tv_msg);
        TextView tv_free = v.findViewById(R.id.dl_free_tv_receive);
        tv_free.setOnClickListener(v12 -> {
            // Reports OnReward to Unity without playing a video, for example "OnReward|3" for type
            // 3.
            androidCallUnity(CallUnityState.OnReward.name(), "" + type);
            mAlertDialog.dismiss();
        });
        tvMsg.setText(text);
        mAlertDialog.setCancelable(false);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.show();
        mAlertDialog.setContentView(v);
        Window window = mAlertDialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setLayout(SizeUtils.dp2px(300), SizeUtils.dp2px(180));

    }




    //动态添加banner的方法
    private void addBannerViewToContentView(int gravity) {
        // Only TOP fills the top container; any other gravity, not just BOTTOM, creates the bottom
        // one.
        if (gravity == Gravity.TOP)
            mBannerTopContainer = new FrameLayout(this);
        else
            mBannerBottomContainer = new FrameLayout(this);
        FrameLayout.LayoutParams showParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Each container wraps its content and is centred horizontally at the given edge of the
        // window root.
        showParams.gravity = gravity | Gravity.CENTER_HORIZONTAL;
        ViewGroup contentParent = (ViewGroup) getWindow().getDecorView().getRootView();// 获取顶层的view

        if (gravity == Gravity.TOP)
            contentParent.addView(mBannerTopContainer, showParams);
        else
            contentParent.addView(mBannerBottomContainer, showParams);
    }

    public void ShowWebFloat(String url) {
        // The popup's cancel callback is empty, so closing it triggers nothing here.
        PopupMoreGame dialog = new PopupMoreGame(this, new PopupMoreGame.Callback() {
            @Override
            public void onCancel() {
            }
        }, url);
        dialog.showPopupWindow();
    }

    public int[] GetCustomText() {
        // Returns the same array that showSplashAD(int) indexes, not a copy.
        return Config.configModel.customizeText;
    }

    /**
     * 测试服
     */
    public boolean IsTestServer() {
        // Always returns false.
        return false;
    }

    /**
     * Delegates the Adjust ID lookup to InitHelper.
     */
    public String GetADJustID() {
        return InitHelper.GetADJustID();
    }

    public void Share(String code) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The shared text includes the invitation code and a store link built from this app's
        // package name.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Play games and get bitcoins. Invitation code [" + code + "]." + "Download link:https://play.google.com/store/apps/details?id=" + getPackageName());
        sendIntent.setType("text/plain");
        // Wraps the intent in a chooser so the user picks which app shares the text.
        startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    public void ShowToast(String msg) {
        // Shows the message as a short toast on this activity.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /****************************游戏界面内个人中心部分***************************/
}
