/*
 * Drives the sharing, contact, inbox, inbox-detail, move-to-bookmark and group screens against a
 * database that starts empty for each test. A test signs a user in and files records with the
 * contact, group, inbox, folder and bookmark helpers in the shape the screens write. It starts a
 * screen with an intent built by sharing, contactFor or listed, and acts on the screen's views. It
 * then checks the database through query, read and count, along with the next started intent.
 * Helpers at the end search view trees for action-mode items and read the inbox's private message
 * list.
 */
package com.telnovo.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.telnovo.bookmark.bookmark.BookMark;
import com.telnovo.bookmark.company.WebViewActivity;
import com.telnovo.bookmark.contact.Contact;
import com.telnovo.bookmark.contact.CreateContactActivity;
import com.telnovo.bookmark.folder.Folder;
import com.telnovo.bookmark.group.Group;
import com.telnovo.bookmark.group.GroupListActivity;
import com.telnovo.bookmark.home.InboxActivity;
import com.telnovo.bookmark.home.MainActivity;
import com.telnovo.bookmark.inbox.Inbox;
import com.telnovo.bookmark.inbox.InboxDetailActivity;
import com.telnovo.bookmark.inbox.InboxToBookMarkActivity;
import com.telnovo.bookmark.inbox.MessageAdapter;
import com.telnovo.bookmark.login.LoginActivity_Single_Sign_in;
import com.telnovo.bookmark.mail.Message;
import com.telnovo.bookmark.registration.Confirm;
import com.telnovo.bookmark.share.ContactAdapter;
import com.telnovo.bookmark.share.ShareBookMarkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Sharing, contacts, the inbox and its entries, groups. */
public class ShareInboxTest extends ScreenTest {

    @Test
    public void sharingWritesAnInboxEntryForTheRecipientAndOffersToSaveTheContact() {
        // The uid returned by signUp is what the screens store as the owner, so records filed with
        // it belong to the user and those filed with "other-uid" do not.
        String uid = signUp("me@example.com").getUid();
        contact("Ravi", uid);
        contact("Stranger", "other-uid");
        // group stores the uid in the group's email field, and the share screen counts that group
        // as the user's.
        group("Team", uid);
        ShareBookMarkActivity share = start(ShareBookMarkActivity.class, sharing("Docs", "https://docs.example"));
        assertEquals("Docs", text(share, R.id.txt_bookmark_name));
        // Two contacts exist, but only the one owned by the user is counted, giving 1.
        assertEquals("You have 1 saved Contacts", text(share, R.id.txt_msg));
        assertEquals("Ravi", text(row(share.findViewById(R.id.recycler), 0), R.id.bookNameTextView));
        assertEquals("You have 1 saved Groups", text(share, R.id.txt_msg_group));

        type(share, R.id.txt_share_to, "friend@example.com");
        // Sending writes one inbox entry addressed to the typed email. It holds the bookmark name
        // and the sender's uid in emailFrom.
        click(share, R.id.fab);
        Inbox sent = query("inbox", "emailTo", "friend@example.com", Inbox.class).get(0);
        assertEquals("Docs", sent.getName());
        assertEquals(uid, sent.getEmailFrom());
        // After sending, the screen offers to save the recipient by starting contact creation with
        // a Contact extra that carries the email.
        Intent next = nextStarted(share);
        assertEquals(CreateContactActivity.class.getName(), screenOf(next));
        assertEquals("friend@example.com", next.<Contact>getParcelableExtra("contact").getEmail());
    }

    @Test
    public void aSavedContactIsFiledForTheUserAndListedWhenSharingNext() {
        String uid = signUp("me@example.com").getUid();
        // The contact extra fills in the email field, so the user only types the name.
        CreateContactActivity create = start(CreateContactActivity.class, contactFor("friend@example.com"));
        assertEquals("friend@example.com", text(create, R.id.txt_email));
        type(create, R.id.txt_name, "Friend");
        click(create, R.id.fab);
        // The saved contact is filed under the signed-in uid with status "A", the same shape the
        // contact helper writes.
        Contact saved = query("contacts", "createdBy", uid, Contact.class).get(0);
        assertEquals("Friend", saved.getName());
        assertEquals("friend@example.com", saved.getEmail());
        assertEquals("A", saved.getStatus());
        Intent next = nextStarted(create);
        // Success goes through the Confirm screen, with the message in the "Message" extra.
        assertEquals(Confirm.class.getName(), screenOf(next));
        assertEquals("Contact Added Successfully", next.getStringExtra("Message"));

        // A new share screen lists the contact just saved, so saving and listing agree on the
        // owner field.
        ShareBookMarkActivity share = start(ShareBookMarkActivity.class, sharing("Docs", "https://docs.example"));
        assertEquals("Friend", text(row(share.findViewById(R.id.recycler), 0), R.id.bookNameTextView));
    }

    @Test
    public void aPickedPictureIsShownScaledDownAndACancelledPickChangesNothing() throws Exception {
        signUp("me@example.com");
        CreateContactActivity create = start(CreateContactActivity.class, contactFor("friend@example.com"));
        // On this screen, sign_up_button starts a chooser for result. The real pick intent is the
        // chooser's EXTRA_INTENT, which asks for any image type.
        click(create, R.id.sign_up_button);
        ShadowActivity.IntentForResult request = shadowOf(create).getNextStartedActivityForResult();
        Intent pick = request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri uri = Uri.parse("content://media/external/images/media/7");
        ImageView picture = create.findViewById(R.id.person_photo);
        // A cancelled result is ignored even though it carries a uri, so the picture stays empty.
        shadowOf(create).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent().setData(uri));
        assertNull(picture.getDrawable());
        // The uri is backed by a 200 by 200 PNG only after the cancel, so the OK result is the
        // first one that can read the stream.
        shadowOf(create.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png(200, 200)));
        shadowOf(create).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // For this 200 by 200 input, the bitmap shown is 100 by 100.
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        assertEquals(100, shown.getWidth());
        assertEquals(100, shown.getHeight());
    }

    @Test
    public void inboxListsTheEntriesAddressedToTheUserAndOpensOne() {
        signUp("me@example.com");
        Inbox docs = inbox("Docs", "docs.example", "me@example.com");
        inbox("News", "news.example", "me@example.com");
        // The third entry is addressed to another email and must not appear, so the list holds 2.
        inbox("Secret", "secret.example", "other@example.com");
        InboxActivity screen = start(InboxActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the first entry filed, with its name in txt_primary and its url in the from
        // view.
        View first = row(list, 0);
        assertEquals("Docs", text(first, R.id.txt_primary));
        assertEquals("docs.example", text(first, R.id.from));

        // Both txt_primary and txt_inbox_app open the detail screen, passing the row's Inbox as
        // the extra with the same key.
        first.findViewById(R.id.txt_primary).performClick();
        Intent next = nextStarted(screen);
        assertEquals(InboxDetailActivity.class.getName(), screenOf(next));
        Inbox passed = next.getParcelableExtra("inbox");
        assertEquals(docs.getKey(), passed.getKey());
        assertEquals("docs.example", passed.getUrl());
        first.findViewById(R.id.txt_inbox_app).performClick();
        assertEquals(docs.getKey(), nextStarted(screen).<Inbox>getParcelableExtra("inbox").getKey());
    }

    @Test
    public void selectedRowsAreCountedInTheActionModeAndDeleted() {
        signUp("me@example.com");
        for (String name : new String[]{"A", "B", "C"}) {
            inbox(name, name.toLowerCase() + ".example", "me@example.com");
        }
        InboxActivity screen = start(InboxActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Tapping a row's icon_container starts action mode, with the selected count as its title.
        // Tapping it again drops the count to zero, and after idle the bar is gone.
        row(list, 1).findViewById(R.id.icon_container).performClick();
        ActionBarContextView bar = screen.findViewById(androidx.appcompat.R.id.action_mode_bar);
        assertEquals("1", bar.getTitle().toString());
        row(list, 1).findViewById(R.id.icon_container).performClick();
        idle();
        assertEquals(View.GONE, bar.getVisibility());

        // A long click on row 0 also selects it. Once action mode is on, a plain click on row 2
        // adds to the selection, giving "2".
        row(list, 0).findViewById(R.id.message_container).performLongClick();
        row(list, 2).findViewById(R.id.message_container).performClick();
        assertEquals("2", bar.getTitle().toString());

        // actionItem finds the delete item by searching the bar's view tree. Deleting rows 0 and 2
        // leaves only "B".
        actionItem(bar, R.id.action_delete).performClick();
        // idle lets the removal reach the list before the count is read.
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("B", text(row(list, 0), R.id.txt_primary));
    }

    @Test
    public void starTogglesAndATapMarksTheRowRead() throws Exception {
        signUp("me@example.com");
        inbox("Docs", "docs.example", "me@example.com");
        InboxActivity screen = start(InboxActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // messagesOf reads the screen's private list, so the test sees the same Message objects
        // the rows are bound to.
        Message message = messagesOf(screen).get(0);
        // The star flips the important flag on each click: true, then false.
        row(list, 0).findViewById(R.id.icon_star).performClick();
        assertTrue(message.isImportant());
        row(list, 0).findViewById(R.id.icon_star).performClick();
        assertFalse(message.isImportant());

        // An unread row's sender is drawn in the from color. Tapping the message marks it read,
        // redraws the sender in the subject color and shows the toast "Read: ".
        assertEquals(screen.getColor(R.color.from), ((TextView) row(list, 0).findViewById(R.id.from)).getCurrentTextColor());
        row(list, 0).findViewById(R.id.message_container).performClick();
        assertTrue(message.isRead());
        assertEquals(screen.getColor(R.color.subject), ((TextView) row(list, 0).findViewById(R.id.from)).getCurrentTextColor());
        assertEquals("Read: ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerItemsOpenTheirPages() {
        signUp("me@example.com");
        InboxActivity screen = start(InboxActivity.class);
        Menu menu = ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu();
        // drawerItem calls onNavigationItemSelected directly and pops one intent, so each line
        // checks exactly one item.
        Intent about = drawerItem(screen, menu, R.id.about_telnovo);
        assertEquals(WebViewActivity.class.getName(), screenOf(about));
        assertEquals("https://exampleapps.example/about.html", about.getStringExtra("url"));
        // The share item is a chooser whose inner ACTION_SEND text ends with the app's store
        // details link.
        Intent send = drawerItem(screen, menu, R.id.nav_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.example.bookmark"));
        // The update and more items open ACTION_VIEW intents on fixed store links.
        Intent update = drawerItem(screen, menu, R.id.nav_update);
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.foodieapp", update.getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleApps",
                drawerItem(screen, menu, R.id.nav_more).getDataString());
        assertEquals(app.contact.ContactActivity.class.getName(), screenOf(drawerItem(screen, menu, R.id.nav_contact)));
        assertEquals("file:///android_asset/Terms_Conditions.html", drawerItem(screen, menu, R.id.terms).getStringExtra("url"));
        assertEquals("file:///android_asset/Privacy_Policy.html", drawerItem(screen, menu, R.id.privacy).getStringExtra("url"));
    }

    @Test
    public void logOutSignsOutAndTheRestartedInboxSendsToLogin() {
        signUp("me@example.com");
        InboxActivity screen = start(InboxActivity.class);
        // Menu item id 1 signs the user out, restarts InboxActivity and finishes this instance.
        shadowOf(screen).clickMenuItem(1);
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent restart = nextStarted(screen);
        assertEquals(InboxActivity.class.getName(), screenOf(restart));
        assertTrue(screen.isFinishing());

        // The restarted inbox has no signed-in user, so it forwards to the login screen and
        // finishes itself.
        InboxActivity restarted = start(InboxActivity.class, restart);
        assertEquals(LoginActivity_Single_Sign_in.class.getName(), screenOf(nextStarted(restarted)));
        assertTrue(restarted.isFinishing());
    }

    @Test
    public void anInboxEntryOpensMovesAndDeletes() {
        signUp("me@example.com");
        Inbox entry = inbox("Docs", "docs.example", "me@example.com");
        // listed copies only the key, name and url, as the inbox list passes them.
        InboxDetailActivity detail = start(InboxDetailActivity.class, listed(entry));
        assertEquals("docs.example", text(detail, R.id.url));
        BottomNavigationView navigation = detail.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.open);
        Intent open = nextStarted(detail);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://docs.example", open.getDataString());

        // fab2 hands the same entry, identified by key, to the move screen.
        click(detail, R.id.fab2);
        Intent move = nextStarted(detail);
        assertEquals(InboxToBookMarkActivity.class.getName(), screenOf(move));
        assertEquals(entry.getKey(), move.<Inbox>getParcelableExtra("inbox").getKey());

        // Selecting delete removes the entry from the inbox path and returns to the main screen.
        // idle lets the removal finish before read.
        navigation.setSelectedItemId(R.id.delete);
        idle();
        assertNull(read("inbox/" + entry.getKey(), Inbox.class));
        assertEquals(MainActivity.class.getName(), screenOf(nextStarted(detail)));
    }

    @Test
    public void movingAnEntrySavesItInTheChosenFolderCountsItAndEmptiesTheInbox() {
        String uid = signUp("me@example.com").getUid();
        Folder common = folder("Common", uid);
        Folder reading = folder("Reading", uid);
        // Setup for the count: Reading holds one bookmark of the user and one of another owner,
        // and Common holds one of the user.
        bookmark("Mine", "mine.example", reading, uid);
        bookmark("Other folder", "common.example", common, uid);
        bookmark("Not mine", "theirs.example", reading, "other-uid");
        Inbox entry = inbox("Docs", "docs.example", "me@example.com");
        InboxToBookMarkActivity move = start(InboxToBookMarkActivity.class, listed(entry));
        Spinner folders = move.findViewById(R.id.spinner_folder);
        // Position 2 of the folder spinner is "Reading".
        folders.setSelection(2);
        assertEquals("Reading", folders.getSelectedItem());
        type(move, R.id.txt_bookmark_name, "Docs page");
        // Saving copies the url from the inbox entry and files the bookmark under the chosen
        // folder's key and name with the user's uid. It also updates the folder count and deletes
        // the inbox entry.
        click(move, R.id.sign_up_button);

        BookMark saved = query("bookmarks", "name", "Docs page", BookMark.class).get(0);
        assertEquals("docs.example", saved.getUrl());
        assertEquals("Reading", saved.getFolderName());
        assertEquals(reading.getKey(), saved.getFolderKey());
        assertEquals(uid, saved.getCreatedBy());
        // The count becomes "2": the user's bookmark "Mine" plus the new one. The other owner's
        // bookmark in Reading is not counted, and neither is the user's bookmark in Common.
        assertEquals("2", read("folders/" + reading.getKey(), Folder.class).getCount());
        assertNull(read("inbox/" + entry.getKey(), Inbox.class));
        Intent next = nextStarted(move);
        assertEquals(Confirm.class.getName(), screenOf(next));
        assertEquals("Bookmark Successfully Created", next.getStringExtra("Message"));

        // Back from the confirmation, a second save files a second bookmark, again under bookmarks.
        click(move, R.id.sign_up_button);
        assertEquals(2, query("bookmarks", "name", "Docs page", BookMark.class).size());
        // The inbox stays empty, so the second save neither needs the entry nor brings it back.
        assertEquals(0, count("inbox"));
    }

    @Test
    public void groupListShowsOnlyTheUsersGroups() {
        // Only groups whose email field holds this uid are listed, giving "You have 1 groups".
        group("Family", signUp("me@example.com").getUid());
        group("Work", "someone-else");
        GroupListActivity groups = start(GroupListActivity.class);
        assertEquals("You have 1 groups", text(groups, R.id.message123));
        assertEquals("Family", text(row(groups.findViewById(R.id.note_recycler_view), 0), R.id.text_view_city_name));
    }

    @Test
    public void sharingRefusesAnEmptyNameUrlOrRecipient() {
        signUp("me@example.com");
        // The empty name is refused first. A url of a single space is refused like an empty one.
        ShareBookMarkActivity share = start(ShareBookMarkActivity.class, sharing("", "https://docs.example"));
        click(share, R.id.fab);
        assertEquals("Enter BookMark Name!", ShadowToast.getTextOfLatestToast());
        type(share, R.id.txt_bookmark_name, "Docs");
        type(share, R.id.txt_bookmark_url, " ");
        click(share, R.id.fab);
        assertEquals("Enter BookMark URL !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("inbox"));
        assertNull(nextStarted(share));

        type(share, R.id.txt_bookmark_url, "https://docs.example");
        // A recipient of only spaces is refused too. After each refusal, nothing reaches the inbox
        // and no screen starts.
        type(share, R.id.txt_share_to, "  ");
        click(share, R.id.fab);
        assertEquals("Enter Email to share with!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("inbox"));
        assertNull(nextStarted(share));
    }

    @Test
    public void selectAllTicksEveryContactAndClearingItUnticksThem() {
        String uid = signUp("me@example.com").getUid();
        contact("Ravi", uid);
        contact("Asha", uid);
        ShareBookMarkActivity share = start(ShareBookMarkActivity.class, sharing("Docs", "https://docs.example"));
        RecyclerView contacts = share.findViewById(R.id.recycler);
        // On this screen, delete_all toggles select-all: the first tap selects every contact and
        // the second clears them. ContactAdapter.contacts is static, so the test reads it without
        // the adapter instance.
        click(share, R.id.delete_all);
        assertEquals(2, ContactAdapter.contacts.size());
        for (Contact contact : ContactAdapter.contacts) {
            assertTrue(contact.isSelected());
        }
        // Row 1's box follows its contact, so the toggle also rebinds the rows.
        assertTrue(((CheckBox) row(contacts, 1).findViewById(R.id.checkBox)).isChecked());
        click(share, R.id.delete_all);
        for (Contact contact : ContactAdapter.contacts) {
            assertFalse(contact.isSelected());
        }
        assertFalse(((CheckBox) row(contacts, 1).findViewById(R.id.checkBox)).isChecked());
    }

    @Test
    public void inboxAndShareScreensReleaseTheirListenersWhenClosed() throws Exception {
        signUp("me@example.com");
        for (ActivityController<?> screen : List.of(Robolectric.buildActivity(InboxActivity.class),
                Robolectric.buildActivity(ShareBookMarkActivity.class, sharing("Docs", "https://docs.example")))) {
            // Each screen is built, set up and destroyed in turn. After each destroy the database
            // must hold no listener registrations, so destruction removes every listener the
            // screen added.
            screen.setup();
            screen.destroy();
            assertEquals(0, listeners());
        }
    }

    @Test
    public void aContactNeedsAName() {
        signUp("me@example.com");
        CreateContactActivity create = start(CreateContactActivity.class, contactFor("friend@example.com"));
        // A name of only spaces is refused: no contact is filed and no screen starts.
        type(create, R.id.txt_name, "   ");
        click(create, R.id.fab);
        assertEquals("Enter Name!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("contacts"));
        assertNull(nextStarted(create));
    }

    @Test
    public void movingToABookmarkNeedsANameAndAFolder() {
        signUp("me@example.com");
        Inbox entry = inbox("Docs", "docs.example", "me@example.com");
        InboxToBookMarkActivity move = start(InboxToBookMarkActivity.class, listed(entry));
        // The empty name is checked before the folder. With the spinner untouched, "Docs" is then
        // refused for lack of a folder, and the inbox entry stays as it was.
        type(move, R.id.txt_bookmark_name, "");
        click(move, R.id.sign_up_button);
        assertEquals("Enter BookMark Name!", ShadowToast.getTextOfLatestToast());
        type(move, R.id.txt_bookmark_name, "Docs");
        click(move, R.id.sign_up_button);
        assertEquals("Please select a folder!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("bookmarks"));
        assertEquals("Docs", read("inbox/" + entry.getKey(), Inbox.class).getName());
        assertNull(nextStarted(move));
    }

    @Test
    public void inboxSelectionTogglesAndListsPositionsInOrder() {
        List<Message> messages = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            messages.add(new Message());
        }
        // The adapter is built with null as its last argument, and its selection methods still
        // work with no rows laid out.
        MessageAdapter adapter = new MessageAdapter(RuntimeEnvironment.getApplication(), messages, null);
        // Toggling 3, 0 and 2 comes back sorted as 0, 2, 3. Toggling 2 again removes it, which
        // leaves a count of 2.
        adapter.toggleSelection(3);
        adapter.toggleSelection(0);
        adapter.toggleSelection(2);
        assertEquals(List.of(0, 2, 3), adapter.getSelectedPositions());
        adapter.toggleSelection(2);
        assertEquals(List.of(0, 3), adapter.getSelectedPositions());
        assertEquals(2, adapter.getSelectedCount());
    }

    private static String text(Activity activity, int id) {
        // The lookup starts from the decor view, so the id is found anywhere in the window.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static Intent sharing(String name, String url) {
        BookMark bookMark = new BookMark();
        bookMark.setName(name);
        bookMark.setUrl(url);
        // ShareBookMarkActivity reads the bookmark from the extra under "bookMark".
        return new Intent().putExtra("bookMark", bookMark);
    }

    private static Intent contactFor(String email) {
        Contact contact = new Contact();
        contact.setEmail(email);
        return new Intent().putExtra("contact", contact);
    }

    /** The extra the inbox list passes for a row: its key, name and url. */
    private static Intent listed(Inbox entry) {
        Inbox inbox = new Inbox();
        inbox.setKey(entry.getKey());
        inbox.setName(entry.getName());
        inbox.setUrl(entry.getUrl());
        return new Intent().putExtra("inbox", inbox);
    }

    /** A contact filed as CreateContactActivity files one. */
    private static void contact(String name, String createdBy) {
        Contact contact = new Contact();
        contact.setName(name);
        contact.setEmail(name.toLowerCase() + "@example.com");
        contact.setStatus("A");
        contact.setCreatedBy(createdBy);
        // push() makes a fresh key, which is stored both as the child name and inside the record,
        // so a read by path and the record's own key agree.
        contact.setKey(db("contacts").push().getKey());
        db("contacts").child(contact.getKey()).setValue(contact);
    }

    private static void group(String name, String email) {
        Group group = new Group();
        group.setName(name);
        // The second parameter is stored as the group's email, and callers pass a uid there.
        group.setEmail(email);
        group.setKey(db("groups").push().getKey());
        db("groups").child(group.getKey()).setValue(group);
    }

    /** An inbox entry filed as ShareBookMarkActivity files one. */
    private static Inbox inbox(String name, String url, String emailTo) {
        Inbox inbox = new Inbox();
        inbox.setName(name);
        inbox.setUrl(url);
        inbox.setStatus("A");
        // emailFrom is a fixed value, and the tests select entries only by emailTo.
        inbox.setEmailFrom("sender-uid");
        inbox.setEmailTo(emailTo);
        inbox.setKey(db("inbox").push().getKey());
        db("inbox").child(inbox.getKey()).setValue(inbox);
        return inbox;
    }

    private static Intent drawerItem(InboxActivity screen, Menu menu, int id) {
        // Calls the listener directly, without opening the drawer. The result is null if the item
        // starts nothing.
        screen.onNavigationItemSelected(menu.findItem(id));
        return nextStarted(screen);
    }

    private static View actionItem(View view, int id) {
        // Depth-first search: a view matches only if it is an ActionMenuItemView whose menu item
        // id equals id. The first match wins, and null means none was found, which a caller would
        // hit as NullPointerException.
        if (view instanceof ActionMenuItemView && ((ActionMenuItemView) view).getItemData().getItemId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = actionItem(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Message> messagesOf(InboxActivity screen) throws Exception {
        // Reads the private field "messages" by reflection, so renaming it breaks this test at run
        // time, not at compile time.
        Field messages = InboxActivity.class.getDeclaredField("messages");
        messages.setAccessible(true);
        return (List<Message>) messages.get(screen);
    }

    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes a blank RGB image of the given size as PNG through ImageIO, so the decoder sees
        // real PNG dimensions, 200 by 200 where it is used.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
