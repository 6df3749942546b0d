/*
 * Shows the groups whose email child equals the signed-in user's uid. A Firebase query on "groups"
 * refills the shared groups list on every change, updates the count message and tells
 * GroupListAdapter to redraw. The screen uses the folder list's layout, with its floating button
 * hidden.
 */
package com.telnovo.bookmark.group;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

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
import com.telnovo.bookmark.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the groups whose email child holds the signed-in user's uid, as the share screen reads them.
 */
public class GroupListActivity extends BaseActivity {
    /**
     * Filled by GroupListActivity_ViewBinding.
     */
    RecyclerView recyclerView;
    /**
     * Passed to GroupListAdapter as the same instance, so the listener's clear and add calls reach
     * the adapter.
     */
    private final List<Group> groups = new ArrayList<>();

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_of_folder_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Manage Groups");
        // Must run after setContentView, so the views exist, and before recyclerView is first
        // used.
        ButterKnife.bind(this);
        TextView messageView = findViewById(R.id.message123);
        // No group is made on this screen.
        findViewById(R.id.fab).setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        GroupListAdapter adapter = new GroupListAdapter(groups, this);
        recyclerView.setAdapter(adapter);

        // Requires a signed-in user. The listener fires with the current matches and again on each
        // change while it stays registered.
        FirebaseDatabase.getInstance().getReference("groups").orderByChild("email").equalTo(FirebaseAuth.getInstance().getCurrentUser().getUid()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each snapshot carries every match, so clearing first keeps rows from doubling.
                groups.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    groups.add(postSnapshot.getValue(Group.class));
                }
                // For example, two matches show "You have 2 groups".
                messageView.setText("You have " + groups.size() + " groups");
                // Redraws all rows, since the whole list was replaced.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read groups", databaseError.toException());
            }
        });
    }
}
