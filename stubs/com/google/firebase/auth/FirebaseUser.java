// Stand-in for Firebase Auth's FirebaseUser.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseUser {
    private final String uid = UUID.randomUUID().toString().replace("-", "");
    private final String email;
    private final String phoneNumber;
    private String displayName;

    FirebaseUser(String email, String phoneNumber) {
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        // Set before the task completes; Firebase updates the user only after the server accepts
        // the change.
        displayName = request.displayName;
        return FirebaseAuth.complete(null, null);
    }
}
