/*
 * Main signed-in screen. It sends users without a Firebase session to login, then sets up the
 * toolbar, the navigation drawer and an expandable set of floating buttons. It lists inbox entries
 * addressed to the user's email from the Realtime Database, through a value listener that rebuilds
 * the messages list on every change and refreshes the adapter. Taps, stars and long presses come
 * back from MessageAdapter; selecting rows opens a contextual action mode whose delete action
 * removes them, and that mode is held in actionMode until its destroy callback clears it. The
 * options menu signs out of Firebase and Google, or opens login.
 */
package com.telnovo.bookmark.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.bookmark.R;
import com.telnovo.bookmark.app.BaseActivity;
import com.telnovo.bookmark.app.MyApplication;
import com.telnovo.bookmark.bookmark.CreateBookMarkTopActivity;
import com.telnovo.bookmark.company.WebViewActivity;
import com.telnovo.bookmark.folder.FolderListActivity;
import com.telnovo.bookmark.inbox.Inbox;
import com.telnovo.bookmark.inbox.MessageAdapter;
import com.telnovo.bookmark.login.LoginActivity_Single_Sign_in;
import com.telnovo.bookmark.mail.DividerItemDecoration;
import com.telnovo.bookmark.mail.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for Google API connection failures, drawer item picks, exit requests
 * and message row events, so those callbacks are the methods below.
 */
public class InboxActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener, NavigationView.OnNavigationItemSelectedListener, OnExitRequestedListener, MessageAdapter.ItemActionListener {

    Toolbar toolbar;

    FloatingActionButton fabMain,fabBookmark,fabFolder,fabNewBookmark,fabToggle;
    /**
     * True while the three secondary buttons are hidden; the toggle button reads it to choose
     * between expanding and collapsing, then flips it.
     */
    boolean fabsCollapsed = true;

    private RecyclerView recyclerView;
    private List<Message> messages = new ArrayList<>();
    private MessageAdapter adapter;

    //GoogleApplicationClient
    private GoogleApiClient googleApiClient;

    private FirebaseAuth firebaseAuth;
    /**
     * Kept so onDestroy can detach the inbox listener; it stays null when loadMessages returns
     * early because no user is signed in.
     */
    private ValueEventListener inboxListener;

    /**
     * Opens the contextual action bar on first use and then toggles the row; toggleSelection needs
     * actionMode to be non-null.
     */
    private void startSelection(int position) {
        if (actionMode == null) {
            actionMode = startSupportActionMode(actionModeCallback);
        }
        toggleSelection(position);
    }

    /**
     * Finishing the mode at zero selections triggers onDestroyActionMode, which resets actionMode
     * to null. Otherwise the bar title shows the count (three selected rows give "3"), and
     * invalidate asks the mode to prepare its menu again.
     */
    private void toggleSelection(int position) {
        adapter.toggleSelection(position);
        int count = adapter.getSelectedCount();

        if (count == 0) {
            actionMode.finish();
        } else {
            actionMode.setTitle(String.valueOf(count));
            actionMode.invalidate();
        }
    }

    /**
     * Deletes the selected messages
     */
    private void deleteSelectedMessages() {
        adapter.exitSelectionMode();

        List<Integer> selectedItemPositions = adapter.getSelectedPositions();

        // Removes from the last listed position back to the first. If the positions are listed in
        // ascending order, such as [1, 3], dropping 3 first leaves index 1 still pointing at its
        // row, whereas dropping 1 first would shift the old row 3 to index 2.
        for (int i = selectedItemPositions.size() - 1; i >= 0; i--) {
            adapter.removeItem(selectedItemPositions.get(i));
        }
        // One full refresh after the loop, instead of a notify for each removed row.
        adapter.notifyDataSetChanged();
    }

    private ActionModeCallback actionModeCallback;
    /**
     * Null whenever no contextual bar is showing; onDestroyActionMode resets it, and
     * startSelection and onItemLongClick test it before starting a new mode.
     */
    private ActionMode actionMode;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_app);

        // Initialises Firebase before FirebaseAuth.getInstance is called below.
        FirebaseApp.initializeApp(this);

        firebaseAuth = FirebaseAuth.getInstance();
        // redirect to login when no user is signed in
        if (firebaseAuth.getCurrentUser() == null) {
            startActivity(new Intent(this, LoginActivity_Single_Sign_in.class));
            // finish only schedules the close; onCreate still runs to the end, which is why the
            // user is checked for null again further down and in loadMessages.
            finish();
        }

        toolbar =  findViewById(R.id.toolbar);
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        TextView rightSubTitle = (TextView) toolbar.findViewById(R.id.toolbar_right_subtitle);
        TextView catalogue = (TextView) toolbar.findViewById(R.id.toolbar_catalogue);
        title.setText("Bookmark");

        // An empty built-in title leaves only the custom toolbar_title text visible.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);


        //NavigationDrawer
        // Set Drawer Toggle and click listener
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );
        drawer.addDrawerListener(toggle);
        // syncState aligns the drawer toggle icon with whether the drawer is currently open.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps each drawer icon in its own colours.
        navigationView.setItemIconTintList(null);


        View nav_view = navigationView.getHeaderView(0);
        TextView long_text = nav_view.findViewById(R.id.logged_in_user);
        // Placeholder text, replaced just below when a user is signed in.
        long_text.setText("Your Text Here");

        if (firebaseAuth.getCurrentUser() != null) {
            // Accounts without a display name fall back to the email, so the header reads "Login
            // as " followed by whichever value is present.
            if(firebaseAuth.getCurrentUser().getDisplayName()==null){
                String name = firebaseAuth.getCurrentUser().getEmail();
                String text = "Login as "+name;
                long_text.setText(text);

            }else {
                String name = firebaseAuth.getCurrentUser().getDisplayName();
                String text = "Login as "+name;
                long_text.setText(text);
            }
        }else {
            //do nothing
        }

        //initializing googleapiclient
        googleApiClient = ((MyApplication) getApplication()).buildGoogleApiClient(this, this);

        //initializing the shared preferences
        SharedPreferences sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        sharedpreferences.edit();
        final String society = sharedpreferences.getString("society", null);
        final String societyId = sharedpreferences.getString("societyId", null);
        final String androidId = sharedpreferences.getString("androidId", null);
        final String societyAdmin = sharedpreferences.getString("societyAdmin", null);
        final String admin = sharedpreferences.getString("admin", null);

        rightSubTitle.setText("My Inbox-The Knowledge Wallet");
        catalogue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the catalogue label only acts for a signed-out user: it opens login and
                // closes this screen.
                if(firebaseAuth.getCurrentUser() == null){
                    Intent loginIntent = new Intent(getApplicationContext(),LoginActivity_Single_Sign_in.class);
                    startActivity(loginIntent);
                    finish();

                }
                else {
                    //do nothing catalogue is already set
                }
            }
        });




            fabMain = (FloatingActionButton)findViewById(R.id.fab);
            fabBookmark = (FloatingActionButton)findViewById(R.id.fab1);
            fabFolder = (FloatingActionButton)findViewById(R.id.fab2);
            fabNewBookmark = (FloatingActionButton)findViewById(R.id.fab3);
            fabToggle = (FloatingActionButton)findViewById(R.id.fab4);

            fabMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    // Unlike the other buttons, this one closes the inbox, so the inbox is not
                    // left beneath MainActivity in the back stack.
                    finish();
                }
            });

            fabBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), ManageBookmark.class);
                    startActivity(intent);
                }
            });

            fabFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), FolderListActivity.class);
                    startActivity(intent);
                }
            });

            fabNewBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), CreateBookMarkTopActivity.class);
                    startActivity(intent);
                }
            });

            fabToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Expanding stacks the buttons above the toggle. Each one moves up by the
                    // summed custom sizes of the buttons below it, so with every size at 56 the
                    // offsets are -56 for the new-bookmark button, -112 for folders and -168 for
                    // bookmarks.
                    if (fabsCollapsed){
                        fabBookmark.show();
                        fabFolder.show();
                        fabNewBookmark.show();
                        fabBookmark.animate().translationY(-(fabFolder.getCustomSize()+fabNewBookmark.getCustomSize()+fabToggle.getCustomSize()));
                        fabFolder.animate().translationY(-(fabNewBookmark.getCustomSize()+fabToggle.getCustomSize()));
                        fabNewBookmark.animate().translationY(-(fabToggle.getCustomSize()));
                        fabToggle.setImageResource(R.drawable.ic_bookmark_white_24dp);
                        fabsCollapsed = false;
                    }
                    else{
                        // Collapsing hides the three buttons and animates them back to their
                        // resting position before the apps icon is restored.
                        fabBookmark.hide();
                        fabFolder.hide();
                        fabNewBookmark.hide();
                        fabBookmark.animate().translationY(0);
                        fabFolder.animate().translationY(0);
                        fabNewBookmark.animate().translationY(0);
                        fabToggle.setImageResource(R.drawable.ic_apps_white_24dp);
                        fabsCollapsed = true;
                    }
                }
            });

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new MessageAdapter(this, messages, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Vertical divider between rows, matching the vertical LinearLayoutManager.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        // startSupportActionMode needs this callback, so it is built here before any row can be
        // selected.
        actionModeCallback = new ActionModeCallback();

        // fetch messages
        loadMessages();
    }

    /**
     * Queries the inbox node for entries whose emailTo equals the signed-in user's email and keeps
     * a live listener on that query. The listener fires once with the current matches and again
     * after each change.
     */
    private void loadMessages() {

        // no signed-in user to query the inbox for
        if (firebaseAuth.getCurrentUser() == null) {
            // Without a user there is no email to filter on, so no listener is added.
            return;
        }

        DatabaseReference messageDatabaseRef = FirebaseDatabase.getInstance().getReference().child("inbox");
        inboxListener = messageDatabaseRef.orderByChild("emailTo").equalTo(firebaseAuth.getCurrentUser().getEmail()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each snapshot holds the full matching set, so the list is emptied first;
                // otherwise every change would append duplicates.
                messages.clear();

                for (DataSnapshot childSnapshot : dataSnapshot.getChildren()) {
                    // Maps each child onto Inbox; the entry's name becomes the subject and its url
                    // becomes the sender line.
                    Inbox inbox = childSnapshot.getValue(Inbox.class);
                    Message message = new Message();
                    message.setSubject(inbox.getName());
                    message.setFrom(inbox.getUrl());
                    // The body is always empty, so the "Read: " toast in onMessageClick shows no
                    // text.
                    message.setMessage("");
                    message.setKey(inbox.getKey());
                    message.setTimestamp(getCurrentTimestamp());
                    // The colour is drawn at random again on every fire, so a row's colour can
                    // change whenever any matching entry changes.
                    message.setColor(randomColorFor("400"));
                    messages.add(message);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read is only logged; the list keeps whatever it last held.
                Log.e("dd", "Failed to read user", databaseError.toException());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no user was signed in, because loadMessages then never registered a listener.
        if (inboxListener != null) {
            FirebaseDatabase.getInstance().getReference("inbox").removeEventListener(inboxListener);
        }
    }

    /**
     * Back is consumed without calling super, so it never closes this screen.
     */
    @Override
    public void onBackPressed() {
        // do nothing -- to disable back
    }

    @Override
    public boolean onExitRequested() {
        Toast.makeText(getApplicationContext(), "Want to close this app", Toast.LENGTH_LONG).show();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item 1's label is fixed when the menu is built; onOptionsItemSelected checks the user
        // again at tap time rather than trusting the label.
        if (firebaseAuth.getCurrentUser() != null) {
            menu.add(1, 1, 1, makeIconTitle(getResources().getDrawable(R.drawable.ic_action_logout_white_24), "LogOut"));
        } else {
            menu.add(1, 1, 1, makeIconTitle(getResources().getDrawable(R.drawable.ic_action_logout_white_24), "Login"));
        }
        // Ids 1 and 2 are the cases handled in onOptionsItemSelected.
        menu.add(1, 2, 2, makeIconTitle(getResources().getDrawable(R.drawable.ic_share_gray24dp), "Share App"));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case 1:
                if (firebaseAuth.getCurrentUser() == null) {
                    startActivity(new Intent(this, LoginActivity_Single_Sign_in.class));
                    finish();

                } else {
                    // Signs out of Firebase and then Google. Once Google reports a result, the
                    // inbox restarts itself, and the fresh onCreate finds no user and opens login.
                    firebaseAuth.signOut();
                    com.google.android.gms.auth.api.Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            Intent mainIntent = new Intent(InboxActivity.this, InboxActivity.class);
                            startActivity(mainIntent);
                            finish();
                        }
                    });
                }
                return true;
            case 2:
                shareApp();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onStarClick(int position) {
        Message message = messages.get(position);
        // toggle the important flag
        message.setImportant(!message.isImportant());
        messages.set(position, message);
        // The whole list is refreshed even though only one row changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageClick(int position) {
        // check for selection mode
        if (adapter.getSelectedCount() > 0) {
            // While any row is selected, a tap extends or shrinks the selection instead of marking
            // the message read.
            startSelection(position);
        } else {
            Message message = messages.get(position);
            // The message is marked read and the list refreshed before the toast shows its body.
            message.setRead(true);
            messages.set(position, message);
            adapter.notifyDataSetChanged();
            Toast.makeText(getApplicationContext(), "Read: " + message.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Same steps as startSelection: start the mode if needed, then toggle the row.
     */
    @Override
    public void onItemLongClick(int position) {
        if (actionMode == null) {
            actionMode = startSupportActionMode(actionModeCallback);
        }
        toggleSelection(position);
    }

    @Override
    public void onIconClick(int position) {
        startSelection(position);
    }


    /*
     Implementing the NavigationItemListener
      */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        // Ids that match none of the branches below do nothing except close the drawer.
        int id = menuItem.getItemId();
        if (id == R.id.about_telnovo){
            Intent intent = new Intent(getApplicationContext(),WebViewActivity.class);
            String url = "https://exampleapps.example/about.html";
            intent.putExtra("url",url);
            startActivity(intent);
        }
        else if (id == R.id.nav_share){
            shareApp();
        }
        else if (id == R.id.nav_update){
            openUpdatePage();
        }
        else if (id == R.id.nav_more){
            openDeveloperPage();
        }
        else if (id == R.id.nav_contact){
            startActivity(new Intent(this, app.contact.ContactActivity.class));
        }
        else if(id == R.id.terms) {
            // The terms and privacy pages come from bundled assets, passed to WebViewActivity
            // through the same url extra as the about page.
            Intent intent = new Intent(getApplicationContext(),WebViewActivity.class);
            String url = "file:///android_asset/Terms_Conditions.html";
            intent.putExtra("url",url);
            startActivity(intent);
        }
        else if(id == R.id.privacy) {
            Intent intent = new Intent(getApplicationContext(),WebViewActivity.class);
            String url = "file:///android_asset/Privacy_Policy.html";
            intent.putExtra("url",url);
            startActivity(intent);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        // Runs for every item, so the drawer closes after any pick.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Builds a menu title with an icon before the text. The title gets four leading spaces and the
     * ImageSpan covers only the first, so "Share App" becomes the icon, three spaces and then the
     * name.
     */
    private CharSequence makeIconTitle(Drawable icon, String title) {
        // ImageSpan draws the drawable at its bounds, so the bounds are set to its intrinsic size
        // first.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        SpannableString spannableString = new SpannableString("    " + title);
        spannableString.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Connection failures are only logged.
        Log.d("", "onConnectionFailed:" + result);

    }

    /**
     * Sends plain text with a subject and a store link through a chooser, so the user picks the
     * target app each time.
     */
    private void shareApp(){

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Example Apps ");
        String shareMsg = "\nHello,\n\nRecommending Bookmark - The Knowledge Wallet App to easily store bookmarks.\n\n";

        shareMsg = shareMsg + "https://play.google.com/store/apps/details?id=com.example.bookmark";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
        startActivity(Intent.createChooser(shareIntent, "Share With"));

    }

    private void openUpdatePage(){
        // Opens the store page as a view intent; any exception, such as no installed app being
        // able to handle the link, is printed and otherwise ignored.
        Intent reportintent = new Intent(Intent.ACTION_SEND);
        try {
            reportintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.foodieapp"));
            reportintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(reportintent);

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void openDeveloperPage(){
        Intent reportintent = new Intent(Intent.ACTION_SEND);
        try {
            // Same pattern as openUpdatePage, for the developer's store page.
            reportintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleApps"));
            reportintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(reportintent);

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a random colour from the array resource named "mdcolor_" plus style, looked up by name
     * at runtime, so "400" selects mdcolor_400. A missing resource gives id 0 and the gray
     * fallback.
     */
    private int randomColorFor(String style) {
        int id = getResources().getIdentifier("mdcolor_" + style, "array", getPackageName());
        int returnColor = Color.GRAY;
        if (id != 0) {
            TypedArray colors = getResources().obtainTypedArray(id);
            // The index always falls in [0, length - 1]: with 19 colours and Math.random returning
            // 0.5, 0.5 × 19 = 9.5 truncates to 9.
            int index = (int) (Math.random() * colors.length());
            returnColor = colors.getColor(index, Color.GRAY);
            // Returns the TypedArray to the resources system once its single read is done.
            colors.recycle();
        }
        return returnColor;
    }

    /**
     * Drives the contextual bar: it shows the action-mode menu, runs the delete when that item is
     * picked and resets selection state when the mode ends by any route.
     */
    private class ActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_action_mode, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False reports that the menu was left unchanged.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_delete:
                    // delete all the selected messages
                    deleteSelectedMessages();
                    // Finishing after the delete ends the mode and so runs onDestroyActionMode.
                    mode.finish();
                    return true;

                default:
                    return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs whenever the mode ends, whether from delete, zero selections or the bar's close
            // button. actionMode is cleared so the next selection starts a new mode, and
            // exitSelectionMode is posted to the view's queue so it runs after this callback
            // returns.
            adapter.enterSelectionMode();
            actionMode = null;
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.exitSelectionMode();
                }
            });
        }
    }

}
