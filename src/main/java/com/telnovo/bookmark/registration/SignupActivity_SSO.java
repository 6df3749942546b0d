/*
 * Completes registration for a user who arrived through Google sign-in: the email and Google id
 * token come in as intent extras, and the form collects name, mobile number and pin code. The
 * floating button checks those three fields, signs in to Firebase with the Google credential, then
 * builds a User record, stores it under an email-derived key, sets the display name and opens
 * Confirm. Storing the user triggers a single read of that record, and once it comes back a
 * welcome inbox entry and a Common folder with a welcome bookmark are written. The login button
 * instead signs out and returns to the login screen.
 */
package com.telnovo.bookmark.registration;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.onesignal.OneSignal;
import com.telnovo.bookmark.R;
import com.telnovo.bookmark.app.BaseActivity;
import com.telnovo.bookmark.bookmark.BookMark;
import com.telnovo.bookmark.company.WebViewActivity;
import com.telnovo.bookmark.folder.Folder;
import com.telnovo.bookmark.inbox.Inbox;
import com.telnovo.bookmark.login.LoginActivity_Single_Sign_in;
import com.telnovo.bookmark.model.User;

public class SignupActivity_SSO extends BaseActivity
		implements AdapterView.OnItemSelectedListener, View.OnClickListener {

	private static final String TAG = SignupActivity_SSO.class.getSimpleName();
	private EditText nameField, mobileField, pinCodeField;
	private FirebaseAuth auth;
	/**
	 * Email passed by the caller in the email extra; it becomes the user's stored email and, with
	 * dots removed, their record key.
	 */
	private String Email;
	/**
	 * Shared by sendWelcomeInbox and createWelcomeFolder, each of which repoints it at its own
	 * node before writing.
	 */
	private DatabaseReference databaseRef;
	private String userKey;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_signup_all);

		auth = FirebaseAuth.getInstance();
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
		toolbar_title.setText("Registration");

		Email = getIntent().getStringExtra("email");

		getSupportActionBar().setDisplayShowTitleEnabled(false);
		ClickableSpan clickableSpan_terms = new ClickableSpan() {

			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
				intent.putExtra("url", "file:///android_asset/Terms_Conditions.html");
				startActivity(intent);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
			}
		};
		ClickableSpan clickableSpan_privacy = new ClickableSpan() {

			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
				intent.putExtra("url", "file:///android_asset/Privacy_Policy.html");
				startActivity(intent);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
			}
		};
		SpannableString ss = new SpannableString("By clicking Register, you agree to our terms and services and that you have read privacy policy");
		// Span offsets are character positions in this sentence: 39 to 57 covers "terms and
		// services", and 80 to 95 runs to the end of the text, covering the space and "privacy
		// policy"; any change to the wording means recounting them.
		ss.setSpan(clickableSpan_terms, 39, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(clickableSpan_privacy, 80, 95, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		TextView textView = (TextView) findViewById(R.id.term);
		textView.setText(ss);
		// Without LinkMovementMethod the clickable spans would draw but not respond to taps.
		textView.setMovementMethod(LinkMovementMethod.getInstance());


		nameField = (EditText) findViewById(R.id.name);
		mobileField = (EditText) findViewById(R.id.mobile);
		pinCodeField = (EditText) findViewById(R.id.pinCode);
		EditText inputEmail = (EditText) findViewById(R.id.email);

		ImageView imageViewPhoto = (ImageView) findViewById(R.id.person_photo);
		Button btnSignUp = (Button) findViewById(R.id.sign_up_button);
		Button btnLogin = (Button) findViewById(R.id.btn_login);

		btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Signing out drops the Google session so the login screen starts fresh, and
				// finish removes this form from the back stack.
				auth.signOut();

				Intent intent = new Intent(SignupActivity_SSO.this, LoginActivity_Single_Sign_in.class);
				startActivity(intent);
				finish();
			}
		});

		FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				final String name = nameField.getText().toString().trim();
				final String mobile = mobileField.getText().toString().trim();
				final String pinCode = pinCodeField.getText().toString().trim();


				// Fields are checked in the order name, mobile, pin code; the first empty one gets
				// an error and a toast, and the click stops there. Because of trim, a field
				// holding only spaces counts as empty.
				if (TextUtils.isEmpty(name)) {
					Toast.makeText(getApplicationContext(), "Enter Name!", Toast.LENGTH_SHORT).show();
					nameField.setError("Enter Name!");
					nameField.requestFocus(name.length());
					return;
				}

				if (TextUtils.isEmpty(mobile)) {
					Toast.makeText(getApplicationContext(), "Enter Mobile no.!", Toast.LENGTH_SHORT).show();
					mobileField.setError("Enter Mobile no.!");
					mobileField.requestFocus(name.length());
					return;
				}

				if (TextUtils.isEmpty(pinCode)) {
					pinCodeField.setError("Enter Pin code no..!");
					pinCodeField.requestFocus(pinCode.length());
					Toast.makeText(getApplicationContext(), "Enter Pin code no..!", Toast.LENGTH_SHORT).show();
					return;
				}

				Log.i("pp", "gg");
				// The account is Google's: its id token signs it in, and no password is made for it.
				auth.signInWithCredential(GoogleAuthProvider.getCredential(getIntent().getStringExtra("idToken"), null))
						.addOnCompleteListener(SignupActivity_SSO.this, new OnCompleteListener<AuthResult>() {
							@Override
							public void onComplete(Task<AuthResult> task) {

								// On failure the form stays open so the user can retry, and the
								// exception text is appended to the toast.
								if (!task.isSuccessful()) {

									Toast.makeText(SignupActivity_SSO.this, "Authentication failed." + task.getException(),
											Toast.LENGTH_SHORT).show();
								} else {


									// New accounts start with no admin or society access, an
									// active status, English as the language and empty address
									// fields.
									User user = new User();
									user.setName(name);
									user.setEmail(Email);
									user.setMobile(mobile);
									user.setBuilding("");
									user.setFlatNo("");
									user.setPinCode(pinCode);
									user.setAdminRole("N");
									user.setSocietyAccess("N");
									user.setStatus("Y");
									user.setSociety("");
									user.setSocietyAdmin("N");
									user.setTenantMapping("N");
									user.setCreatedDate(getCurrentDate());
									user.setAddressLine1("");
									user.setAddressLine2("");
									user.setCity("");
									user.setState("");
									user.setCountry("");
									user.setLanguage("en");
									// The player id comes from the push-notification SDK's device
									// state, and the device id is the ANDROID_ID setting.
									user.setPlayerID(OneSignal.getDeviceState().getUserId());
									user.setDeviceID(Settings.Secure.getString(getApplicationContext().getContentResolver(),
											Settings.Secure.ANDROID_ID));

									// saveUser, updateProfile and startActivity are each started
									// without waiting for the previous write to finish, so Confirm
									// can open before the database writes complete.
									saveUser(user);

									updateProfile(name);

									Intent intent = new Intent(SignupActivity_SSO.this, Confirm.class);
									intent.putExtra("Message", "Congratulation!!!\n You are now the member of bookmark (The knowledge wallet)");
									intent.putExtra("email", Email);
									startActivity(intent);
								}
							}
						});

			}
		});

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Only the item's toString text is matched, and both listed cases break without doing
		// anything.
		String selectedItem = parent.getItemAtPosition(position).toString();
		switch (selectedItem) {
			case "Samsung":
				break;
			case "Select one Breakfast":
				break;
		}
	}
	@Override
	public void onClick(View view) {
	}
	@Override
	public void onNothingSelected(AdapterView<?> view) {
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	private void updateProfile(String uname) {
		// This is called right after a successful sign-in, so a current user is expected; a failed
		// update is not reported, and only success is logged.
		FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

		UserProfileChangeRequest.Builder profileUpdates = new UserProfileChangeRequest.Builder();
		profileUpdates.setDisplayName(uname);

		user.updateProfile(profileUpdates.build())
				.addOnCompleteListener(new OnCompleteListener<Void>() {
					@Override
					public void onComplete(Task<Void> task) {
						if (task.isSuccessful()) {
							Log.d(TAG, "User profile updated.");
						}
					}
				});
	}
	/**
	 * Writes one welcome message to the inbox node, addressed to CreatedBy, which saveUser passes
	 * as the user's email.
	 */
	public void sendWelcomeInbox(String CreatedBy) {
		Inbox inbox = new Inbox();
		inbox.setName("Welcome to bookmark app");

		inbox.setUrl("https://app.example");
		inbox.setEmailFrom("manager@app.example");
		inbox.setEmailTo(CreatedBy);


		databaseRef = FirebaseDatabase.getInstance().getReference("inbox");
		// push().getKey() makes a unique key on the client without a network round trip; the same
		// key is stored inside the record and used as its child path.
		String key = databaseRef.push().getKey();

		inbox.setKey(key);
		databaseRef.child(key).setValue(inbox);


	}
	private void saveUser(User user) {
		DatabaseReference myRef = FirebaseDatabase.getInstance().getReference("USER_MASTER");
		userKey = user.getEmail().replace(".","");
		myRef.child(userKey).setValue(user);
		// This is a single read after the write: when the record comes back non-null, the welcome
		// inbox entry and welcome folder are created; a null snapshot or a cancelled read only
		// logs.
		myRef.child(userKey).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				User data = dataSnapshot.getValue(User.class);
				if (data == null) {
					Log.e(TAG, "User data is null!");
					return;
				}
				sendWelcomeInbox(user.getEmail());
				// auth holds the user signed in by the fab handler, and that user's uid becomes
				// the owner of the folder and bookmark.
				createWelcomeFolder(auth.getCurrentUser().getUid());
			}
			@Override
			public void onCancelled(DatabaseError error) {
				Log.e(TAG, "Failed to read user", error.toException());
			}
		});
	}

	public void createWelcomeFolder(String CreatedBy) {

		Folder folder = new Folder();
		folder.setName("Common");
		folder.setCreatedBy(CreatedBy);
		// The count starts at "1" for the single welcome bookmark added below.
		folder.setCount("1");
		folder.setName("Common");
		folder.setCreatedDate(getCurrentDate());

		databaseRef = FirebaseDatabase.getInstance().getReference("folders");
		String key = databaseRef.push().getKey();
		// The folder key is set on the folder before the bookmark is built, because the bookmark's
		// folderKey is read from it.
		folder.setKey(key);

		databaseRef.child(key).setValue(folder);


		BookMark bookmark = new BookMark();
		bookmark.setName("Welcome to bookmark app");
		bookmark.setUrl("https://app.example");
		bookmark.setFolderKey(folder.getKey());
		bookmark.setCreatedBy(CreatedBy);
		bookmark.setFolderName("Common");
		bookmark.setCreatedDate(getCurrentDate());


		// databaseRef is repointed from folders to bookmarks, so the second push key comes from
		// the bookmarks node.
		databaseRef = FirebaseDatabase.getInstance().getReference("bookmarks");
		String key1 = databaseRef.push().getKey();

		bookmark.setKey(key1);
		databaseRef.child(key1).setValue(bookmark);
	}
}
