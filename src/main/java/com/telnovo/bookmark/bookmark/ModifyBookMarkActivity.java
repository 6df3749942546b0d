/*
 * Shows one bookmark, passed as the "bookmark" parcelable, and lets the user edit, move or delete
 * it. Update overwrites the whole record under the bookmark's key with the edited name and URL.
 * Move writes only the folderKey and folderName children, for the folder chosen in a spinner that
 * loadFolders fills with the current user's folders. Delete asks for confirmation, removes the
 * record and closes the screen. None of these writes touch a folder's count field.
 */
package com.telnovo.bookmark.bookmark;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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
import com.telnovo.bookmark.folder.Folder;
import com.telnovo.bookmark.home.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModifyBookMarkActivity extends BaseActivity {
    private FirebaseAuth auth;
    private ProgressBar progressBar;
    private EditText nameInput;
    private EditText urlInput;
    private Button updateButton;
    private Button moveButton;
    private DatabaseReference databaseRef;
    Spinner folderSpinner;
    BookMark bookMark;

    HashMap<String, String> folderKeys = new HashMap<>();
    List<String> folderNames = new ArrayList<>();
    /**
     * Registered on the "folders" reference itself, with no query, so onDestroy can remove it
     * through that same path.
     */
    private ValueEventListener foldersListener;

    /**
     * Reads every folder and keeps only the current user's, matched case-insensitively on the
     * client. Folders whose createdBy is null are skipped. Keys are indexed by name, so the last
     * folder read with a given name wins. Each delivery replaces the names after the placeholder.
     */
    private void loadFolders() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference ref = database.getReference();
        // Reads the entire "folders" node and filters it on the client, unlike
        // CreateBookMarkTopActivity, which filters on the server by createdBy.
        foldersListener = FirebaseDatabase.getInstance().getReference("folders").addValueEventListener(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot dataSnapshot) {
                // Keeps the placeholder at index 0. This works because loadFolders runs before
                // "Select Folder" is added, but snapshots only arrive after onCreate has returned.
                folderNames.subList(1, folderNames.size()).clear();
                folderKeys.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    Folder folder = postSnapshot.getValue(Folder.class);
                    if (auth.getCurrentUser().getUid().equalsIgnoreCase(folder.getCreatedBy())) {
                        folderNames.add(folder.getName());
                        folderKeys.put(folder.getName(), folder.getKey());
                    }
                }
                ((ArrayAdapter<?>) folderSpinner.getAdapter()).notifyDataSetChanged();
            }

            @Override public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

    }

    private void confirmDelete() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Delete Bookmark..");
        builder.setMessage("Are you sure to delete ?");
        builder.setIcon(R.drawable.ic_action_delete_24);

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                // Removes the record through the key stored at creation. The screen finishes
                // without waiting for the removal to complete.
                FirebaseDatabase.getInstance().getReference("bookmarks").child(bookMark.getKey()).removeValue();
                finish();
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.modify_bookmark_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("BookMark details");
        // The parcel must carry the key set when the bookmark was pushed, because update, move and
        // delete all address the record by bookMark.getKey().
        bookMark = getIntent().getExtras().getParcelable("bookmark");
        getIntent().getStringExtra("count");

        auth = FirebaseAuth.getInstance();

        nameInput = findViewById(R.id.txt_bookmark_name);
        nameInput.setText(bookMark.getName());
        urlInput = findViewById(R.id.txt_bookmark_url);
        urlInput.setText(bookMark.getUrl());
        EditText description = findViewById(R.id.txt_bookmark_desc);
        folderSpinner = findViewById(R.id.spinner_folder);
        progressBar = findViewById(R.id.progressBar);
        updateButton = findViewById(R.id.sign_up_button);
        moveButton = findViewById(R.id.btn_move);
        loadFolders();
        folderNames.add("Select Folder");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_black, folderNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        folderSpinner.setAdapter(adapter);

        updateButton.setText("Update Bookmark");

        FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
        firebaseStorage.getReference();

        // saveBookMark relies on this field pointing at "bookmarks" for the whole life of the
        // screen.
        databaseRef = FirebaseDatabase.getInstance().getReference("bookmarks");

        updateButton.setOnClickListener(new View.OnClickListener() {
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
                // Only name and URL change on the parcel copy. setValue then rewrites every field
                // of the record from this object.
                bookMark.setName(name);
                bookMark.setUrl(url);
                saveBookMark(bookMark);
                Intent intent = new Intent(ModifyBookMarkActivity.this, Confirm.class);
                intent.putExtra("Message", "BookMark Successfully Modified");
                startActivity(intent);
            }
        });
        moveButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The placeholder is rejected here, so moveBookMark only runs for a real folder
                // name.
                if ("Select Folder".equalsIgnoreCase(folderSpinner.getSelectedItem().toString())) {
                    Toast.makeText(getApplicationContext(), "Please select a folder!", Toast.LENGTH_SHORT).show();
                    return;
                }
                moveBookMark(bookMark.getKey());
                Intent intent = new Intent(ModifyBookMarkActivity.this, Confirm.class);
                intent.putExtra("Message", "BookMark Successfully Moved");
                startActivity(intent);
            }
        });
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.delete_home, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.delete:
                confirmDelete();
                return true;
            case R.id.home:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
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
        databaseRef.child(bookMark.getKey()).setValue(bookMark);
    }

    private void moveBookMark(String bookmarkkey) {

        String newFolder = folderSpinner.getSelectedItem().toString();
        // The key is resolved by display name. If two folders share a name, the last one read
        // wins.
        String folderKey = folderKeys.get(newFolder);
        databaseRef = FirebaseDatabase.getInstance().getReference("bookmarks");
        // Two separate writes: folderKey and folderName are updated independently, not as one
        // atomic change.
        databaseRef.child(bookmarkkey).child("folderKey").setValue(folderKey);
        databaseRef.child(bookmarkkey).child("folderName").setValue(newFolder);

    }
}
