package com.telnovo.bookmark.inbox;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.telnovo.bookmark.R;
import com.telnovo.bookmark.app.BaseActivity;
import com.telnovo.bookmark.app.Confirm;
import com.telnovo.bookmark.bookmark.BookMark;
import com.telnovo.bookmark.folder.Folder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns an inbox entry into a bookmark in a chosen folder, then removes the entry from the inbox.
 * The URL stays fixed; the name and folder can be changed.
 */
public class InboxToBookMarkActivity extends BaseActivity {

    private FirebaseAuth auth;

    private EditText nameEditText;

    private EditText urlEditText;

    private Button saveButton;

    private ProgressBar progressBar;

    private DatabaseReference bookmarksRef;

    Inbox inbox;
    Spinner folderSpinner;
    HashMap<String, String> folderKeys = new HashMap<>();
    /**
     * Number of bookmarks created by the current user. It stays 0 until onDataChange in
     * loadBookmarkCount runs.
     */
    int existingBookmarkCount;
    List<String> folderNames = new ArrayList<>();

    private void loadBookmarkCount() {
        // Reset before the query, so a read that ends in onCancelled leaves the count at 0.
        existingBookmarkCount = 0;
        FirebaseDatabase.c().a().e("bookmarks").
                c("createdBy").b(auth.a().d()).a(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Recounted from zero on every delivery, so repeated callbacks do not add up. Only
                // the number of children is used; the mapped BookMark is never read.
                existingBookmarkCount = 0;

                for (DataSnapshot postSnapshot : dataSnapshot.a()) {
                    BookMark mark = postSnapshot.a(BookMark.class);
                    existingBookmarkCount += 1;

                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.b());

            }
        });

    }

    /**
     * Fills folderNames and folderKeys by folder name. If two folders share a name, both appear in
     * the list, but the map keeps only the key of the later one.
     */
    private void loadFolders() {

        FirebaseDatabase.c().a().e("folders").
                c("createdBy").b(auth.a().d()).a(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                // Appends to the same list the spinner adapter was given in onCreate.
                for (DataSnapshot postSnapshot : dataSnapshot.a()) {
                    Folder folder = postSnapshot.a(Folder.class);
                    folderNames.add(folder.getName());
                    folderKeys.put(folder.getName(), folder.getKey());


                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.b());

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
        setContentView(R.layout.inbox_to_book_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        m().d(true);
        m().b("Inbox to Folder");

        auth = FirebaseAuth.getInstance();

        // Started before the UI is built so the count has time to arrive before the user saves.
        loadBookmarkCount();
        inbox = (Inbox) getIntent().getExtras().getParcelable("inbox");

        nameEditText = (EditText) findViewById(R.id.txt_bookmark_name);
        urlEditText = (EditText) findViewById(R.id.txt_bookmark_url);
        EditText description = (EditText) findViewById(R.id.txt_bookmark_desc);
        nameEditText.setText(inbox.getName());
        urlEditText.setText(inbox.getUrl());
        // The URL is shown but locked: no focus, no cursor, no key listener. The saved URL
        // therefore always equals the inbox entry's URL.
        urlEditText.setFocusable(false);
        urlEditText.setEnabled(false);
        urlEditText.setCursorVisible(false);
        urlEditText.setKeyListener(null);
        urlEditText.setBackgroundColor(Color.TRANSPARENT);


        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        folderSpinner = (Spinner) findViewById(R.id.spinner_folder);
        loadFolders();
        // Placeholder entry. If it is still selected on save, it becomes the bookmark's folder
        // name, and folderKeys has no key for it.
        folderNames.add("Select Folder");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_black, folderNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        folderSpinner.setAdapter(adapter);

        saveButton = (Button) findViewById(R.id.sign_up_button);
        FirebaseStorage.h().f();
        bookmarksRef = FirebaseDatabase.c().a("bookmarks");

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEditText.getText().toString().trim();
                String url = urlEditText.getText().toString().trim();
                // getSelectedItem is null only when the adapter is empty; the placeholder keeps it
                // non-empty.
                String folderName = folderSpinner.getSelectedItem().toString();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getApplicationContext(), "Enter BookMark Name!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(getApplicationContext(), "Enter BookMark URL !", Toast.LENGTH_SHORT).show();
                    return;
                }

                // onResume hides the bar again, for example when the user comes back from the
                // confirmation screen.
                progressBar.setVisibility(View.VISIBLE);

                BookMark bookMark = new BookMark();

                bookMark.setFolderName(folderName);
                bookMark.setName(name);
                // New bookmarks always get status "A".
                bookMark.setStatus("A");
                bookMark.setUrl(url);
                bookMark.setCreatedBy(auth.a().d());
                bookMark.setCreatedDate(getCurrentDate());

                // The confirmation screen opens as soon as saveBookmark returns; none of the
                // writes are awaited.
                saveBookmark(bookMark);
                Intent intent1 = new Intent(InboxToBookMarkActivity.this, Confirm.class);
                intent1.putExtra("Message", "Bookmark Successfully Created");
                startActivity(intent1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        progressBar.setVisibility(View.GONE);
    }


    private void saveBookmark(BookMark bookMark) {
        // The same key is used as the record's path under bookmarks and as its stored key field.
        String key = bookmarksRef.e().c();
        bookMark.setKey(key);

        bookmarksRef.e(key).a(bookMark);
        System.out.println("folderMapfolderMap" + folderKeys);
        System.out.println("bookMark.getFolderName()" + bookMark.getFolderName());
        System.out.println("folderMapfolderMap if" + folderKeys.get(bookMark.getFolderName()));
        // The bookmark write must happen before these two calls, because both reassign
        // bookmarksRef. The folder key is null when the name is the placeholder or unknown.
        updateFolderCount(folderKeys.get(bookMark.getFolderName()));
        inboxRef();
    }

    // Removes the moved item from the inbox
    private void inboxRef() {

        bookmarksRef = FirebaseDatabase.c()
                .a().e("inbox").
                        e(inbox.getKey());
        bookmarksRef.f();
    }

    private void updateFolderCount(String key) {
        System.out.println("keykey" + key);
        bookmarksRef = FirebaseDatabase.c().a("folders");

        // Stored as a string: the user's total bookmark count plus one. For example, 4 existing
        // bookmarks gives "5". The count covers all of the user's bookmarks, not just this
        // folder's.
        bookmarksRef.e(key).e("count").a((Object) String.valueOf(existingBookmarkCount + 1));


    }

}
