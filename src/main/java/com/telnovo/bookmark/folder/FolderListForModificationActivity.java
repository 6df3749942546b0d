/*
 * Reuses FolderListActivity's folder list and replaces only what a tap does. A dialog takes a new
 * name, and rename writes it to the folder's own record. It then looks up, once, every bookmark
 * whose folderKey matches and sets that bookmark's folderName. Because the parent's listener
 * watches "folders", the renamed row shows up in the list by itself.
 */
package com.telnovo.bookmark.folder;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * The user's folders, where a tap renames the folder and the folder name its bookmarks carry.
 */
public class FolderListForModificationActivity extends FolderListActivity {

    @Override
    protected void onFolderClicked(Folder folder) {
        EditText nameInput = new EditText(this);
        nameInput.setText(folder.getName());
        new AlertDialog.Builder(this)
                .setTitle("Rename Folder")
                .setView(nameInput)
                .setPositiveButton("Save", (dialog, which) -> {
                    // Input of only spaces trims to empty and is refused with a toast; the dialog
                    // still closes.
                    String name = nameInput.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        Toast.makeText(getApplicationContext(), "Enter Folder Name!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    rename(folder, name);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void rename(Folder folder, String name) {
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
        // Written without waiting; the bookmark update below does not depend on this write
        // finishing.
        reference.child("folders").child(folder.getKey()).child("name").setValue(name);
        // This is a single read, so bookmarks added later keep whatever folderName they were
        // given.
        reference.child("bookmarks").orderByChild("folderKey").equalTo(folder.getKey()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    reference.child("bookmarks").child(postSnapshot.getKey()).child("folderName").setValue(name);
                }
                // Shown once the writes are issued, not when they complete.
                Toast.makeText(getApplicationContext(), "Folder renamed to " + name, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), "Rename failed", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
