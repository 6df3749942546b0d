// Stand-in for Firebase Auth's PhoneAuthProvider: the "SMS" is a log line (tag PhoneAuthProvider) holding the code.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private final FirebaseAuth auth;

    private PhoneAuthProvider(FirebaseAuth auth) {
        this.auth = auth;
    }

    public static PhoneAuthProvider getInstance() {
        return new PhoneAuthProvider(FirebaseAuth.getInstance());
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        // Timeout, unit and activity are ignored and any number is accepted: only onCodeSent is
        // ever called, where Firebase may instead call onVerificationCompleted or
        // onVerificationFailed.
        String code = String.format(Locale.ROOT, "%06d", new SecureRandom().nextInt(1_000_000));
        String verificationId = UUID.randomUUID().toString();
        auth.verifications.put(verificationId, new String[]{phoneNumber, code});
        Log.i("PhoneAuthProvider", "Verification code for " + phoneNumber + ": " + code);
        new Handler(Looper.getMainLooper()).post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
