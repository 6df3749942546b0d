// Stand-in for Firebase Auth's GoogleAuthProvider: turns a Google sign-in's id token into a credential.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new Credential(idToken);
    }

    static final class Credential extends AuthCredential {
        final String idToken;

        Credential(String idToken) {
            this.idToken = idToken;
        }
    }
}
