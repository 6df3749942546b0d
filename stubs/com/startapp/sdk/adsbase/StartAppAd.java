// Stand-in for the StartApp ad SDK's StartAppAd: shows no ads, automatic ones included.
package com.startapp.sdk.adsbase;

public class StartAppAd {

    private StartAppAd() {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }
}
