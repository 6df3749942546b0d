/*
 * Drives the app's sign-in screens through helpers inherited from ScreenTest. Each test starts a
 * screen, types into and clicks its views, then checks the toast shown, the next screen started,
 * the Firebase user and the records written to the database. Mobile login runs from
 * OtpLoginActivity through OTPConfirmActivity to MainActivity, with the confirmation code read
 * back from the PhoneAuthProvider log by sentCode. Google sign-in goes through signInWithGoogle,
 * which answers the account picker request itself and leads either to MainActivity or to
 * SignupActivity_SSO. Registration then ends at Confirm and, after that,
 * LoginActivity_Single_Sign_in.
 */
package com.telnovo.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.onesignal.OneSignal;
import com.telnovo.bookmark.app.MyApplication;
import com.telnovo.bookmark.bookmark.BookMark;
import com.telnovo.bookmark.company.WebViewActivity;
import com.telnovo.bookmark.folder.Folder;
import com.telnovo.bookmark.home.MainActivity;
import com.telnovo.bookmark.inbox.Inbox;
import com.telnovo.bookmark.login.LoginActivity_Single_Sign_in;
import com.telnovo.bookmark.login.OTPConfirmActivity;
import com.telnovo.bookmark.login.OTPUserModel;
import com.telnovo.bookmark.login.OtpLoginActivity;
import com.telnovo.bookmark.model.User;
import com.telnovo.bookmark.registration.Confirm;
import com.telnovo.bookmark.registration.SignupActivity_SSO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** App start, mobile login, Google sign-in and registration. */
public class SignInTest extends ScreenTest {

    @Test
    public void appStartSetsUpServicesAndShowsTheMobileLogin() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // A non-null OneSignal device user id shows the push service was set up as part of
        // application start.
        assertNotNull(OneSignal.getDeviceState().getUserId());
        // The package's launcher intent must resolve to the mobile login screen, which is then
        // started from that same intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(OtpLoginActivity.class.getName(), screenOf(launch));

        OtpLoginActivity login = start(OtpLoginActivity.class, launch);
        assertEquals("Login", ((TextView) login.findViewById(R.id.btn_login)).getText().toString());
        // With no number remembered yet, the first login screen stays open instead of forwarding
        // to home.
        assertNull(nextStarted(login));
    }

    @Test
    public void mobileLoginChecksTheSentCodeAndRemembersTheNumber() {
        OtpLoginActivity login = start(OtpLoginActivity.class);
        // Nine digits are one short of the ten the login button requires, so pressing it only
        // shows a toast and opens nothing.
        type(login, R.id.txt_mobile_no, "987654321");
        click(login, R.id.btn_login);
        assertEquals("Enter 10 Digit mobile no.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(login));

        type(login, R.id.txt_mobile_no, "9876543210");
        click(login, R.id.btn_login);
        Intent next = nextStarted(login);
        assertEquals(OTPConfirmActivity.class.getName(), screenOf(next));

        OTPConfirmActivity confirm = start(OTPConfirmActivity.class, next);
        String code = sentCode();
        // Types a code guaranteed to differ from the sent one: 111111 if the sent code happens to
        // be 000000, otherwise 000000.
        type(confirm, R.id.txt_otp, code.equals("000000") ? "111111" : "000000");
        click(confirm, R.id.btn_verify);
        assertEquals("Wrong code", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(confirm));

        type(confirm, R.id.txt_otp, code);
        click(confirm, R.id.btn_verify);
        assertEquals(MainActivity.class.getName(), screenOf(nextStarted(confirm)));
        // A correct code stores the user under USER_MASTER, keyed by the number itself, and signs
        // the same number in to Firebase.
        assertEquals("9876543210", read("USER_MASTER/9876543210", OTPUserModel.class).getMobile());
        assertEquals("9876543210", FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());

        // Starting the login screen again now forwards straight to home and finishes itself, which
        // is how the remembered number shows.
        OtpLoginActivity nextStart = start(OtpLoginActivity.class);
        assertEquals(MainActivity.class.getName(), screenOf(nextStarted(nextStart)));
        assertTrue(nextStart.isFinishing());
    }

    @Test
    public void skipOpensHomeAndRemembersNothing() {
        OtpLoginActivity login = start(OtpLoginActivity.class);
        click(login, R.id.btn_skip);
        assertEquals(MainActivity.class.getName(), screenOf(nextStarted(login)));

        // Skipping stores nothing, so a fresh login screen does not forward anywhere.
        OtpLoginActivity nextStart = start(OtpLoginActivity.class);
        assertNull(nextStarted(nextStart));
    }

    @Test
    public void mobileNumbersOtherThanTenLongAndEmptyCodesAreRefused() {
        OtpLoginActivity login = start(OtpLoginActivity.class);
        // Eleven digits are refused just like nine.
        type(login, R.id.txt_mobile_no, "98765432101");
        click(login, R.id.btn_login);
        assertNull(nextStarted(login));

        // The confirm screen is started directly with the mobileNo extra it reads, then verified
        // with the code field left empty.
        OTPConfirmActivity confirm = start(OTPConfirmActivity.class, new Intent().putExtra("mobileNo", "9876543210"));
        click(confirm, R.id.btn_verify);
        assertEquals("Enter the code sent to your mobile", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(confirm));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void googleSignInSendsANewAccountToRegistration() {
        Intent next = signInWithGoogle("new.user@example.com");
        assertEquals(SignupActivity_SSO.class.getName(), screenOf(next));
        assertEquals("new.user@example.com", next.getStringExtra("email"));
        // A new account is only handed the email; nobody is signed in to Firebase until
        // registration finishes.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void googleSignInTakesARegisteredAccountHome() {
        signUp("known@example.com");
        FirebaseAuth.getInstance().signOut();
        User user = new User();
        user.setEmail("known@example.com");
        db("USER_MASTER").child("known@examplecom").setValue(user);

        Intent next = signInWithGoogle("known@example.com");
        assertEquals(MainActivity.class.getName(), screenOf(next));
        assertEquals("known@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void googleSignInWithoutAnAccountGoesNowhere() {
        // A null email leaves the picker result without an account name, so no screen follows and
        // only the failure toast appears.
        assertNull(signInWithGoogle(null));
        assertEquals("Google sign-in failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registrationFilesTheUserAndTheWelcomeDataThenConfirms() {
        SignupActivity_SSO signup = start(SignupActivity_SSO.class, signInWithGoogle("new.user@example.com"));
        type(signup, R.id.name, "Asha");
        type(signup, R.id.mobile, "9876543210");
        type(signup, R.id.pinCode, "560001");
        click(signup, R.id.fab);

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("new.user@example.com", user.getEmail());
        assertEquals("Asha", user.getDisplayName());
        User saved = read("USER_MASTER/newuser@examplecom", User.class);
        assertEquals("Asha", saved.getName());
        assertEquals("560001", saved.getPinCode());
        // Registration also seeds welcome data for the new uid: a first folder named Common, a
        // first bookmark filed in that folder, and exactly one inbox message addressed to the
        // email.
        List<Folder> folders = query("folders", "createdBy", user.getUid(), Folder.class);
        assertEquals("Common", folders.get(0).getName());
        List<BookMark> bookmarks = query("bookmarks", "createdBy", user.getUid(), BookMark.class);
        assertEquals(folders.get(0).getKey(), bookmarks.get(0).getFolderKey());
        assertEquals(1, query("inbox", "emailTo", "new.user@example.com", Inbox.class).size());

        Intent next = nextStarted(signup);
        assertEquals(Confirm.class.getName(), screenOf(next));
        Confirm confirm = start(Confirm.class, next);
        // Confirm displays the Message extra it was started with; its button signs the user out
        // and opens the single sign-on login screen.
        assertEquals(next.getStringExtra("Message"), ((TextView) confirm.findViewById(R.id.confirm)).getText().toString());
        click(confirm, R.id.fab);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(LoginActivity_Single_Sign_in.class.getName(), screenOf(nextStarted(confirm)));
        // The account has no password that anyone could sign in with.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("new.user@example.com", "123456");
        // The email sign-in call returns before it finishes, so idle() is called before checking
        // that it left nobody signed in.
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void registrationRefusesEachEmptyField() {
        SignupActivity_SSO signup = start(SignupActivity_SSO.class, new Intent().putExtra("email", "new.user@example.com"));
        // Each press is refused with the toast for the first empty field, in the order name,
        // mobile, pin code. After all three refusals no user exists and no screen has been opened.
        click(signup, R.id.fab);
        assertEquals("Enter Name!", ShadowToast.getTextOfLatestToast());
        type(signup, R.id.name, "Asha");
        click(signup, R.id.fab);
        assertEquals("Enter Mobile no.!", ShadowToast.getTextOfLatestToast());
        type(signup, R.id.mobile, "9876543210");
        click(signup, R.id.fab);
        assertEquals("Enter Pin code no..!", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(nextStarted(signup));
    }

    @Test
    public void termsAndPrivacyLinksOpenTheirPages() {
        SignupActivity_SSO signup = start(SignupActivity_SSO.class, new Intent().putExtra("email", "new.user@example.com"));
        TextView term = signup.findViewById(R.id.term);
        ClickableSpan[] links = ((Spanned) term.getText()).getSpans(0, term.length(), ClickableSpan.class);
        // The test relies on the first clickable span opening the terms page and the second the
        // privacy policy, each in WebViewActivity with a local asset url.
        links[0].onClick(term);
        Intent terms = nextStarted(signup);
        assertEquals(WebViewActivity.class.getName(), screenOf(terms));
        assertEquals("file:///android_asset/Terms_Conditions.html", terms.getStringExtra("url"));
        links[1].onClick(term);
        assertEquals("file:///android_asset/Privacy_Policy.html", nextStarted(signup).getStringExtra("url"));
    }

    /** The code the phone verification stand-in "sent": the last 6 characters of its log line. */
    private static String sentCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthProvider");
        // Takes the newest entry for the tag, so the code comes from the latest send. With no
        // entries logs.get(-1) throws, and a message shorter than six characters makes substring
        // throw; a message ending in 482913 yields 482913.
        String message = logs.get(logs.size() - 1).msg;
        return message.substring(message.length() - 6);
    }

    /** Picks the account with this email in the host's account picker; returns the screen opened. */
    private static Intent signInWithGoogle(String email) {
        LoginActivity_Single_Sign_in login = start(LoginActivity_Single_Sign_in.class);
        click(login, R.id.btn_google_sign_in);
        // Captures the account picker request that the Google button started for a result.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        nextStarted(login);
        Intent picked = new Intent();
        if (email != null) {
            // authAccount is the extra key Android's AccountManager uses for the chosen account
            // name.
            picked.putExtra("authAccount", email);
        }
        // Answers that request with RESULT_OK and the picked data, as the picker would.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, picked);
        idle();
        // Returns the screen started after the pick, or null when none was.
        return nextStarted(login);
    }
}
