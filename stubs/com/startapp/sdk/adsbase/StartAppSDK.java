// Stand-in for the StartApp ad SDK: remembers its settings, shows no ads.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    private static boolean testAdsEnabled;
    private static String appId;
    private static boolean returnAds;

    private StartAppSDK() {
    }

    public static void setTestAdsEnabled(boolean enabled) {
        testAdsEnabled = enabled;
    }

    public static void init(Context context, String newAppId, boolean enableReturnAds) {
        appId = newAppId;
        returnAds = enableReturnAds;
    }

    public static void enableReturnAds(boolean enabled) {
        returnAds = enabled;
    }
}
