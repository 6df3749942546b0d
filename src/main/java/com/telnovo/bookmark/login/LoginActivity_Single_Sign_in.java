/*
 * Runs Google sign-in, then checks the Realtime Database before signing in to Firebase, looking up
 * the account's email, with its dots removed, under USER_MASTER. If a record is found, signIn
 * exchanges the Google id token for a Firebase session and opens MainActivity. If none is found,
 * the email and id token are sent on to SignupActivity_SSO. The GoogleApiClient built in onCreate
 * must exist before the button can start the sign-in intent.
 */
package com.telnovo.bookmark.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.bookmark.R;
import com.telnovo.bookmark.app.BaseActivity;
import com.telnovo.bookmark.app.MyApplication;
import com.telnovo.bookmark.home.MainActivity;
import com.telnovo.bookmark.registration.SignupActivity_SSO;

/**
 * Google sign-in. An account already registered under USER_MASTER signs in and goes home; a new
 * one goes to SignupActivity_SSO to register.
 */
public class LoginActivity_Single_Sign_in extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Tags the sign-in request so onActivityResult can tell its result apart from others.
     */
    private static final int SIGN_IN_REQUEST = 9001;
    private GoogleApiClient googleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_single_sign_in);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Login");
        googleApiClient = ((MyApplication) getApplication()).buildGoogleApiClient(this, this);

        Button signInButton = findViewById(R.id.btn_google_sign_in);
        signInButton.setOnClickListener(view ->
                startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), SIGN_IN_REQUEST));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to the superclass call above.
        if (requestCode != SIGN_IN_REQUEST) {
            return;
        }
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        // This covers a cancelled account picker as well as an error; nothing else happens.
        if (!result.isSuccess()) {
            Toast.makeText(getApplicationContext(), "Google sign-in failed", Toast.LENGTH_SHORT).show();
            return;
        }
        String email = result.getSignInAccount().getEmail();
        // Both paths below need this token: signIn uses it directly, and SignupActivity_SSO
        // receives it as an extra.
        String idToken = result.getSignInAccount().getIdToken();
        // SignupActivity_SSO keys USER_MASTER by the email without its dots.
        FirebaseDatabase.getInstance().getReference("USER_MASTER").child(email.replace(".", ""))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // A record under the key means the account has registered before.
                        if (dataSnapshot.exists()) {
                            signIn(idToken);
                        } else {
                            // This screen stays open beneath the signup screen.
                            Intent intent = new Intent(LoginActivity_Single_Sign_in.this, SignupActivity_SSO.class);
                            intent.putExtra("email", email);
                            intent.putExtra("idToken", idToken);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.e("dd", "Failed to read user", databaseError.toException());
                    }
                });
    }

    private void signIn(String idToken) {
        // The Google account's id token signs it in, as SignupActivity_SSO registered it.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)).addOnCompleteListener(this, task -> {
            // On failure the toast appends the exception's text, and the user stays here to try
            // again.
            if (!task.isSuccessful()) {
                Toast.makeText(getApplicationContext(), "Authentication failed." + task.getException(), Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(LoginActivity_Single_Sign_in.this, MainActivity.class));
            // Finishing removes the login screen, so Back from home does not return to it.
            finish();
        });
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // The failure is only logged; the sign-in button stays active.
        Log.d("", "onConnectionFailed:" + result);
    }
}
