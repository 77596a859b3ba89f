// Stand-in for AppLovin MAX's SDK configuration (ad service, not rebuilt): handed to
// onSdkInitialized.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
