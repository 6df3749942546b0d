/*
 * Shows a full-screen confirmation page under a toolbar titled Confirmation, with body text taken
 * from the Message extra of the starting intent. The floating button signs the user out of
 * Firebase and opens the single sign-in login screen. The toolbar's up arrow simply goes back.
 */
package com.telnovo.bookmark.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.bookmark.R;
import com.telnovo.bookmark.login.LoginActivity_Single_Sign_in;

public class Confirm extends AppCompatActivity {
	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, otherwise Android throws
		// an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_confirm);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		TextView textViewConfirm = (TextView) findViewById(R.id.confirm);

		// The action bar title is blanked so only the custom toolbar_title text shows.
		getSupportActionBar().setTitle("");
		TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
		toolbar_title.setText("Confirmation");
		textViewConfirm.setText(getIntent().getStringExtra("Message"));
		String action = getIntent().getStringExtra("action");
		String mobileNo = getIntent().getStringExtra("mobileNo");

		FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Signing out first means the login screen starts with no current user.
				FirebaseAuth.getInstance().signOut();
				Intent intent = new Intent(Confirm.this, LoginActivity_Single_Sign_in.class);
				startActivity(intent);
			}
		});
	}
}
