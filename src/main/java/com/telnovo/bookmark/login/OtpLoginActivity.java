/*
 * Phone-number sign-in screen: it shows an optional hint sent by the caller and passes a
 * ten-character number to OTPConfirmActivity as the "mobileNo" extra, or lets the user skip to
 * MainActivity. Each time it starts, a number already saved under "mobile" in the private
 * "MyPrefs" preferences sends the user on to MainActivity and closes this screen.
 */
package com.telnovo.bookmark.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.bookmark.R;
import com.telnovo.bookmark.app.BaseActivity;
import com.telnovo.bookmark.home.MainActivity;

public class OtpLoginActivity extends BaseActivity {
    EditText mobileInput;
    /**
     * Holds the value read from preferences in onStart; it is null before that and whenever
     * nothing is saved.
     */
    String storedMobile=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otp_login_activity);
        String message = getIntent().getStringExtra("error");
        TextView txt = (TextView) findViewById(R.id.txt_message);
        // Calling equalsIgnoreCase on the literal keeps this null-safe when no "error" extra was
        // sent. Any other value leaves the message view as the layout defines it.
        if ("login".equalsIgnoreCase(message)) {
            txt.setVisibility(View.VISIBLE);
            txt.setText("Login in required to set the location");
        }
        mobileInput = (EditText) findViewById(R.id.txt_mobile_no);
        Button loginBtn = (Button) findViewById(R.id.btn_login);
        Button skipBtn = (Button) findViewById(R.id.btn_skip);
        skipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(OtpLoginActivity.this, MainActivity.class);
                startActivity(mainIntent);
                // finish() removes this screen from the back stack, so pressing Back in
                // MainActivity does not return to the login form.
                finish();
            }
        });

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = mobileInput.getText().toString();
                // Accepts only a length of exactly ten: 9 or 11 characters are rejected. The
                // characters themselves are not inspected here.
                if (mobile.length() < 10 || mobile.length() > 10) {
                    Toast.makeText(getApplicationContext(), "Enter 10 Digit mobile no.", Toast.LENGTH_SHORT).show();
                    mobileInput.setError("Enter 10 digit Mobile no.!");
                    mobileInput.requestFocus(mobile.length());
                } else {
                    Intent mainIntent = new Intent(OtpLoginActivity.this, OTPConfirmActivity.class);
                    mainIntent.putExtra("mobileNo", mobile);
                    // This screen stays open beneath the confirmation screen, so Back returns to
                    // the form.
                    startActivity(mainIntent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        SharedPreferences sharedPref=getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPref.edit();
        storedMobile = sharedPref.getString("mobile", null);

        // onStart also runs when the user comes back from another screen, so this saved-number
        // check repeats then, not only after onCreate.
        if (storedMobile != null) {
            Intent mainIntent = new Intent(OtpLoginActivity.this, MainActivity.class);
            startActivity(mainIntent);
            finish();
        }
    }
}
