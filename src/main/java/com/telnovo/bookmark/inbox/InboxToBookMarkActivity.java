/*
 * Turns an inbox entry into a bookmark inside a folder the user picks. onCreate starts two live
 * queries filtered to the current user's records. One counts bookmarks per folder key. The other
 * fills the spinner's name list and a name-to-key map. On save, after checking the name, URL and
 * folder, it pushes the bookmark under a new key, writes the folder's count as that count plus
 * one, removes the inbox entry and opens a confirmation screen. The three writes take turns with
 * one shared reference field, so their order matters.
 */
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
import com.telnovo.bookmark.registration.Confirm;
import com.telnovo.bookmark.bookmark.BookMark;
import com.telnovo.bookmark.folder.Folder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InboxToBookMarkActivity extends BaseActivity {

    private FirebaseAuth auth;

    private EditText nameEditText;

    private EditText urlEditText;

    private Button saveButton;

    private ProgressBar progressBar;

    /**
     * Shared by the bookmark write, the folder count write and the inbox delete. It points at
     * whichever path was assigned last.
     */
    private DatabaseReference bookmarksRef;

    /**
     * The entry being moved, read from the "inbox" extra. Its key picks the inbox node removed
     * after saving.
     */
    Inbox inbox;
    Spinner folderSpinner;
    /**
     * Folder name to folder key, rebuilt from the folders query. If two folders share a name, only
     * the key read last is kept.
     */
    HashMap<String, String> folderKeys = new HashMap<>();
    /**
     * Number of the current user's bookmarks in each folder, by folder key. It stays empty until
     * onDataChange in loadBookmarkCount runs.
     */
    HashMap<String, Integer> existingBookmarkCounts = new HashMap<>();
    /**
     * The same list object the spinner adapter displays. Index 0 is the placeholder and the
     * folders follow it.
     */
    List<String> folderNames = new ArrayList<>();
    /**
     * Kept in fields so onDestroy can hand them back for removal.
     */
    private ValueEventListener bookmarksListener, foldersListener;

    private void loadBookmarkCount() {
        // Reset before the query, so a read that ends in onCancelled leaves every count at 0.
        existingBookmarkCounts.clear();
        // Selects bookmarks whose createdBy equals the signed-in user's uid, so a user must be
        // signed in here. addValueEventListener stays attached and runs onDataChange again after
        // each change.
        bookmarksListener = FirebaseDatabase.getInstance().getReference().child("bookmarks").
                orderByChild("createdBy").equalTo(auth.getCurrentUser().getUid()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Recounted from zero on every delivery, so repeated callbacks do not add up.
                existingBookmarkCounts.clear();

                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    BookMark mark = postSnapshot.getValue(BookMark.class);
                    // Adds one per bookmark to its folder's entry. For example, three bookmarks
                    // with folder key "k1" leave {"k1": 3}.
                    existingBookmarkCounts.merge(String.valueOf(mark.getFolderKey()), 1, Integer::sum);

                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Only logs the error. The counts stay empty, and each folder then counts as 0.
                Log.e("dd", "Failed to read user", databaseError.toException());

            }
        });

    }

    private void loadFolders() {

        // Same user filter as the bookmark count, applied to folders. Every callback rebuilds the
        // list and the map from the full snapshot.
        foldersListener = FirebaseDatabase.getInstance().getReference().child("folders").
                orderByChild("createdBy").equalTo(auth.getCurrentUser().getUid()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Replaces the folders after the placeholder in the list the spinner adapter was
                // given in onCreate.
                folderNames.subList(1, folderNames.size()).clear();
                // Cleared along with the names so that folders deleted since the last callback do
                // not stay selectable.
                folderKeys.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Folder folder = postSnapshot.getValue(Folder.class);
                    folderNames.add(folder.getName());
                    // For example, folders "Work" with key a and "News" with key b give the list
                    // [Select Folder, Work, News] and the map {Work=a, News=b}.
                    folderKeys.put(folder.getName(), folder.getKey());


                }
                ((ArrayAdapter<?>) folderSpinner.getAdapter()).notifyDataSetChanged();


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());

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
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Inbox to Folder");

        auth = FirebaseAuth.getInstance();

        // Until its first callback arrives, getOrDefault in updateFolderCount gives 0 for every
        // folder.
        loadBookmarkCount();
        inbox = (Inbox) getIntent().getExtras().getParcelable("inbox");

        nameEditText = (EditText) findViewById(R.id.txt_bookmark_name);
        urlEditText = (EditText) findViewById(R.id.txt_bookmark_url);
        EditText description = (EditText) findViewById(R.id.txt_bookmark_desc);
        nameEditText.setText(inbox.getName());
        urlEditText.setText(inbox.getUrl());
        // The URL is shown read-only, so the bookmark always keeps the inbox entry's URL. Only the
        // name can be edited.
        urlEditText.setFocusable(false);
        urlEditText.setEnabled(false);
        urlEditText.setCursorVisible(false);
        urlEditText.setKeyListener(null);
        urlEditText.setBackgroundColor(Color.TRANSPARENT);


        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        folderSpinner = (Spinner) findViewById(R.id.spinner_folder);
        // The placeholder has to be at index 0 before onDataChange runs, because that callback
        // keeps index 0 and clears everything after it.
        loadFolders();
        // Placeholder entry. folderKeys has no key for it, so saving refuses it.
        folderNames.add("Select Folder");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_black, folderNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        folderSpinner.setAdapter(adapter);

        saveButton = (Button) findViewById(R.id.sign_up_button);
        FirebaseStorage.getInstance().getReference();
        bookmarksRef = FirebaseDatabase.getInstance().getReference("bookmarks");

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEditText.getText().toString().trim();
                String url = urlEditText.getText().toString().trim();
                // With nothing else chosen this is "Select Folder", which the folder check below
                // rejects.
                String folderName = folderSpinner.getSelectedItem().toString();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getApplicationContext(), "Enter BookMark Name!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(getApplicationContext(), "Enter BookMark URL !", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only names read from the folders query have a key, so the placeholder and any
                // name not in the map stop here.
                if (folderKeys.get(folderName) == null) {
                    Toast.makeText(getApplicationContext(), "Please select a folder!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The progress bar stays visible until onResume hides it when the user comes back
                // to this screen.
                progressBar.setVisibility(View.VISIBLE);

                BookMark bookMark = new BookMark();

                bookMark.setFolderName(folderName);
                bookMark.setFolderKey(folderKeys.get(folderName));
                bookMark.setName(name);
                bookMark.setStatus("A");
                bookMark.setUrl(url);
                bookMark.setCreatedBy(auth.getCurrentUser().getUid());
                bookMark.setCreatedDate(getCurrentDate());

                // The confirmation screen starts as soon as the writes are issued. It does not
                // wait for them to complete.
                saveBookmark(bookMark);
                Intent intent = new Intent(InboxToBookMarkActivity.this, Confirm.class);
                intent.putExtra("Message", "Bookmark Successfully Created");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the progress bar that a save showed, so it is gone when the user returns from the
        // confirmation screen.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FirebaseDatabase.getInstance().getReference("bookmarks").removeEventListener(bookmarksListener);
        FirebaseDatabase.getInstance().getReference("folders").removeEventListener(foldersListener);
    }


    private void saveBookmark(BookMark bookMark) {
        // Pointed at bookmarks again, since the helpers below move it to folders and the inbox.
        bookmarksRef = FirebaseDatabase.getInstance().getReference("bookmarks");
        // push() creates a new unique child key on the client. That key is also stored inside the
        // bookmark as its own key field.
        String key = bookmarksRef.push().getKey();
        bookMark.setKey(key);

        bookmarksRef.child(key).setValue(bookMark);
        System.out.println("folderMapfolderMap" + folderKeys);
        System.out.println("bookMark.getFolderName()" + bookMark.getFolderName());
        System.out.println("folderMapfolderMap if" + folderKeys.get(bookMark.getFolderName()));
        // The bookmark write must happen before these two calls, because both reassign
        // bookmarksRef.
        updateFolderCount(folderKeys.get(bookMark.getFolderName()));
        removeFromInbox();
    }

    // Removes the moved item from the inbox
    private void removeFromInbox() {

        // The entry's key selects its child under "inbox". Removing it means the moved link no
        // longer appears in the inbox.
        bookmarksRef = FirebaseDatabase.getInstance()
                .getReference().child("inbox").
                        child(inbox.getKey());
        bookmarksRef.removeValue();
    }

    /**
     * key is the chosen folder's key. The save click has already refused a folder with no key.
     */
    private void updateFolderCount(String key) {
        System.out.println("keykey" + key);
        bookmarksRef = FirebaseDatabase.getInstance().getReference("folders");

        // Stored as a string: the folder's bookmark count plus one. For example, 4 existing
        // bookmarks in the folder gives "5".
        bookmarksRef.child(key).child("count").setValue(String.valueOf(existingBookmarkCounts.getOrDefault(key, 0) + 1));


    }

}
