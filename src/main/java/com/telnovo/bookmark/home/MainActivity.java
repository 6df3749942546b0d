/*
 * Home screen. With no current user, it opens the sign-in screen and finishes. Otherwise a
 * Firebase listener on the user's "bookmarks" turns each BookMark into a Message row in the shared
 * messages list. Every change and every typed search reruns the adapter's filter, so the rows
 * shown match the search text. Row callbacks from MessageAdapter only toggle selection, and the
 * listener is kept so onDestroy can remove it.
 */
package com.telnovo.bookmark.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.bookmark.R;
import com.telnovo.bookmark.app.BaseActivity;
import com.telnovo.bookmark.bookmark.BookMark;
import com.telnovo.bookmark.bookmark.CreateBookMarkTopActivity;
import com.telnovo.bookmark.login.LoginActivity_Single_Sign_in;
import com.telnovo.bookmark.mail.DividerItemDecoration;
import com.telnovo.bookmark.mail.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Home: the signed-in user's bookmarks as rows, filtered by the search field. Its buttons open a
 * new bookmark and the inbox.
 */
public class MainActivity extends BaseActivity implements MessageAdapter.MessageActionListener {
    /**
     * Every loaded bookmark, whatever the search; the count message and the "first" extra use its
     * full size.
     */
    private final List<Message> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private EditText searchInput;
    private TextView messageView;
    /**
     * Stays null when onCreate returns early at the sign-in check.
     */
    private ValueEventListener bookmarksListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My Bookmarks");

        FirebaseAuth auth = FirebaseAuth.getInstance();
        // redirect to login when no user is signed in
        if (auth.getCurrentUser() == null) {
            // LoginActivity_Single_Sign_in comes back here after a successful sign-in.
            startActivity(new Intent(this, LoginActivity_Single_Sign_in.class));
            finish();
            // Returning stops setup, so no view or listener is wired for a screen that is closing.
            return;
        }

        messageView = findViewById(R.id.txt_msg);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // This activity is passed in as the listener for row clicks.
        adapter = new MessageAdapter(this, messages, this);
        recyclerView.setAdapter(adapter);

        searchInput = findViewById(R.id.txt_search);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so clearing the field passes an empty filter text.
                adapter.getFilter().filter(s);
            }
        });

        findViewById(R.id.fab).setOnClickListener(view -> {
            Intent intent = new Intent(this, CreateBookMarkTopActivity.class);
            // The first bookmark also makes the first folder, so no folder is offered to pick.
            intent.putExtra("first", messages.isEmpty() ? "Y" : "N");
            startActivity(intent);
        });
        findViewById(R.id.fab1).setOnClickListener(view -> startActivity(new Intent(this, InboxActivity.class)));

        // addValueEventListener returns the listener it registers, which is kept for removal in
        // onDestroy.
        bookmarksListener = FirebaseDatabase.getInstance().getReference("bookmarks").orderByChild("createdBy").equalTo(auth.getCurrentUser().getUid()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each snapshot lists every match, so the rows are rebuilt rather than appended.
                messages.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    BookMark bookMark = postSnapshot.getValue(BookMark.class);
                    Message message = new Message();
                    // Bookmark fields fill the mail-style row: the name as subject, the URL as
                    // sender, the folder name as body and the created date as timestamp; the
                    // BookMark itself rides along.
                    message.setKey(bookMark.getKey());
                    message.setSubject(bookMark.getName());
                    message.setFrom(bookMark.getUrl());
                    message.setMessage(bookMark.getFolderName());
                    message.setTimestamp(bookMark.getCreatedDate());
                    message.setColor(Color.GRAY);
                    message.setBookMark(bookMark);
                    messages.add(message);
                }
                // Counts all bookmarks, not only those the search leaves, for example "You have 5
                // bookmarks".
                messageView.setText("You have " + messages.size() + " bookmarks");
                // Filtering again shows the new rows under the search already typed.
                adapter.getFilter().filter(searchInput.getText());
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read bookmarks", databaseError.toException());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where no listener was ever added.
        if (bookmarksListener != null) {
            FirebaseDatabase.getInstance().getReference("bookmarks").removeEventListener(bookmarksListener);
        }
    }

    @Override
    public void onIconClick(int position) {
        // A tap on the icon always toggles, even when nothing is selected yet.
        adapter.toggleSelection(position);
    }

    @Override
    public void onStarClick(int position) {
        // Bookmark rows keep no star state.
    }

    @Override
    public void onMessageClick(int position) {
        // In selection mode a click selects, as on the inbox.
        if (adapter.getSelectedCount() > 0) {
            adapter.toggleSelection(position);
        }
    }

    @Override
    public void onMessageLongClick(int position) {
        // A long press starts selection mode, after which plain clicks also toggle.
        adapter.toggleSelection(position);
    }
}
