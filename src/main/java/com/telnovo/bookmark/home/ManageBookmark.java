/*
 * Shows four management actions as a three-column grid of cards and opens a different screen for
 * whichever card is tapped. onCreate sets up the toolbar and binds the recycler view through
 * ButterKnife. It then attaches an AlbumAdapter over the albums list, a spacing decoration and a
 * touch listener. Last, setupImageUrls fills imageUrls and calls populateAlbums to add the cards.
 * The order of cards in populateAlbums is the position order that the click handler maps to
 * screens, so the two must change together.
 */
package com.telnovo.bookmark.home;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.bookmark.R;
import com.telnovo.bookmark.app.BaseActivity;
import com.telnovo.bookmark.bookmark.DeleteBookmarkListActivity;
import com.telnovo.bookmark.folder.FolderListActivity;
import com.telnovo.bookmark.folder.FolderListForModificationActivity;
import com.telnovo.bookmark.group.GroupListActivity;
import com.telnovo.bookmark.login.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the bookmark management options as a grid of cards.
 */
public class ManageBookmark extends BaseActivity {
    private Activity activity;

    /** Total rows that are currently displayed on the card list. */
    private List<Album> albums;
    /** The adapter that binds our data to the views that are displayed. */
    AlbumAdapter adapter ;

    /** The recycler view that displays the option cards. */
    RecyclerView recyclerView;
    /**
     * Card image sources, filled by setupImageUrls. Index i holds the image for card i, so this
     * order must follow populateAlbums.
     */
    String[] imageUrls;

    private List<String> albums1 = new ArrayList<>();


    /**
     * Converts density-independent pixels to whole pixels. For example, 10 dp gives 20 px at
     * density 2.0 and 15 px at density 1.5.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_card_view);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        ActionBar ab = getSupportActionBar();
        // The up arrow enabled here is handled by onSupportNavigateUp, which treats it as back.
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("Manage Bookmark");
        FirebaseApp.initializeApp(this);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // This must run before recyclerView is used, because the ManageBookmark_ViewBinding
        // constructor it triggers is what sets that field.
        ButterKnife.bind(this);
        FirebaseApp.initializeApp(this);
        FirebaseAuth authKey = FirebaseAuth.getInstance();
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String restoredRegisterType;
        restoredRegisterType = prefs.getString("societyImage", null);

        if (!TextUtils.isEmpty(restoredRegisterType)){

        }else {

        }

        // The list is created before the adapter, and the adapter keeps this same object. Later
        // adds in populateAlbums therefore reach the grid after a notify.
        albums = new ArrayList<>();
        adapter = new AlbumAdapter(getApplicationContext(), albums);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        // This grid manager replaces the linear manager set above. Its three columns must match
        // the span count given to the spacing decoration, or the column math in getItemOffsets
        // goes wrong.
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new ManageBookmark.ItemSpacingDecoration(3, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // This runs after setAdapter because populateAlbums ends with
        // adapter.notifyDataSetChanged, which needs the adapter created above.
        setupImageUrls();
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(
                getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Positions 0 to 3 follow the add order in populateAlbums: groups, folder
                // modification, bookmark modification through FolderListActivity, then delete. Any
                // other position does nothing.
                if (position == 0){
                    Intent groupListIntent = new Intent(getApplicationContext(), GroupListActivity.class);
                    startActivity(groupListIntent);
                }else
                if (position == 1) {
                    Intent folderModificationIntent = new Intent(getApplicationContext(), FolderListForModificationActivity.class);
                    startActivity(folderModificationIntent);
                }else
                if (position == 2){
                    Intent bookmarkModificationIntent = new Intent(getApplicationContext(), FolderListActivity.class);
                    // Unlike the other cards, this launch carries an "action" extra with the value
                    // "BM".
                    bookmarkModificationIntent.putExtra("action","BM");
                    startActivity(bookmarkModificationIntent);
                }else
                if (position == 3){
                    Intent deleteBookmarkIntent = new Intent(getApplicationContext(), DeleteBookmarkListActivity.class);
                    startActivity(deleteBookmarkIntent);
                }

            }
        }));

    }

    // Setting images
    private void setupImageUrls() {
        // Four entries, one per card, in the same order as the cards are added.
        imageUrls = new String[]{
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/app%2Fpeople.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/app%2Fmodify_folder.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/app%2Fbookmark.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/app%2Fdelete_bookmark.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"

        };

        populateAlbums("Community");
    }

    /**
     * Adds the management options to the card list
     */
    public void populateAlbums(String selectedCategory) {
        // Appends the four cards in the fixed order that onItemClick relies on. A second call
        // would append four more cards instead of replacing these.
        Album a = new Album("Manage Groups", 0, imageUrls[0]);
        albums.add(a);

        a = new Album("Modify Folder", 0, imageUrls[1]);
        albums.add(a);

        a = new Album("Modify Bookmark", 0, imageUrls[2]);
        albums.add(a);

        a = new Album("Delete Bookmark", 0, imageUrls[3]);
        albums.add(a);



        // notify data changes to list adapter
        adapter.notifyDataSetChanged();
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the framework that the up navigation was handled.
        onBackPressed();
        return true;
    }
    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public ItemSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column is derived from the adapter position alone, which holds because every
            // grid item here takes a single span.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example with spacing 30 px and 3 columns: left/right come out as 30/10, 20/20
                // and 10/30 for columns 0, 1 and 2. Each inner gap is then 10+20 or 20+10 = 30,
                // and both outer edges get 30.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                // With spacing 10 px, integer division gives 10/3, 7/6 and 4/10, which still sums
                // to 10 for each inner gap.
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top padding while every row gets bottom padding, so
                // vertical gaps are also one spacing wide.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Example with spacing 30 px: left/right come out as 0/20, 10/10 and 20/0. Inner
                // gaps are 30, the outer edges get nothing, and top padding starts from the second
                // row.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }




}
