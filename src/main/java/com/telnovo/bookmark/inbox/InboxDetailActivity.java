/*
 * Shows one inbox entry received under the "inbox" extra and offers three actions. It can open the
 * entry's URL in a browser, pass the entry to InboxToBookMarkActivity to file it in a folder, or
 * delete it from the "inbox" database node and start MainActivity. Each action can be reached from
 * the bottom navigation and from a floating button, and both paths run the same steps. The two
 * paths share the inbox field, which onCreate sets before any listener can fire.
 */
package com.telnovo.bookmark.inbox;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.bookmark.R;
import com.telnovo.bookmark.app.BaseActivity;
import com.telnovo.bookmark.home.MainActivity;

public class InboxDetailActivity extends BaseActivity {

    private DatabaseReference inboxRef;
    /**
     * Set from the intent extra in onCreate. Both the navigation listener and the button listeners
     * read it.
     */
    Inbox inbox;
    /**
     * Returns true for the three handled item ids so the tap counts as handled, and false for any
     * other id.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.open:
                    String url = inbox.getUrl();

                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://" + url;
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                    return true;
                case R.id.move:
                    Intent intent = new Intent(getApplicationContext(), InboxToBookMarkActivity.class);
                    // Inbox is Parcelable, so the whole entry is carried to the move screen.
                    intent.putExtra("inbox", inbox);
                    startActivity(intent);
                    return true;
                case R.id.delete:
                    // The entry's key selects its child under "inbox". removeValue is
                    // asynchronous, and MainActivity starts without waiting for the delete to
                    // finish.
                    inboxRef = FirebaseDatabase.getInstance()
                            .getReference().child("inbox").
                                    child(inbox.getKey());
                    inboxRef.removeValue();
                    Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(mainIntent);
                    return true;


            }
            return false;
        }
    };

    private static final String[] _PERMISSIONS_CALL_PHONE = {
            Manifest.permission.CALL_PHONE
    };

    private static final String[] _PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back and returns to whatever screen opened this one.
        onBackPressed();

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.inbox_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The caller must put a Parcelable Inbox under "inbox". Entries built by MessageAdapter
        // set only name, url and key.
        inbox = getIntent().getExtras().getParcelable("inbox");

        final EditText nameEditText = (EditText) findViewById(R.id.name);
        final EditText urlEditText = (EditText) findViewById(R.id.url);

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(navigationListener);
        // A null tint list keeps each menu icon's own colors instead of a uniform tint.
        navigation.setItemIconTintList(null);

        // These fields only display the entry. Every action reads the inbox field, so edits made
        // here are not used.
        nameEditText.setText(inbox.getName());
        urlEditText.setText(inbox.getUrl());
        getSupportActionBar().setSubtitle(inbox.getName());
        // The three floating buttons repeat the open, move and delete actions of the bottom
        // navigation.
        final ImageButton fab1 = (FloatingActionButton) findViewById(R.id.fab1);
        final ImageButton fab2 = (FloatingActionButton) findViewById(R.id.fab2);
        final ImageButton fab3 = (FloatingActionButton) findViewById(R.id.fab3);

        fab1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String url = inbox.getUrl();

                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            }
        });

        fab2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), InboxToBookMarkActivity.class);
                intent.putExtra("inbox", inbox);
                startActivity(intent);
            }
        });

        // Same delete steps as the navigation's delete item: remove the "inbox" child for this
        // key, then start MainActivity.
        fab3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                inboxRef = FirebaseDatabase.getInstance()
                        .getReference().child("inbox").
                                child(inbox.getKey());
                inboxRef.removeValue();
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
            }
        });

    }


}
