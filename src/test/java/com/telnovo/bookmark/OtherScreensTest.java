/*
 * Exercises screens and adapters outside the main flows. These are web pages loaded from a url
 * extra, the contact page's chat, mail and call actions with the phone permission, the rate button
 * with and without an in-app review, and several checkbox lists. Activities go through
 * ScreenTest's start and click, which drain the main looper. Adapters are hosted in a plain
 * Activity by host, and their rows are read through row, which forces a 480 by 1600 layout so that
 * view holders exist. Each list test clicks checkboxes, then checks the model items and, after a
 * rebind, the checkbox states.
 */
package com.telnovo.bookmark;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.review.ReviewManagerFactory;
import com.telnovo.bookmark.bookmark.BookMark;
import com.telnovo.bookmark.bookmark.BookMarkViewHolder;
import com.telnovo.bookmark.company.WebViewActivity;
import com.telnovo.bookmark.contact.Contact;
import com.telnovo.bookmark.group.Group;
import com.telnovo.bookmark.group.Member;
import com.telnovo.bookmark.group.MemberListAdapter;
import com.telnovo.bookmark.home.SocietyIndexViewHolder;
import com.telnovo.bookmark.inbox.InboxViewHolder;
import com.telnovo.bookmark.lookup.LookupViewHolder;
import com.telnovo.bookmark.share.ContactAdapter;
import com.telnovo.bookmark.share.GroupAdapter;
import com.telnovo.bookmark.subscription.BuySubscriptionActivity;
import com.telnovo.bookmark.test.BookMarkAdapter;
import com.telnovo.bookmark.test.NextActivity;
import com.telnovo.bookmark.test.SelectableAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntPredicate;

import app.contact.ContactActivity;

/** Web pages, contact us, rating, the selected-bookmarks screen and the checkbox lists. */
public class OtherScreensTest extends ScreenTest {

    /**
     * The permission array the contact page requests, reused as the expected request and as the
     * permissions argument of the simulated results.
     */
    private static final String[] CALL_PHONE = {Manifest.permission.CALL_PHONE};

    @Test
    public void webViewAndContactPagesLoadTheirUrls() {
        // The url extra passes through unchanged and becomes the WebView's last loaded url, which
        // loaded reads back.
        String terms = "file:///android_asset/Terms_Conditions.html";
        WebViewActivity web = start(WebViewActivity.class, new Intent().putExtra("url", terms));
        assertEquals(terms, loaded(web));
        // Started with an empty intent, the contact page loads a fixed url of its own.
        assertEquals("https://company.example/contact.html", loaded(start(ContactActivity.class)));
    }

    @Test
    public void contactChatNeedsWhatsAppAndMailOffersAChooser() {
        ContactActivity contact = start(ContactActivity.class);
        // Tapping chat queues no intent in this environment, so nextStarted returns null.
        click(contact, R.id.chat);
        assertNull(nextStarted(contact));

        click(contact, R.id.mail);
        // Mail is wrapped in a chooser whose EXTRA_INTENT is the actual ACTION_SEND with the fixed
        // recipient, and the page finishes itself afterwards.
        Intent chooser = nextStarted(contact);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"manager@company.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(contact.isFinishing());
    }

    @Test
    public void contactCallAsksThePermissionFirst() {
        ContactActivity contact = start(ContactActivity.class);
        // Without the permission held, the call button first queues the system permission request,
        // with request code 100, rather than a call.
        click(contact, R.id.call);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted(contact).getAction());
        assertArrayEquals(CALL_PHONE, shadowOf(contact).getLastRequestedPermission().requestedPermissions);
        assertEquals(100, shadowOf(contact).getLastRequestedPermission().requestCode);

        // A denied result only shows a toast and starts nothing.
        contact.onRequestPermissionsResult(100, CALL_PHONE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Sorry!!! Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(contact));

        // The permission is granted on the application shadow before the granted result is
        // delivered, so both the result path and the later direct tap can place the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        contact.onRequestPermissionsResult(100, CALL_PHONE, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = nextStarted(contact);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+15555550100", call.getDataString());
        // With the permission now held, a second tap calls the same number directly, with no
        // request in between.
        click(contact, R.id.call);
        assertEquals("tel:+15555550100", nextStarted(contact).getDataString());
    }

    @Test
    public void rateShowsTheOwnDialogWhenNoReviewIsOffered() {
        // newInstall in the base class set review availability to false, so the button falls back
        // to the app's own dialog with the rate_app title and message strings.
        click(start(com.telnovo.bookmark.rateappapi.MainActivity.class), R.id.btn_rate_app);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rate_app_title),
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rate_app_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void rateShowsNoDialogWhenAReviewIsOffered() {
        // Review availability is turned on before the screen starts, so the rate button opens no
        // dialog and getLatestDialog stays null.
        ReviewManagerFactory.setReviewAvailable(true);
        click(start(com.telnovo.bookmark.rateappapi.MainActivity.class), R.id.btn_rate_app);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void nextShowsTheBookmarksSelectedInTheList() {
        ArrayList<BookMark> bookmarks = new ArrayList<>(Arrays.asList(mark("News"), mark("Maps"), mark("Mail")));
        RecyclerView list = host(new SelectableAdapter(RuntimeEnvironment.getApplication(), bookmarks));
        // Row 1 is clicked twice and ends unchecked, which leaves rows 0 and 2 selected.
        box(list, 0).performClick();
        box(list, 1).performClick();
        box(list, 1).performClick();
        box(list, 2).performClick();
        // Rebinding after the clicks shows that the checkbox state comes from the adapter's
        // selection, not only from the views.
        list.getAdapter().notifyDataSetChanged();
        assertTrue(box(list, 0).isChecked());
        assertFalse(box(list, 1).isChecked());

        // NextActivity is started with an empty intent, so it finds the selection in state the
        // adapter left behind. The two names appear in list order: "Selected: News Mail".
        TextView text = start(NextActivity.class).findViewById(R.id.tv);
        assertEquals("Selected: News Mail", text.getText().toString());
    }

    @Test
    public void buySubscriptionAndTheAdScreenShow() {
        AppCompatActivity buy = start(BuySubscriptionActivity.class);
        assertEquals("Buy As par your need", buy.getSupportActionBar().getTitle());
        // The ad screen only has to get through startup without finishing itself.
        assertFalse(start(com.telnovo.bookmark.admob.MainActivity.class).isFinishing());
    }

    @Test
    public void rowHoldersTakeTheirRowView() {
        // All four holders share one inflated row. The empty bodies create anonymous subclasses,
        // which also works if a holder class is abstract.
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.modify_bookmark_row_list, null);
        for (RecyclerView.ViewHolder holder : List.of(new BookMarkViewHolder(row) {}, new InboxViewHolder(row) {},
                new LookupViewHolder(row) {}, new SocietyIndexViewHolder(row) {})) {
            // Each holder must pass the given view to the RecyclerView.ViewHolder constructor
            // unchanged.
            assertSame(row, holder.itemView);
        }
    }

    @Test
    public void contactGroupAndMemberRowsKeepTheirItemsCheck() {
        // Three items of each kind with only item 0 marked are the starting state that
        // flipsOnlyItsItem expects.
        ArrayList<Contact> contacts = new ArrayList<>();
        ArrayList<Group> groups = new ArrayList<>();
        ArrayList<Member> members = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            contacts.add(new Contact());
            groups.add(new Group());
            members.add(new Member());
        }
        contacts.get(0).setSelected(true);
        groups.get(0).setSelected(true);
        members.get(0).setChecked(true);
        // The predicate reads the model flag the adapter should change, so the helper checks the
        // data and not just the checkbox.
        flipsOnlyItsItem(new ContactAdapter(RuntimeEnvironment.getApplication(), contacts), i -> contacts.get(i).isSelected());
        flipsOnlyItsItem(new GroupAdapter(RuntimeEnvironment.getApplication(), groups), i -> groups.get(i).isSelected());
        flipsOnlyItsItem(new MemberListAdapter(RuntimeEnvironment.getApplication(), members), i -> members.get(i).isChecked());
    }

    @Test
    public void wantToReadRowsKeepTheirFlagThroughRebinds() {
        List<BookMark> bookmarks = Arrays.asList(mark("News"), mark("Maps"), mark("Mail"));
        BookMarkAdapter adapter = new BookMarkAdapter(bookmarks, RuntimeEnvironment.getApplication());
        RecyclerView list = host(adapter);
        // Clicking row 1's checkbox sets that bookmark's want-to-read flag directly.
        box(list, 1).performClick();
        assertTrue(bookmarks.get(1).isWantToReadFlag());

        // checkAll ticks every box without setting the model flags, as bookmark 0 shows. After
        // uncheckAll, row 1 is still ticked because its flag is still set, so the shown state
        // follows the flags.
        adapter.checkAll();
        assertTrue(box(list, 0).isChecked());
        assertFalse(bookmarks.get(0).isWantToReadFlag());
        adapter.uncheckAll();
        assertFalse(box(list, 0).isChecked());
        assertTrue(box(list, 1).isChecked());
        assertTrue(bookmarks.get(1).isWantToReadFlag());

        // A second click on row 1 clears its flag, and the flags of rows 0 and 2 were never set
        // along the way.
        box(list, 1).performClick();
        assertFalse(bookmarks.get(1).isWantToReadFlag());
        assertFalse(bookmarks.get(0).isWantToReadFlag() || bookmarks.get(2).isWantToReadFlag());
    }

    /** Row 0 starts checked; clicks on rows 1 and 0 flip only those items, and a rebind shows them. */
    private static void flipsOnlyItsItem(RecyclerView.Adapter<?> adapter, IntPredicate checked) {
        RecyclerView list = host(adapter);
        assertTrue(box(list, 0).isChecked());
        box(list, 1).performClick();
        box(list, 0).performClick();
        assertFalse(checked.test(0));
        assertTrue(checked.test(1));
        assertFalse(checked.test(2));
        // If the clicks had changed only the views, this rebind would redraw from unchanged items
        // and the checks below would fail.
        adapter.notifyDataSetChanged();
        assertFalse(box(list, 0).isChecked());
        assertTrue(box(list, 1).isChecked());
        assertFalse(box(list, 2).isChecked());
        // Checked again after the rebind: binding must leave the item's flag as it was.
        assertTrue(checked.test(1));
    }

    private static RecyclerView host(RecyclerView.Adapter<?> adapter) {
        // A bare Activity is enough as a host. setContentView attaches the list to a window so
        // that row can lay it out.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        return list;
    }

    private static CheckBox box(RecyclerView list, int position) {
        // Each adapter tested here must use R.id.checkBox in its row layout. With any other id
        // this returns null, and the click fails with NullPointerException.
        return row(list, position).findViewById(R.id.checkBox);
    }

    private static BookMark mark(String name) {
        BookMark bookMark = new BookMark();
        bookMark.setName(name);
        bookMark.setUrl("https://" + name.toLowerCase() + ".example");
        return bookMark;
    }

    private static String loaded(Activity activity) {
        // The activity must contain a WebView with id webView, and the shadow records the last url
        // passed to it.
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
