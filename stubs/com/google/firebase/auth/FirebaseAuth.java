// Stand-in for Firebase Auth: users kept in memory, one set per process; tasks complete on the main looper.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> usersByEmail = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> usersByPhone = new HashMap<>();
    /** Verification id to {phone number, code}, filled by PhoneAuthProvider. */
    final Map<String, String[]> verifications = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (usersByEmail.containsKey(email)) {
            return complete(null, new FirebaseException("The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(email, null);
        usersByEmail.put(email, user);
        passwords.put(email, password);
        return signIn(user);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!usersByEmail.containsKey(email)) {
            return complete(null, new FirebaseException("There is no user record corresponding to this identifier."));
        }
        if (!password.equals(passwords.get(email))) {
            return complete(null, new FirebaseException("The password is invalid."));
        }
        return signIn(usersByEmail.get(email));
    }

    /**
     * A Google credential signs in the account its id token names, made on first use; the stand-in's
     * token is that account's email (see GoogleSignInAccount), where Firebase checks Google's signature.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof GoogleAuthProvider.Credential) {
            String email = ((GoogleAuthProvider.Credential) credential).idToken;
            if (email == null) {
                return complete(null, new FirebaseException("The supplied auth credential is malformed."));
            }
            return signIn(usersByEmail.computeIfAbsent(email, account -> new FirebaseUser(account, null)));
        }
        String[] sent = credential instanceof PhoneAuthCredential
                ? verifications.get(((PhoneAuthCredential) credential).verificationId) : null;
        if (sent == null || !sent[1].equals(((PhoneAuthCredential) credential).code)) {
            return complete(null, new FirebaseException("The verification code is invalid."));
        }
        return signIn(usersByPhone.computeIfAbsent(sent[0], phone -> new FirebaseUser(null, phone)));
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return complete(() -> user, null);
    }

    /** A task that succeeds with result, or fails with error, when the main looper gets to it. */
    static <T> Task<T> complete(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                source.setException(error);
            } else {
                source.setResult(result);
            }
        });
        return source.getTask();
    }
}
