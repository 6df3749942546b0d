/*
 * Verifies a phone number through Firebase. onCreate asks for a code to be sent to the mobile
 * extra and stores the verification id once the code goes out. The sign-in credential comes either
 * from automatic verification or from the typed code plus that id. Both reach signIn, which on
 * success saves the user, stores the number in preferences and moves to MainActivity.
 */
package com.telnovo.bookmark.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.telnovo.bookmark.R;
import com.telnovo.bookmark.app.UserMasterActivity;
import com.telnovo.bookmark.home.MainActivity;

import java.util.concurrent.TimeUnit;

/**
 * Sends a code to the number in the "mobileNo" extra and checks the code typed back. The right
 * code signs that number in, saves it under USER_MASTER and as "mobile" in the "MyPrefs"
 * preferences OtpLoginActivity reads, and opens MainActivity.
 */
public class OTPConfirmActivity extends UserMasterActivity {
    /**
     * Read once from the "mobileNo" extra and used for sending, display and saving.
     */
    private String mobile;
    /**
     * Null until onCodeSent runs; the verify button refuses input before then.
     */
    private String verificationId;
    private EditText codeInput;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otp_confirm_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Verify Mobile");
        mobile = getIntent().getStringExtra("mobileNo");
        TextView messageView = findViewById(R.id.txt_message);
        messageView.setText("Enter the code sent to " + mobile);
        codeInput = findViewById(R.id.txt_otp);

        // Uses a 60-second timeout, and passing this activity ties the callbacks to its lifetime.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(mobile, 60, TimeUnit.SECONDS, this,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                        verificationId = id;
                    }

                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                        // Automatic verification skips the typed code entirely.
                        signIn(credential);
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                        // The screen stays open, and the verify button keeps refusing input while
                        // no id has been received.
                        Toast.makeText(getApplicationContext(), "Verification failed", Toast.LENGTH_SHORT).show();
                    }
                });

        Button verifyButton = findViewById(R.id.btn_verify);
        verifyButton.setOnClickListener(view -> {
            String code = codeInput.getText().toString().trim();
            // The code is checked only once one has been sent.
            if (TextUtils.isEmpty(code) || verificationId == null) {
                Toast.makeText(getApplicationContext(), "Enter the code sent to your mobile", Toast.LENGTH_SHORT).show();
                codeInput.setError("Enter code!");
                return;
            }
            // For example, a typed "123456" is paired with the stored id to make the credential.
            signIn(PhoneAuthProvider.getCredential(verificationId, code));
        });
    }

    private void signIn(PhoneAuthCredential credential) {
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(this, task -> {
            // A wrong or expired code lands here; the field shows the error, and the user can type
            // again.
            if (!task.isSuccessful()) {
                Toast.makeText(getApplicationContext(), "Wrong code", Toast.LENGTH_SHORT).show();
                codeInput.setError("Wrong code!");
                return;
            }
            // Only the mobile is set before saveUser.
            OTPUserModel userModel = new OTPUserModel();
            userModel.setMobile(mobile);
            saveUser(userModel);
            // A stored number sends the next start straight to MainActivity.
            getSharedPreferences("MyPrefs", MODE_PRIVATE).edit().putString("mobile", mobile).apply();
            startActivity(new Intent(OTPConfirmActivity.this, MainActivity.class));
            // Finishing drops this screen, so Back from home skips the code entry.
            finish();
        });
    }
}
