// Stand-in for Google Play services' GoogleSignInApi. The account picker belongs to the host: the sign-in
// Intent has no screen behind it, and the result Intent names the account in its "authAccount" extra.
// The methods are default methods so that they can reach this package's account constructor.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public interface GoogleSignInApi {

    default Intent getSignInIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    default GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("authAccount");
        if (email == null) {
            return new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
        }
        return new GoogleSignInResult(new GoogleSignInAccount(email), Status.RESULT_SUCCESS);
    }

    default PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<Status>() {
            @Override
            public void setResultCallback(ResultCallback<? super Status> callback) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onResult(Status.RESULT_SUCCESS));
            }
        };
    }
}
