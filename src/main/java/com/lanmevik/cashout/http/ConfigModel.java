/*
 * Holds the server configuration, with field names matching the JSON keys Gson maps into it. The
 * constructor supplies the values used when no server data is available.
 */
package com.lanmevik.cashout.http;

/**
 * 服务器的配置对象
 */

public class ConfigModel {
    public int splashMode;//开屏模式
    public int insertRat;//插屏概率
    public int bannerRate;//Banner概率
    public int rewardRate;//激励视频概率
    public int fullRate;//全屏概率
    public int bannerRestartTime;//Banner重启时间
    public int bannerRefresh;//Banner刷新时间
    public int nativeBannerClickRate;//自定义Banner概率
    public boolean isNativeBanner ;//是否Banner原生
    public boolean isNativeFullClick ;//全屏开屏是否是原生
    public boolean isHomeSplash;//是否开启HomeSplash
    public int splashVideoEndRate;//开屏视频播完加载下一个广告概率
    public boolean isShowRewardDialog;//是否显示激励视频提示框
    public int rewardDialogMode;//激励视频提示框模式
    public String moreUrl;//更多Url
    public boolean isPermit;//是否允许报名领取
    public String contact;//联系方式
    public int[] interstitialDelyTime;//插屏简单视频开启时间
    public int[] customizeText;
    public int checkNetworkInterval;//检查网络时间间隔


    /**
     * Gson calls this no-argument constructor before filling fields, so any key missing from the
     * JSON keeps the value set here. ConfigGetActivity uses a fresh instance as the whole fallback
     * when the request fails.
     */
    public ConfigModel() {
        splashMode = 0;
        insertRat = 100;
        bannerRate = 100;
        rewardRate = 100;
        fullRate = 100;
        bannerRestartTime = 120;
        bannerRefresh = 30;
        nativeBannerClickRate = 30;
        isNativeBanner = true;
        isNativeFullClick = true;
        isHomeSplash = true;
        splashVideoEndRate = 30;
        isShowRewardDialog = false;
        isPermit = false;
        rewardDialogMode = 2;
        contact = "QQ：10000000";
        interstitialDelyTime = new int[]{700, 700, 700, 700, 700, 700, 700, 700, 700, 700, 700, 700};
        customizeText = new int[]{1000, 5, 100, 100, 100, 100, 2, 50, 100, 100, 50, 1, 50, 1, 30, 2, 30, 100, 1};

        checkNetworkInterval = 120;

    }


}
