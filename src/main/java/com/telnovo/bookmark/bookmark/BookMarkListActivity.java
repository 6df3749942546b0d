/*
 * Lists the bookmarks of one folder. The folder comes in as the "folder" Parcelable extra;
 * onCreate binds the RecyclerView with ButterKnife, then listens to the "bookmarks" entries whose
 * folderKey equals that folder's key, rebuilding the list and adapter on every change. The
 * floating button hands the folder to CreateBookMarkActivity and closes this screen, and onDestroy
 * removes the listener.
 */
package com.telnovo.bookmark.bookmark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseReference;
import com.telnovo.bookmark.R;
import com.telnovo.bookmark.folder.Folder;

import java.util.ArrayList;
import java.util.List;

public class BookMarkListActivity extends AppCompatActivity {
    private Activity activity;
    private List<BookMark> bookMarks = new ArrayList<>();
    Folder folder;
    RecyclerView recyclerView;
    private ValueEventListener bookmarksListener;

    // Up navigation behaves like back.
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.list_of_folder_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textView = (TextView) findViewById(R.id.message123);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("List Of BookMarks");
        this.activity = this;
        // ButterKnife.bind fills recyclerView through BookMarkListActivity_ViewBinding, so it must
        // come before the recyclerView calls below or they hit a null field.
        ButterKnife.bind(this);
        FirebaseAuth.getInstance();
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        FirebaseDatabase.getInstance();
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
        getIntent().getStringExtra("action");
        // A missing extras bundle or "folder" entry makes the following lines throw a
        // NullPointerException, so callers have to pass a Folder.
        this.folder = getIntent().getExtras().getParcelable("folder");
        setTitle("List Of BookMarks");
        getSupportActionBar().setSubtitle(this.folder.getName());
        // The listener fires once with the current matches and again after every change; the
        // returned listener is kept for onDestroy.
        bookmarksListener = reference.child("bookmarks").orderByChild("folderKey").equalTo(this.folder.getKey()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read user", databaseError.toException());
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each snapshot holds the full current result, so clearing first keeps deleted
                // bookmarks from lingering; three matching children give a list of exactly three.
                BookMarkListActivity.this.bookMarks.clear();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    BookMarkListActivity.this.bookMarks.add(child.getValue(BookMark.class));
                }
                // A new adapter is set on each update instead of notifying the old one.
                BookMarkListActivity.this.recyclerView.setAdapter(new BookMarkListAdapter(BookMarkListActivity.this.bookMarks, BookMarkListActivity.this.activity));
            }
        });
        ((FloatingActionButton) findViewById(R.id.fab)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BookMarkListActivity.this.getApplicationContext(), CreateBookMarkActivity.class);
                intent.putExtra("folder", BookMarkListActivity.this.folder);
                BookMarkListActivity.this.startActivity(intent);
                // Finishing here means leaving the create screen does not return to this list.
                BookMarkListActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener saved in onCreate so updates stop once the screen is gone.
        FirebaseDatabase.getInstance().getReference("bookmarks").removeEventListener(bookmarksListener);
    }
}
