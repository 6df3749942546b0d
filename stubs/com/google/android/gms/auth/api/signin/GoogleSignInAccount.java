// Stand-in for Google Play services' GoogleSignInAccount. Google's id token is signed and names the account;
// the host's account picker signs nothing, so the stand-in's token is the account's email.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return email;
    }
}
