/*
 * Shows a bookmark passed in under the "bookMark" extra and lets the user send it to a recipient.
 * On creation it attaches Firebase Realtime Database listeners that count "bookmarks" and load the
 * signed-in user's contacts and groups into lists shown through the two adapters. The floating
 * button checks the fields, writes an Inbox record under "inbox" and then opens
 * CreateContactActivity with the recipient's email. The inboxRef field is reused: it first points
 * at "bookmarks" and is then set to "inbox" before any save, and onDestroy detaches the listeners
 * by path.
 */
package com.telnovo.bookmark.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.bookmark.R;
import com.telnovo.bookmark.app.BaseActivity;
import com.telnovo.bookmark.registration.Confirm;
import com.telnovo.bookmark.bookmark.BookMark;
import com.telnovo.bookmark.contact.Contact;
import com.telnovo.bookmark.contact.CreateContactActivity;
import com.telnovo.bookmark.group.Group;
import com.telnovo.bookmark.inbox.Inbox;

import java.util.ArrayList;

public class ShareBookMarkActivity extends BaseActivity {


    private EditText nameField, urlField, shareToField;
    private ProgressBar progressBar;
    private FirebaseAuth auth;
    private DatabaseReference inboxRef;
    /**
     * Number of children under "bookmarks", refreshed by the listener that countBookmarks
     * attaches.
     */
    int bookmarkCount;
    private RecyclerView contactRecycler,groupRecycler;
    private ContactAdapter contactAdapter;
    private GroupAdapter groupAdapter;
    TextView contactsMessage,groupMessage;
    CheckBox deleteAllCheckBox;
    private ArrayList<Contact> contacts = new ArrayList<Contact>();
    private ArrayList<Group> groups = new ArrayList<Group>();
    private ValueEventListener bookmarksListener, groupsListener, contactsListener;
    /**
     * A value listener fires once with the current data and again on each change, so the count is
     * rebuilt from scratch each time rather than added to.
     */
    private void countBookmarks() {
        bookmarkCount = 0;
        inboxRef = FirebaseDatabase.getInstance().getReference("bookmarks");
        bookmarksListener = inboxRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Reset inside the callback so that repeated change events do not add to the
                // previous total.
                bookmarkCount = 0;
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    BookMark bookMark = postSnapshot.getValue(BookMark.class);

                   bookmarkCount++;
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user",
                        databaseError.toException());
            }
        });


    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_bookmark_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Share Bookmark");
        // This leaves inboxRef pointing at "bookmarks"; it is pointed at "inbox" further down,
        // before the send button can use it.
        countBookmarks();
        Bundle extras = getIntent().getExtras();
        // Assumes the launching intent carries a parcelable under "bookMark"; without it the next
        // calls on bookMark fail.
        BookMark bookMark = extras.getParcelable("bookMark");
        auth = FirebaseAuth.getInstance();
        nameField = (EditText) findViewById(R.id.txt_bookmark_name);
        urlField = (EditText) findViewById(R.id.txt_bookmark_url);
        nameField.setText(bookMark.getName());
        urlField.setText(bookMark.getUrl());
        shareToField = (EditText) findViewById(R.id.txt_share_to);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        Button signUpButton = (Button) findViewById(R.id.sign_up_button);

        contactRecycler = (RecyclerView) findViewById(R.id.recycler);
        deleteAllCheckBox = (CheckBox) findViewById(R.id.delete_all);
        contactsMessage=(TextView)findViewById(R.id.txt_msg);
        // Starts with every contact unticked; the select-all checkbox reloads the contacts with
        // true or false.
        loadContacts(false);
        contactRecycler.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));

        groupRecycler = (RecyclerView) findViewById(R.id.recycler_group);
        CheckBox deleteAllCheckBoxGroup = (CheckBox) findViewById(R.id.delete_all_group);
        groupMessage=(TextView)findViewById(R.id.txt_msg_group);
        loadGroups(false);
        groupRecycler.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));


        // Replaces the "bookmarks" reference set by countBookmarks; that listener stays attached
        // because onDestroy removes it through its path.
        inboxRef = FirebaseDatabase.getInstance().getReference("inbox");

        FloatingActionButton fabActivity = (FloatingActionButton)findViewById(R.id.fab);

        fabActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                final String name = nameField.getText().toString().trim();
                final String url = urlField.getText().toString().trim();
                // Name, URL and a recipient are required below.
                final String shareTo = shareToField.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getApplicationContext(), "Enter BookMark Name!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(getApplicationContext(), "Enter BookMark URL !", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(shareTo)) {
                    Toast.makeText(getApplicationContext(), "Enter Email to share with!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The bar stays visible while the next screen opens and is hidden again in
                // onResume when the user comes back.
                progressBar.setVisibility(View.VISIBLE);

                Inbox inbox = new Inbox();
                inbox.setName(name);
                inbox.setStatus("A");
                inbox.setUrl(url);
                // Requires a signed-in user; the sender is stored as the user's uid, while the
                // recipient is the typed text.
                inbox.setEmailFrom(auth.getCurrentUser().getUid());
                inbox.setEmailTo(shareTo);
                saveInbox(inbox);

                // a recipient was entered: offer to save it as a contact
                if(!TextUtils.isEmpty(shareTo)) {
                    Contact contact = new Contact();
                    contact.setEmail(shareTo);
                    Intent intent = new Intent(ShareBookMarkActivity.this, CreateContactActivity.class);
                    intent.putExtra("contact", contact);
                    startActivity(intent);
                }else{
                    // Not reached while an empty recipient is refused above.
                    Intent intent=new Intent(ShareBookMarkActivity.this,Confirm.class);
                    intent.putExtra("Message","BookMark Share Successfully");
                    startActivity(intent);
                }
            }
        });
        // Ticking reloads the contacts with every one marked selected, and unticking reloads them
        // all unmarked. For example, with three saved contacts, ticking replaces the listener, the
        // snapshot arrives, all three are set selected and the message reads "You have 3 saved
        // Contacts".
        deleteAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(deleteAllCheckBox.isChecked()) {
                    loadContacts(true);
                }
                else{
                    loadContacts(false);
                }

            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Hides the bar shown when a share was sent, once this screen is back in the foreground.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed by path from the root; the groups and contacts listeners were
        // attached to queries on those same paths.
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        root.child("bookmarks").removeEventListener(bookmarksListener);
        root.child("groups").removeEventListener(groupsListener);
        root.child("contacts").removeEventListener(contactsListener);
    }
    /**
     * Loads groups whose "email" child equals the current user's uid, marking each with the given
     * selected flag. On every data change the list is rebuilt and a new GroupAdapter is set, so
     * the view always matches the latest snapshot.
     */
    public void loadGroups(final boolean selected) {
        FirebaseDatabase.getInstance();
        groupsListener = FirebaseDatabase.getInstance().getReference()
                .child("groups").orderByChild("email").equalTo(auth.getCurrentUser().getUid()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared first because the callback runs again on each change, and otherwise the
                // same groups would be added twice.
                groups.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Group group = postSnapshot.getValue(Group.class);
                    group.setSelected(selected);
                    groups.add(group);
                }
                groupAdapter = new GroupAdapter(ShareBookMarkActivity.this,groups);
                groupRecycler.setAdapter(groupAdapter);
                groupMessage.setText("You have "+groups.size()+" saved Groups");


            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user",
                        databaseError.toException());
            }
        });
    }

    /**
     * push().getKey() creates a new unique child key under "inbox"; the key is also stored inside
     * the record so the record holds its own path.
     */
    private void saveInbox(Inbox inbox) {
        String random = inboxRef.push().getKey();
        inbox.setKey(String.valueOf(random));
        inboxRef.child(random).setValue(inbox);
    }
    /**
     * Loads contacts whose "createdBy" equals the current user's uid, with each one's selected
     * flag set to the given value. The list object is the one handed to ContactAdapter, so
     * clearing and refilling it changes what that adapter shows.
     */
    public void loadContacts(final boolean selected) {
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference dbReference = firebaseDatabase.getReference();
        // Emptied at once so the old entries do not stay in the list while the new listener waits
        // for its first snapshot.
        contacts.clear();
        // Each call replaces the previous call's listener.
        if (contactsListener != null) {
            dbReference.child("contacts").removeEventListener(contactsListener);
        }

        contactsListener = dbReference
                .child("contacts").orderByChild("createdBy").equalTo(auth.getCurrentUser().getUid()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                contacts.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Contact contact = postSnapshot.getValue(Contact.class);
                    contact.setSelected(selected);
                    contacts.add(contact);
                }
                // A new adapter is made on each snapshot, which also resets the static list in
                // ContactAdapter to this list.
                contactAdapter = new ContactAdapter(ShareBookMarkActivity.this,contacts);
                contactRecycler.setAdapter(contactAdapter);
                contactsMessage.setText("You have "+contacts.size()+" saved Contacts");



            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user",
                        databaseError.toException());
            }
        });
    }

}
