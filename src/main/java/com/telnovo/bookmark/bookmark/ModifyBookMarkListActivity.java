/*
 * Shows the bookmarks whose folder name matches the Folder passed in the "folder" extra, and opens
 * an editor for a tapped one. onCreate attaches a live listener on the "bookmarks" database node
 * that refills a shared list and replaces the RecyclerView adapter on every change. The item-touch
 * listener reads that same list by position, so taps line up with the rows shown. onDestroy
 * detaches the listener, and the toolbar menu leads either home or to creating a bookmark in this
 * folder.
 */
package com.telnovo.bookmark.bookmark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.bookmark.R;
import com.telnovo.bookmark.folder.Folder;
import com.telnovo.bookmark.home.MainActivity;
import com.telnovo.bookmark.login.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ModifyBookMarkListActivity extends AppCompatActivity {
    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like the back button, returning to the previous screen instead of
        // starting a new one.
        onBackPressed();
        return true;
    }

    Folder folder;
    RecyclerView recyclerView;
    private Activity activity;
    private ValueEventListener bookmarksListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_of_folder_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        final TextView textView = (TextView) findViewById(R.id.message123);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("List Of BookMarks");

        activity = this;
        // Fills recyclerView from the layout through its binding class, so it must run before
        // recyclerView is used on the next lines.
        ButterKnife.bind(this);
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final List<BookMark> bookMarks= new ArrayList<>();
        FirebaseDatabase.getInstance();
        String action=getIntent().getStringExtra("action");
        // The "folder" extra is required, because the listener below reads folder's name on every
        // snapshot and the click handler reads its count.
        folder = getIntent().getExtras().getParcelable("folder");
        // The returned listener is kept so onDestroy can detach exactly this one.
        bookmarksListener = FirebaseDatabase.getInstance().getReference("bookmarks").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each callback delivers the whole node, so the list is rebuilt from scratch;
                // appending instead would duplicate rows on every change.
                bookMarks.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    BookMark bookMark = snapshot.getValue(BookMark.class);
                    // The match ignores case, so a folder named "Work" picks up bookmarks whose
                    // folder name is "work".
                    if(folder.getName().equalsIgnoreCase(bookMark.getFolderName()))
                    bookMarks.add(bookMark);
                }
                // The adapter holds this same list object, so positions used by the click handler
                // index the rows on screen.
                ModifyBookMarkListAdapter adapter=new ModifyBookMarkListAdapter(bookMarks, activity);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd","Failed to read user",databaseError.toException());
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                // Reads from the list that the listener last filled, using the tapped row's
                // position.
                BookMark bookMark=bookMarks.get(position);
                Intent intent = new Intent(ModifyBookMarkListActivity.this, ModifyBookMarkActivity.class);
                intent.putExtra("bookmark",bookMark);
                // The folder's count travels with the bookmark to the editor.
                intent.putExtra("count",folder.getCount());
                startActivity(intent);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener so later snapshots no longer reach this destroyed activity or its
        // views.
        FirebaseDatabase.getInstance().getReference("bookmarks").removeEventListener(bookmarksListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id== R.id.home){
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        }else if (id == R.id.add) {
            Intent intent = new Intent(this, CreateBookMarkActivity.class);
            intent.putExtra("folder", folder);
            startActivity(intent);
            // finish() after starting the creation screen removes this list from the back stack,
            // so back does not return here.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
