/*
 * Shows the signed-in user's folders in a RecyclerView and keeps them current. A Firebase query on
 * "folders", filtered by createdBy, refills the shared folders list on every change, updates the
 * count message and refreshes FolderAdapter, which reads that same list. A row tap goes through
 * the protected onFolderClicked, so a subclass can change what a tap does while reusing the list.
 * The floating button opens CreateBookMarkTopActivity.
 */
package com.telnovo.bookmark.folder;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.telnovo.bookmark.bookmark.BookMarkListActivity;
import com.telnovo.bookmark.bookmark.CreateBookMarkTopActivity;
import com.telnovo.bookmark.bookmark.ModifyBookMarkListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the signed-in user's folders. A tap opens the folder's bookmarks, or, when the "action"
 * extra is "BM", the list of them to modify.
 */
public class FolderListActivity extends BaseActivity {
    /**
     * Owned by the activity and read in place by FolderAdapter; only the database listener changes
     * it, and it does so on the main thread.
     */
    private final List<Folder> folders = new ArrayList<>();
    private FolderAdapter adapter;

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
        // getSupportActionBar() is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("List Of Folders");
        TextView messageView = findViewById(R.id.message123);
        // No "first" extra is sent from here, unlike from MainActivity.
        findViewById(R.id.fab).setOnClickListener(view -> startActivity(new Intent(this, CreateBookMarkTopActivity.class)));

        RecyclerView recyclerView = findViewById(R.id.note_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FolderAdapter();
        recyclerView.setAdapter(adapter);

        // Requires a signed-in user, because getCurrentUser() is dereferenced directly. The
        // listener fires once with the current matches and again on each later change while it
        // stays registered.
        FirebaseDatabase.getInstance().getReference("folders").orderByChild("createdBy").equalTo(FirebaseAuth.getInstance().getCurrentUser().getUid()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each snapshot holds every matching folder, so clearing first keeps rows from
                // being doubled.
                folders.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    folders.add(postSnapshot.getValue(Folder.class));
                }
                // For example, three matching children give "You have 3 folders".
                messageView.setText("You have " + folders.size() + " folders");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("dd", "Failed to read folders", databaseError.toException());
            }
        });
    }

    protected void onFolderClicked(Folder folder) {
        // A missing extra gives null, which fails the equals check and opens BookMarkListActivity.
        boolean modify = "BM".equals(getIntent().getStringExtra("action"));
        Intent intent = new Intent(this, modify ? ModifyBookMarkListActivity.class : BookMarkListActivity.class);
        // The whole Folder travels to the next screen as a Parcelable.
        intent.putExtra("folder", folder);
        startActivity(intent);
    }

    private class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {
        @Override
        public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_row_list, parent, false));
        }

        @Override
        public void onBindViewHolder(FolderViewHolder holder, int position) {
            Folder folder = folders.get(position);
            holder.nameView.setText(folder.getName());
            holder.descriptionView.setText(folder.getDescription());
            holder.countView.setText(folder.getCount());
            // Set on every bind because holders are reused; the lambda captures the folder at this
            // position.
            holder.itemView.setOnClickListener(view -> onFolderClicked(folder));
        }

        @Override
        public int getItemCount() {
            // Reads the live list, so the count matches after each notifyDataSetChanged.
            return folders.size();
        }

        class FolderViewHolder extends RecyclerView.ViewHolder {
            final TextView nameView;
            final TextView descriptionView;
            final TextView countView;

            FolderViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.text_view_city_name);
                descriptionView = view.findViewById(R.id.text_view_city_short_name);
                countView = view.findViewById(R.id.text_view_no_of_bookmark);
            }
        }
    }
}
