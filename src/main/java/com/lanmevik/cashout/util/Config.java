/*
 * Process-wide mutable settings: server endpoints, the target city list, the app version and the
 * loaded config, all of which tests may overwrite at run time.
 */
package com.lanmevik.cashout.util;

import com.lanmevik.cashout.BuildConfig;
import com.lanmevik.cashout.http.ConfigModel;

/**
 * 服务器地址、目标城市与当前配置
 */
public class Config {
    public static String URL_CONFIG = "https://app-server.example:8091/api/config";//配置接口
    public static String URL_VIP_CODE = "https://app-server.example:8091/api/vipcode";//VIP码接口
    public static String CITY_CONFIG = "Beijing,Shanghai,Guangzhou,Shenzhen,Hangzhou";//目标城市，逗号分隔
    public static String VERSION = BuildConfig.VERSION_NAME;
    /**
     * Null until the config step stores one.
     */
    public static ConfigModel configModel;
    public static boolean isLandscape;
}
