// Stand-in for the StartApp ad SDK's StartAppAd: remembers which automatic ads are off.
package com.startapp.sdk.adsbase;

public class StartAppAd {
    private static boolean splashDisabled;
    private static boolean autoInterstitialDisabled;

    private StartAppAd() {
    }

    public static void disableSplash() {
        splashDisabled = true;
    }

    public static void disableAutoInterstitial() {
        autoInterstitialDisabled = true;
    }
}
