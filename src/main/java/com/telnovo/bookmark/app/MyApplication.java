/*
 * Process-wide setup: onCreate turns on Firebase offline persistence and starts the StartApp and
 * OneSignal SDKs, and buildGoogleApiClient builds a Google Sign-In client for a given activity,
 * tied to that activity's lifecycle and reporting failures to the listener it is given.
 */
package com.telnovo.bookmark.app;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.database.FirebaseDatabase;
import com.onesignal.OneSignal;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class MyApplication extends Application {
    public AppCompatActivity activity;
    private GoogleApiClient googleApiClient;
    private GoogleSignInOptions signInOptions;

    /**
     * Builds fresh default sign-in options that ask for the email address on every call, replacing
     * the stored copy.
     */
    public GoogleSignInOptions getSignInOptions() {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestEmail();
        this.signInOptions = builder.build();
        return this.signInOptions;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Persistence has to be enabled before any other use of FirebaseDatabase, which is why it
        // comes first in Application.onCreate; enabling it later throws.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        StartAppSDK.setTestAdsEnabled(false);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        StartAppSDK.enableReturnAds(false);
        // Logs everything to logcat but shows no on-screen log alerts; initWithContext runs before
        // setAppId.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }

    public GoogleApiClient buildGoogleApiClient(AppCompatActivity hostActivity, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        this.activity = hostActivity;
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        // enableAutoManage connects and disconnects the client with the given activity's lifecycle
        // and sends connection failures to the listener.
        builder.enableAutoManage(this.activity, onConnectionFailedListener);
        builder.addApi(com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API, getSignInOptions());
        this.googleApiClient = builder.build();
        return this.googleApiClient;
    }
}
