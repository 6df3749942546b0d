// Stand-in for the StartApp ad SDK: shows no ads, so its settings change nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    private StartAppSDK() {
    }

    public static void setTestAdsEnabled(boolean enabled) {
    }

    public static void init(Context context, String appId, boolean enableReturnAds) {
    }

    public static void enableReturnAds(boolean enabled) {
    }
}
