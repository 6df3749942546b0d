/*
 * Lists the signed-in user's bookmarks through SelectableAdapter and deletes the ones marked as
 * selected. loadBookmarks attaches a live, server-filtered listener whose snapshots rebuild the
 * list and swap in a new adapter, with every item given the same selected flag. The "delete all"
 * checkbox reloads with all items preselected or all cleared. The delete menu item walks the
 * adapter's static bookmarks list and removes each selected record by key, then reloads with
 * nothing selected.
 */
package com.telnovo.bookmark.bookmark;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.bookmark.R;
import com.telnovo.bookmark.app.BaseActivity;
import com.telnovo.bookmark.home.MainActivity;
import com.telnovo.bookmark.test.SelectableAdapter;

import java.util.ArrayList;

public class DeleteBookmarkListActivity extends BaseActivity {
    TextView messageView;
    private RecyclerView bookmarkList;
    private SelectableAdapter bookmarkAdapter;
    private ArrayList<BookMark> bookmarks = new ArrayList<>();
    private FirebaseAuth auth;
    CheckBox deleteAllCheckBox;
    private DatabaseReference databaseRef;
    private ValueEventListener bookmarksListener;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_2);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("BookMark List");
        auth = FirebaseAuth.getInstance();
        bookmarkList = findViewById(R.id.recycler);
        deleteAllCheckBox = findViewById(R.id.delete_all);
        messageView = findViewById(R.id.txt_msg);

        // Loads the list with nothing preselected. The layout manager is attached just after;
        // snapshots arrive asynchronously, after onCreate returns.
        loadBookmarks(false);

        bookmarkList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        deleteAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (deleteAllCheckBox.isChecked()) {

                    // Reloading with true marks every bookmark selected, so the next delete
                    // removes them all.
                    loadBookmarks(true);
                } else {
                    loadBookmarks(false);
                }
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

                int deletedCount = 0;
                // Selection flags are read from SelectableAdapter's static bookmarks list, which
                // is where the adapter's item state is kept.
                for (int i = 0; i < SelectableAdapter.bookmarks.size(); i++) {
                    if (SelectableAdapter.bookmarks.get(i).isSelected()) {
                        databaseRef = FirebaseDatabase.getInstance().getReference().child("bookmarks").child(SelectableAdapter.bookmarks.get(i).getKey());
                        databaseRef.removeValue();
                        deletedCount++;
                    }
                }
                // Counts the removals issued, not removals confirmed by the database. For example,
                // 3 selected items give "3 bookmarks has been deleted".
                messageView.setText(deletedCount + " bookmarks has been deleted");
                // Reloads with the selection cleared, so the delete-all state does not carry over
                // to the remaining items.
                loadBookmarks(false);
                return true;

            case R.id.home:
                // Returns to MainActivity and closes this screen rather than leaving it on the
                // back stack.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FirebaseDatabase.getInstance().getReference("bookmarks").removeEventListener(bookmarksListener);
    }

    /**
     * Each call replaces the previous call's listener. Every snapshot rebuilds the list, applies
     * `selected` to all items, and replaces the adapter.
     */
    public void loadBookmarks(boolean selected) {

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference ref = database.getReference();
        bookmarks.clear();
        // Without this, a listener from an earlier call with the opposite selected value would
        // keep rebuilding the list as well.
        if (bookmarksListener != null) {
            ref.child("bookmarks").removeEventListener(bookmarksListener);
        }
        bookmarksListener = FirebaseDatabase.getInstance().getReference("bookmarks").orderByChild("createdBy").equalTo(auth.getCurrentUser().getUid()).addValueEventListener(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot dataSnapshot) {
                bookmarks.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    BookMark bookMark = postSnapshot.getValue(BookMark.class);
                    bookMark.setSelected(selected);
                    bookmarks.add(bookMark);
                }
                // A fresh adapter is built for every snapshot, so any selection the user made is
                // replaced by the flag passed to this call.
                bookmarkAdapter = new SelectableAdapter(DeleteBookmarkListActivity.this, bookmarks);
                bookmarkList.setAdapter(bookmarkAdapter);
            }

            @Override public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });

    }
}
