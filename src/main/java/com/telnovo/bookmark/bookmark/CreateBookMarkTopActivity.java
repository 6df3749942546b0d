/*
 * Creates a bookmark either in an existing folder picked from a spinner or in a new folder typed
 * by the user. loadFolders fills folderNames and folderKeys from the current user's folders, and
 * the spinner's ArrayAdapter wraps the same folderNames list, with index 0 held by the "Select
 * Folder" placeholder. On the floating button, a typed folder name makes a new folder record with
 * count "1". The bookmark is then pushed under "bookmarks", and a one-off read recounts that
 * folder's bookmarks and stores the total. The Intent extra "first" equal to "Y" hides the
 * spinner, so only the new-folder path remains.
 */
package com.telnovo.bookmark.bookmark;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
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
import com.telnovo.bookmark.folder.Folder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreateBookMarkTopActivity extends BaseActivity {
    private FirebaseAuth auth;
    private ProgressBar progressBar;
    private EditText nameInput;
    private EditText newFolderNameInput;
    private EditText urlInput;
    private DatabaseReference databaseRef;
    int bookmarkCount;
    Spinner folderSpinner;
    String selectedFolderName;
    /**
     * Maps folder name to folder key. The create handler and the spinner only work with names, so
     * this is how a chosen name is turned back into a key.
     */
    HashMap<String, String> folderKeys = new HashMap<>();
    List<String> folderNames = new ArrayList<>();
    private ValueEventListener foldersListener;

    /**
     * Only the current user's folders are returned, filtered on the server by createdBy. Each
     * delivery replaces the names after the placeholder. Keys are indexed by name, so two folders
     * with the same name map to whichever was read last.
     */
    private void loadFolders() {
        // The query needs auth.getCurrentUser() to be non-null when loadFolders is called.
        foldersListener = FirebaseDatabase.getInstance().getReference().child("folders").orderByChild("createdBy").equalTo(auth.getCurrentUser().getUid()).addValueEventListener(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot dataSnapshot) {
                // Keeps the placeholder at index 0 and drops every name after it. For example,
                // [Select Folder, Work, Home] becomes [Select Folder] before the new snapshot is
                // appended. This needs the placeholder already added, which happens in onCreate
                // right after registration and before any asynchronous callback.
                folderNames.subList(1, folderNames.size()).clear();
                folderKeys.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Folder folder = postSnapshot.getValue(Folder.class);
                    folderNames.add(folder.getName());
                    folderKeys.put(folder.getName(), folder.getKey());
                }
                ((ArrayAdapter<?>) folderSpinner.getAdapter()).notifyDataSetChanged();
            }

            @Override public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

    }

    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.create_bookmark_top_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // "Y" selects first-bookmark mode: the title changes and the spinner is hidden, leaving
        // its selection on the placeholder, so a new folder name must be typed.
        String flag = getIntent().getStringExtra("first");
        getIntent().getExtras();

        auth = FirebaseAuth.getInstance();
        folderSpinner = findViewById(R.id.spinner_folder);
        nameInput = findViewById(R.id.txt_bookmark_name);
        newFolderNameInput = findViewById(R.id.txt_folder_name);
        urlInput = findViewById(R.id.txt_bookmark_url);
        EditText description = findViewById(R.id.txt_bookmark_desc);
        progressBar = findViewById(R.id.progressBar);
        Button signUpButton = findViewById(R.id.sign_up_button);
        // The placeholder is added after registration. This is safe only because snapshots are
        // delivered later, on the main thread, after onCreate has finished.
        loadFolders();
        folderNames.add("Select Folder");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_black, folderNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        folderSpinner.setAdapter(adapter);
        if ("Y".equalsIgnoreCase(flag)) {
            getSupportActionBar().setTitle("Create your first bookmark");
            folderSpinner.setVisibility(View.INVISIBLE);
        } else {
            getSupportActionBar().setTitle("Create BookMark");
        }
        FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
        firebaseStorage.getReference();
        System.out.println("CountCountCountrrr" + bookmarkCount);

        folderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedFolderName = folderSpinner.getSelectedItem().toString();
                System.out.println("selectedFolderName" + selectedFolderName);
                // Picking a real folder hides the new-folder field, and returning to the
                // placeholder shows it again. Text already typed stays in the hidden field.
                if (!"Select Folder".equalsIgnoreCase(selectedFolderName)) {
                    newFolderNameInput.setVisibility(View.INVISIBLE);
                } else {
                    newFolderNameInput.setVisibility(View.VISIBLE);
                }

            }

            @Override public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                String bmName = nameInput.getText().toString().trim();
                String url = urlInput.getText().toString().trim();
                // Read even when the field is hidden. A non-empty value takes precedence over the
                // spinner choice in the branch below.
                String folderName = newFolderNameInput.getText().toString().trim();
                selectedFolderName = folderSpinner.getSelectedItem().toString();

                // Rejects only when neither a typed name nor a real spinner choice is present.
                // Either one alone passes.
                if (TextUtils.isEmpty(folderName) && selectedFolderName.equalsIgnoreCase("Select Folder")) {
                    Toast.makeText(getApplicationContext(), "Please select a folder name or Enter new folder name!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(bmName)) {
                    Toast.makeText(getApplicationContext(), "Enter BookMark Name!", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(getApplicationContext(), "Enter BookMark URL !", Toast.LENGTH_SHORT).show();
                    return;
                }

                progressBar.setVisibility(View.VISIBLE);

                BookMark bookMark = new BookMark();
                if (TextUtils.isEmpty(folderName)) {
                    bookMark.setFolderName(selectedFolderName);
                    // The key is looked up by display name. With two folders of the same name, the
                    // one read last in loadFolders is used.
                    bookMark.setFolderKey(folderKeys.get(selectedFolderName));
                } else {
                    Folder folder = new Folder();
                    folder.setName(folderName);
                    folder.setCreatedBy(auth.getCurrentUser().getUid());
                    folder.setDescription("");
                    // "1" counts the bookmark about to be saved. countFolderBookmarks later
                    // overwrites this with a recount.
                    folder.setCount("1");
                    databaseRef = FirebaseDatabase.getInstance().getReference("folders");
                    // The folder key is generated before saving, so the bookmark can reference the
                    // new folder in the same click without waiting for the write.
                    String folderkey = databaseRef.push().getKey();
                    folder.setKey(folderkey);
                    saveFolder(folder);
                    bookMark.setFolderName(folder.getName());
                    bookMark.setFolderKey(folder.getKey());
                }

                bookMark.setName(bmName);
                bookMark.setStatus("A");
                bookMark.setUrl(url);
                bookMark.setCreatedBy(auth.getCurrentUser().getUid());
                bookMark.setCreatedDate(getCurrentDate());
                saveBookMark(bookMark);
                Intent intent = new Intent(CreateBookMarkTopActivity.this, Confirm.class);
                intent.putExtra("Message", "BookMark Successfully Created");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FirebaseDatabase.getInstance().getReference("folders").removeEventListener(foldersListener);
    }

    private void saveBookMark(BookMark bookMark) {
        // Reassigned on every call, because the new-folder branch may have left databaseRef
        // pointing at "folders".
        databaseRef = FirebaseDatabase.getInstance().getReference("bookmarks");
        String bookId = databaseRef.push().getKey();
        bookMark.setKey(bookId);
        databaseRef.child(bookId).setValue(bookMark);
        // The count step runs after the bookmark write has been issued. It takes the folder key
        // from the record just built, whether that folder is new or existing.
        countFolderBookmarks(bookMark.getFolderKey());
    }

    private void saveFolder(Folder folder) {
        databaseRef = FirebaseDatabase.getInstance().getReference("folders");
        // Writes the whole Folder object under the key pushed in the click handler.
        databaseRef.child(folder.getKey()).setValue(folder);
    }

    /**
     * Recounts the bookmarks whose folderKey matches and stores the total, once.
     */
    private void countFolderBookmarks(String folderKey) {

        databaseRef = FirebaseDatabase.getInstance().getReference("bookmarks");
        // Reads the whole "bookmarks" node once and counts it on the client. For example, 2 older
        // records plus the new one with this folderKey give 3, which is stored as "3".
        databaseRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot dataSnapshot) {
                int folder_count = 0;
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    System.out.println("selectedFolderName" + selectedFolderName);
                    BookMark bookmark = postSnapshot.getValue(BookMark.class);
                    if (folderKey.equalsIgnoreCase(bookmark.getFolderKey())) {
                        folder_count++;
                    }
                }
                saveFolderCount(folderKey, folder_count);
            }

            @Override public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }

    private void saveFolderCount(String folderKey, int count) {
        System.out.println("Count" + count);
        databaseRef = FirebaseDatabase.getInstance().getReference("folders");
        // Stores the count as a String, matching the "1" set on new folders.
        databaseRef.child(folderKey).child("count").setValue(String.valueOf(count));
    }

}
