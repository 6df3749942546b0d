/*
 * Creates one bookmark inside the folder passed in the launching Intent under "folder". On
 * creation it starts a live listener on "bookmarks" that keeps bookmarkCount equal to the number
 * of records whose folderKey matches this folder. The floating button checks the name and URL,
 * then builds a BookMark. While the count is below 10 it pushes the bookmark under a new key,
 * writes the folder's count, and opens Confirm. At the limit it offers the new-folder screen
 * instead. The listener is removed in onDestroy, through the same "bookmarks" reference it was
 * added to.
 */
package com.telnovo.bookmark.bookmark;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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

public class CreateBookMarkActivity extends BaseActivity {
    Folder folder;
    private FirebaseAuth auth;
    private ProgressBar progressBar;
    private EditText nameInput;
    private EditText urlInput;
    private DatabaseReference databaseRef;
    private ValueEventListener bookmarksListener;
    int bookmarkCount;

    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.create_book_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("Create BookMark");
        // The listener is registered before folder is read on the next line. Its callbacks arrive
        // asynchronously and dereference folder, so folder must be set before the first snapshot
        // arrives.
        loadBookmarkCount();
        folder = getIntent().getExtras().getParcelable("folder");

        auth = FirebaseAuth.getInstance();

        nameInput = findViewById(R.id.txt_bookmark_name);
        urlInput = findViewById(R.id.txt_bookmark_url);
        EditText description = findViewById(R.id.txt_bookmark_desc);

        progressBar = findViewById(R.id.progressBar);
        Button signUpButton = findViewById(R.id.sign_up_button);

        FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
        firebaseStorage.getReference();

        // Reassigns the same "bookmarks" path that loadBookmarkCount used. onDestroy and
        // saveBookMark both rely on this field pointing at that node.
        databaseRef = FirebaseDatabase.getInstance().getReference("bookmarks");
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                String name = nameInput.getText().toString().trim();
                String url = urlInput.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getApplicationContext(), "Enter BookMark Name!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(getApplicationContext(), "Enter BookMark URL !", Toast.LENGTH_SHORT).show();
                    return;
                }

                progressBar.setVisibility(View.VISIBLE);

                BookMark bookMark = new BookMark();
                bookMark.setFolderName(folder.getName());
                bookMark.setFolderKey(folder.getKey());
                bookMark.setName(name);
                bookMark.setStatus("A");
                bookMark.setUrl(url);
                // getCurrentUser() is dereferenced without a check, so this screen expects a
                // signed-in user.
                bookMark.setCreatedBy(auth.getCurrentUser().getUid());
                bookMark.setCreatedDate(getCurrentDate());
                // The value comes from the live listener, so it holds whatever the last snapshot
                // counted. A folder holds at most 10 bookmarks: past that nothing is saved.
                if (bookmarkCount < 10) {
                    // The write is not awaited: Confirm opens as soon as the save is issued,
                    // whether or not the database accepts it.
                    saveBookMark(bookMark);
                    Intent intent = new Intent(CreateBookMarkActivity.this, Confirm.class);
                    intent.putExtra("Message", "BookMark Successfully Created");
                    startActivity(intent);
                } else
                    showLimitExceededDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the spinner on each resume, so returning from Confirm or from the dialog's target
        // screen clears the progress state set by the click handler.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        databaseRef.removeEventListener(bookmarksListener);
    }

    private void saveBookMark(BookMark bookMark) {
        // push() generates a new unique child key on the client. Storing it inside the record lets
        // the modify and delete screens address the node by bookmark.getKey().
        String bookId = databaseRef.push().getKey();
        bookMark.setKey(bookId);
        databaseRef.child(bookId).setValue(bookMark);
        // Uses the count as it stood before this save. For example, with 3 matching bookmarks the
        // folder's count becomes "4".
        updateFolderCount(bookMark.getFolderKey());
    }

    /**
     * Keeps bookmarkCount equal to the number of bookmarks in this folder. The listener stays
     * registered until onDestroy and recounts on every change under "bookmarks".
     */
    private void loadBookmarkCount() {

        databaseRef = FirebaseDatabase.getInstance().getReference("bookmarks");
        bookmarksListener = databaseRef.addValueEventListener(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot dataSnapshot) {
                bookmarkCount = 0;
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    BookMark bookmark = postSnapshot.getValue(BookMark.class);

                    // Matching ignores case. A record whose folderKey is null gives false from
                    // equalsIgnoreCase and is not counted.
                    if (folder.getKey().equalsIgnoreCase(bookmark.getFolderKey()))
                        bookmarkCount++;
                }
            }

            @Override public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }

    private void updateFolderCount(String folderKey) {

        // Separate reference so that databaseRef keeps pointing at "bookmarks" for later saves
        DatabaseReference foldersRef = FirebaseDatabase.getInstance().getReference("folders");
        // The count is stored as a String, the same form CreateBookMarkTopActivity writes with
        // setCount("1").
        foldersRef.child(folderKey).child("count").setValue(String.valueOf(bookmarkCount + 1));
    }

    private void showLimitExceededDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Bookmark limit exceeded ...");
        builder.setMessage("Do you want to create new folder?");
        builder.setIcon(R.drawable.ic_action_logout_white_24);

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                // Opens the screen where the user can type a new folder name for the bookmark.
                startActivity(new Intent(CreateBookMarkActivity.this, CreateBookMarkTopActivity.class));
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

}
