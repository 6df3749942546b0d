package com.telnovo.bookmark.app;

import android.app.Application;

import androidx.appcompat.app.e_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.database.FirebaseDatabase;
import com.onesignal.n2;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class MyApplication extends Application {
    public e_2 activity;
    private GoogleApiClient googleApiClient;
    private GoogleSignInOptions signInOptions;

    /**
     * Builds new options on every call and keeps only the latest in signInOptions.
     */
    public GoogleSignInOptions getSignInOptions() {
        GoogleSignInOptions.a_2 builder = new GoogleSignInOptions.a_2(GoogleSignInOptions.o);
        builder.b();
        this.signInOptions = builder.a();
        return this.signInOptions;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseDatabase.c().a(true);
        StartAppSDK.setTestAdsEnabled(false);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        StartAppSDK.enableReturnAds(false);
        n2.a(n2.z.VERBOSE, n2.z.NONE);
        n2.k(this);
        n2.g("YOUR_ONESIGNAL_APP_ID");
    }

    /**
     * Each call replaces the stored host activity and the stored client.
     */
    public GoogleApiClient buildGoogleApiClient(e_2 hostActivity, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        this.activity = hostActivity;
        GoogleApiClient.a_2 builder = new GoogleApiClient.a_2(this);
        // Connection failures go to the listener the caller supplies.
        builder.a(this.activity, onConnectionFailedListener);
        // The sign-in options are rebuilt here through getSignInOptions.
        builder.a(c.b.a.c.a.a.a_2.e, getSignInOptions());
        this.googleApiClient = builder.a();
        return this.googleApiClient;
    }
}
