/*
 * Shows a contact page in a JavaScript-enabled WebView under a toolbar with an up arrow, plus a
 * bottom navigation bar offering three ways to reach out: a messaging app, a phone call and email.
 * The call route needs the CALL_PHONE runtime permission on API 23 and later. dialPhoneNumber asks
 * for it with request code 100 and returns, and onRequestPermissionsResult answers that same code
 * by dialing again once the permission is granted.
 */
package app.contact;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnovo.bookmark.R;

import java.net.URLEncoder;

public class ContactActivity extends AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button, and returning true reports the event as
        // handled.
        onBackPressed();

        return true;
    }
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.chat:
                    // The intent is pinned to one package. resolveActivity returns null when that
                    // app is absent, and then nothing happens and the user sees no message.
                    PackageManager packageManager = getPackageManager();
                    Intent i = new Intent(Intent.ACTION_VIEW);

                    try {
                        String url = "https://api.whatsapp.com/send?phone=+15555550100&text=" + URLEncoder.encode("", "UTF-8");
                        i.setPackage("com.whatsapp");
                        i.setData(Uri.parse(url));
                        if (i.resolveActivity(packageManager) != null) {
                            startActivity(i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning true lets the bottom bar mark the tapped item as selected.
                    return true;
                case R.id.call:
                    dialPhoneNumber("+15555550100");
                    return true;
                case R.id.mail:
                    Log.i("Send email", "");
                    String[] TO = {"manager@company.example"};
                    String[] CC = {"office@company.example"};
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);

                    emailIntent.setData(Uri.parse("mailto:"));
                    // setType clears the data URI set just above, so the chooser lists every app
                    // that accepts plain-text sends, not only mail apps.
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                    emailIntent.putExtra(Intent.EXTRA_CC, CC);

                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                        // finish closes this screen as soon as the chooser is launched, so the
                        // user does not come back to it afterwards.
                        finish();
                        Log.i("Finished send email...", "");
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(ContactActivity.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

            // The mail case breaks out to here, as does any unlisted item id, so neither is marked
            // selected.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_webview_telnovo);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        BottomNavigationView navView = (BottomNavigationView) findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(navigationListener);
        // A null tint list leaves the menu icons in their own drawable colors.
        navView.setItemIconTintList(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Contact Us");
        WebView myWebView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        myWebView.loadUrl("https://company.example/contact.html");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 100 is the code that dialPhoneNumber passes, so only its request is handled here.
        if (requestCode == 100) {
            // Results are empty when the permission request was interrupted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                dialPhoneNumber("+15555550100");
            else {
                Toast.makeText(this, "Sorry!!! Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void dialPhoneNumber(String phoneNumber) {
        // Below API 23 the permission is granted at install time, so the call goes straight
        // through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Returning here defers the call until onRequestPermissionsResult reports a grant.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 100);
                return;
            }
        }
        // ACTION_CALL starts the call without showing the dialer first, which is why the
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }
}
