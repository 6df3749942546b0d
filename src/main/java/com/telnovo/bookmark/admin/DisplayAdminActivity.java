/*
 * Shows the admin screen: a toolbar with a drawer toggle, a side drawer whose rows open the
 * bookmark, folder and group management screens, and an options menu with help and home entries.
 * onCreate installs the toolbar first, then fills the drawer list, builds the toggle and puts an
 * empty Fragment into the content frame. selectDrawerItem maps a tapped row position to the
 * activity to start. The bottom navigation bar is attached but hidden, and its listener acts on no
 * item.
 */
package com.telnovo.bookmark.admin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.bookmark.R;
import com.telnovo.bookmark.app.BaseActivity;
import com.telnovo.bookmark.bookmark.DeleteBookmarkListActivity;
import com.telnovo.bookmark.company.WebViewActivity;
import com.telnovo.bookmark.folder.FolderListActivity;
import com.telnovo.bookmark.folder.FolderListForModificationActivity;
import com.telnovo.bookmark.group.GroupListActivity;
import com.telnovo.bookmark.home.MainActivity;
import com.telnovo.bookmark.navigation.DataModel;
import com.telnovo.bookmark.navigation.IconListAdapter;

public class DisplayAdminActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    androidx.appcompat.app.ActionBarDrawerToggle drawerToggle;
    Toolbar toolbar;
    private CharSequence title;
    Fragment currentFragment = null;
    /**
     * Returning false tells BottomNavigationView not to mark the tapped item as selected; the id
     * is read but nothing is done with it.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            menuItem.getItemId();
            return false;
        }
    };

    /**
     * Passes the tapped row position unchanged, so positions line up with the DataModel array
     * built in onCreate.
     */
    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            DisplayAdminActivity.this.selectDrawerItem(position);
        }
    }

    // Opens the screen for the chosen drawer entry and closes the drawer.
    private void selectDrawerItem(int i) {
        Fragment fragment;
        // Positions follow that array: 1 delete bookmarks, 2 modify folder, 3 modify bookmark, 4
        // manage groups; position 0, the header row, and any other value leave fragment null.
        if (i == 1) {
            fragment = new Fragment();
            startActivity(new Intent(this, DeleteBookmarkListActivity.class));
        } else if (i == 2) {
            fragment = new Fragment();
            startActivity(new Intent(this, FolderListForModificationActivity.class));
        } else if (i == 3) {
            fragment = new Fragment();
            // Row 3 reuses FolderListActivity with an "action" extra of "BM" instead of starting
            // its own screen.
            Intent intent = new Intent(this, FolderListActivity.class);
            intent.putExtra("action", "BM");
            startActivity(intent);
        } else if (i == 4) {
            fragment = new Fragment();
            startActivity(new Intent(this, GroupListActivity.class));
        } else {
            fragment = null;
        }
        // An empty Fragment replaces the content frame alongside the started activity, then the
        // row is checked and the drawer closes; tapping the header at position 0 skips all of
        // this, logs an error and leaves the drawer open.
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, fragment);
            transaction.commit();
            this.drawerList.setItemChecked(i, true);
            this.drawerList.setSelection(i);
            this.drawerLayout.closeDrawer(this.drawerList);
        } else {
            Log.e("DisplaySellerServic", "Error in creating fragment");
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_navigation_myshop);
        this.title = getTitle();
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.drawerList = (ListView) findViewById(R.id.left_drawer);
        // setupToolbar has to run before setupDrawerToggle, because the toggle is built from
        // this.toolbar.
        setupToolbar();
        FirebaseAuth.getInstance();
        getApplicationContext();
        getResources();
        // The order of this array defines the positions selectDrawerItem switches on; index 0 is a
        // title row without an icon.
        DataModel[] dataModelArr = {new DataModel("   Yo! Bookmarks  "), new DataModel(R.drawable.ic_action_delete_24, "Delete bookmarks"), new DataModel(R.drawable.ic_action_folder_black_24, "Modify Folder"), new DataModel(R.drawable.ic_action_bookmark_24, "Modify bookmark"), new DataModel(R.drawable.ic_action_group_black_24, "Manage Groups")};
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Admin");
        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById(R.id.navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(this.navigationListener);
        // INVISIBLE: the bar keeps its layout space but is not drawn.
        bottomNavigationView.setVisibility(View.INVISIBLE);
        this.drawerList.setAdapter(new IconListAdapter(this, R.layout.list_view_item_row, dataModelArr));
        this.drawerList.setOnItemClickListener(new DrawerItemClickListener());
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        setupDrawerToggle();
        // Registering the toggle as the drawer listener keeps its icon in step as the drawer opens
        // and closes.
        this.drawerLayout.setDrawerListener(this.drawerToggle);
        this.currentFragment = new Fragment();
        if (this.currentFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, this.currentFragment);
            transaction.commit();
            this.drawerLayout.closeDrawer(this.drawerList);
            return;
        }
        Log.e("DisplaySellerServiceA", "Error in creating fragment");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.admin, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toggle sees the item first, so a tap on the drawer icon opens or closes the drawer
        // instead of reaching the cases below.
        if (this.drawerToggle.onOptionsItemSelected(menuItem)) {
            return true;
        }
        int itemId = menuItem.getItemId();
        if (itemId == R.id.help) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "https://app.example/myaccount.html");
            startActivity(intent);
            return true;
        } else if (itemId != R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        }
    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // Syncing after state restoration makes the toggle icon match whether the drawer came back
        // open or closed.
        this.drawerToggle.syncState();
    }

    /**
     * The two string ids are the accessibility descriptions for opening and closing the drawer;
     * R.string.notice is used for both.
     */
    void setupDrawerToggle() {
        this.drawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.notice, R.string.notice);
        this.drawerToggle.syncState();
    }

    void setupToolbar() {
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Overridden so a new title is shown on the support action bar as well as kept in the title
     * field.
     */
    @Override
    public void setTitle(CharSequence charSequence) {
        this.title = charSequence;
        getSupportActionBar().setTitle(this.title);
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
        // Only logs the failed connection; no retry or message to the user follows.
        Log.d("", "onConnectionFailed:" + connectionResult);
    }
}
