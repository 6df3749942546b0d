/*
 * Robolectric screen tests for home, bookmark creation, folder lists, editing and deletion, built
 * on the ScreenTest helpers. Each test signs up a user, seeds folders and bookmarks, starts one
 * screen and drives it with clicks and typed text. It then checks the stored records, the next
 * started intent, toasts and dialogs. Folder counts are kept and compared as strings. Some steps
 * need idle() before their effect shows, and search also drains every non-main looper because list
 * filtering runs there. Several tests use listeners() to assert that a screen holds one while open
 * and none once destroyed.
 */
package com.telnovo.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.bookmark.bookmark.BookMark;
import com.telnovo.bookmark.bookmark.BookMarkListActivity;
import com.telnovo.bookmark.bookmark.CreateBookMarkActivity;
import com.telnovo.bookmark.bookmark.CreateBookMarkTopActivity;
import com.telnovo.bookmark.bookmark.DeleteBookmarkListActivity;
import com.telnovo.bookmark.bookmark.ModifyBookMarkActivity;
import com.telnovo.bookmark.bookmark.ModifyBookMarkListActivity;
import com.telnovo.bookmark.folder.Folder;
import com.telnovo.bookmark.folder.FolderListActivity;
import com.telnovo.bookmark.folder.FolderListForModificationActivity;
import com.telnovo.bookmark.home.InboxActivity;
import com.telnovo.bookmark.home.MainActivity;
import com.telnovo.bookmark.login.LoginActivity_Single_Sign_in;
import com.telnovo.bookmark.registration.Confirm;
import com.telnovo.bookmark.share.ShareBookMarkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;

/** Home, creating bookmarks, folders, modifying and deleting. */
public class BookmarkTest extends ScreenTest {

    @Test
    public void homeListsTheUsersBookmarksAndOpensSharesAndShowsTheirFolder() {
        String uid = signUp("asha@example.com").getUid();
        Folder work = folder("Work", uid);
        bookmark("Docs", "docs.example", work, uid);
        bookmark("News", "https://news.example", work, uid);
        // This bookmark belongs to another uid in the same folder and must not be counted, so the
        // expected 2 covers only the signed-up user's entries.
        bookmark("Theirs", "theirs.example", work, "someone-else");

        MainActivity home = start(MainActivity.class);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("You have 2 bookmarks", text(home.findViewById(R.id.txt_msg)));
        View docs = row(list, 0);
        assertEquals("Docs", text(docs.findViewById(R.id.txt_primary)));

        docs.findViewById(R.id.txt_primary).performClick();
        Intent open = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://docs.example", open.getDataString());
        docs.findViewById(R.id.txt_inbox_app).performClick();
        Intent share = nextStarted(home);
        assertEquals(ShareBookMarkActivity.class.getName(), screenOf(share));
        assertEquals("Docs", share.<BookMark>getParcelableExtra("bookMark").getName());
        // The folder screen is only started after idle(), so the lookup behind this tap must
        // complete before the intent exists.
        docs.findViewById(R.id.txt_folder).performClick();
        idle();
        Intent folder = nextStarted(home);
        assertEquals(BookMarkListActivity.class.getName(), screenOf(folder));
        assertEquals("Work", folder.<Folder>getParcelableExtra("folder").getName());
        // Writing the folder's count afterwards and idling again must start nothing, so a later
        // change to the folder does not reopen the list.
        db("folders/" + work.getKey() + "/count").setValue("3");
        idle();
        assertNull(nextStarted(home));

        // With bookmarks already present, the create screen receives first set to N.
        click(home, R.id.fab);
        Intent create = nextStarted(home);
        assertEquals(CreateBookMarkTopActivity.class.getName(), screenOf(create));
        assertEquals("N", create.getStringExtra("first"));
        click(home, R.id.fab1);
        assertEquals(InboxActivity.class.getName(), screenOf(nextStarted(home)));
    }

    /**
     * Without a signed-in user, home starts the login screen and finishes itself. A user with no
     * bookmarks makes the create screen receive first as Y.
     */
    @Test
    public void homeWithoutAUserGoesToLoginAndAFirstBookmarkIsMarkedFirst() {
        MainActivity home = start(MainActivity.class);
        assertEquals(LoginActivity_Single_Sign_in.class.getName(), screenOf(nextStarted(home)));
        assertTrue(home.isFinishing());

        signUp("asha@example.com");
        home = start(MainActivity.class);
        click(home, R.id.fab);
        assertEquals("Y", nextStarted(home).getStringExtra("first"));
    }

    @Test
    public void searchMatchesSubjectsIgnoringCaseAndTheSpacesTyped() throws Exception {
        String uid = signUp("asha@example.com").getUid();
        Folder work = folder("Work", uid);
        bookmark("Docs", "docs.example", work, uid);
        bookmark("My News", "news.example", work, uid);
        bookmark("", "blank.example", work, uid);
        MainActivity home = start(MainActivity.class);
        RecyclerView list = home.findViewById(R.id.recycler_view);

        // Surrounding spaces and upper case in the query still match the subject My News, and the
        // other two rows are left out.
        search(home, " NEWS ");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("My News", text(row(list, 0).findViewById(R.id.txt_primary)));
        // The filtering half of a new pass, which a device runs on the filter's own thread, leaves
        // the shown rows to the publishing half.
        Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        // performFiltering is protected on Filter, so access checks must be lifted before the
        // reflective call.
        performFiltering.setAccessible(true);
        performFiltering.invoke(((Filterable) list.getAdapter()).getFilter(), "nothing");
        assertEquals(1, list.getAdapter().getItemCount());
        search(home, "nothing");
        assertEquals(0, list.getAdapter().getItemCount());
        // An empty query brings back all three rows, including the one whose name is blank.
        search(home, "");
        assertEquals(3, list.getAdapter().getItemCount());
        // The blank name yields empty icon text instead of an error.
        assertEquals("", text(row(list, 2).findViewById(R.id.icon_text)));
    }

    @Test
    public void rowIconsToggleTheirSelection() {
        String uid = signUp("asha@example.com").getUid();
        Folder work = folder("Work", uid);
        bookmark("Docs", "docs.example", work, uid);
        bookmark("News", "news.example", work, uid);
        MainActivity home = start(MainActivity.class);
        RecyclerView list = home.findViewById(R.id.recycler_view);

        // Selecting two rows in turn keeps the first one selected, so selection is per row and not
        // single-choice. A second tap on row 1 clears only that row.
        row(list, 1).findViewById(R.id.icon_container).performClick();
        row(list, 0).findViewById(R.id.icon_container).performClick();
        assertTrue(row(list, 1).isActivated());
        row(list, 1).findViewById(R.id.icon_container).performClick();
        assertTrue(row(list, 0).isActivated());
        assertEquals(false, row(list, 1).isActivated());
    }

    @Test
    public void aBookmarkInANewFolderFilesBothAndCountsTheFolder() {
        String uid = signUp("asha@example.com").getUid();
        CreateBookMarkTopActivity create = start(CreateBookMarkTopActivity.class, new Intent().putExtra("first", "Y"));
        // With first set to Y the folder spinner is INVISIBLE, so the folder has to come from the
        // typed name.
        assertEquals(View.INVISIBLE, create.findViewById(R.id.spinner_folder).getVisibility());
        type(create, R.id.txt_folder_name, "Reading");
        type(create, R.id.txt_bookmark_name, "Guide");
        type(create, R.id.txt_bookmark_url, "guide.example");
        click(create, R.id.fab);

        // Both records are found by createdBy. The new folder's count is stored as the string 1,
        // and the bookmark carries that folder's key.
        Folder reading = query("folders", "createdBy", uid, Folder.class).get(0);
        assertEquals("Reading", reading.getName());
        assertEquals("1", reading.getCount());
        BookMark guide = query("bookmarks", "createdBy", uid, BookMark.class).get(0);
        assertEquals(reading.getKey(), guide.getFolderKey());
        assertEquals("guide.example", guide.getUrl());
        assertEquals(Confirm.class.getName(), screenOf(nextStarted(create)));
    }

    @Test
    public void aBookmarkInAChosenFolderCountsThatFolder() throws Exception {
        String uid = signUp("asha@example.com").getUid();
        Folder work = folder("Work", uid);
        bookmark("Docs", "docs.example", work, uid);
        CreateBookMarkTopActivity create = start(CreateBookMarkTopActivity.class);
        Spinner folders = create.findViewById(R.id.spinner_folder);
        // Position 0 is the placeholder entry, so position 1 picks Work.
        folders.setSelection(1);
        type(create, R.id.txt_bookmark_name, "News");
        type(create, R.id.txt_bookmark_url, "news.example");
        click(create, R.id.fab);

        assertEquals(2, query("bookmarks", "folderKey", work.getKey(), BookMark.class).size());
        // The count, held as text, goes from the one seeded bookmark to 2.
        assertEquals("2", read("folders/" + work.getKey(), Folder.class).getCount());
        // The count written back reloads the folders: still the placeholder and Work, and only the
        // folder listener is left.
        assertEquals(2, folders.getCount());
        assertEquals(1, listeners());
    }

    @Test
    public void emptyFieldsAreRefused() {
        String uid = signUp("asha@example.com").getUid();
        CreateBookMarkTopActivity top = start(CreateBookMarkTopActivity.class);
        // Checks run in the order folder, name, URL. Each click reports only the first empty
        // field, so the toast changes as each field is filled.
        click(top, R.id.fab);
        assertEquals("Please select a folder name or Enter new folder name!", ShadowToast.getTextOfLatestToast());
        type(top, R.id.txt_folder_name, "Reading");
        click(top, R.id.fab);
        assertEquals("Enter BookMark Name!", ShadowToast.getTextOfLatestToast());
        type(top, R.id.txt_bookmark_name, "Guide");
        click(top, R.id.fab);
        assertEquals("Enter BookMark URL !", ShadowToast.getTextOfLatestToast());

        // Inside a given folder only the name and URL are checked. After every refusal no bookmark
        // exists and no screen has been started.
        CreateBookMarkActivity inFolder = start(CreateBookMarkActivity.class, new Intent().putExtra("folder", folder("Work", uid)));
        type(inFolder, R.id.txt_bookmark_name, "Guide");
        click(inFolder, R.id.fab);
        assertEquals("Enter BookMark URL !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("bookmarks"));
        assertNull(nextStarted(inFolder));
    }

    @Test
    public void aFolderTakesBookmarksUpToItsLimitOfTen() {
        String uid = signUp("asha@example.com").getUid();
        Folder work = folder("Work", uid);
        // Nine seeded bookmarks leave room for exactly one more under the limit of ten.
        for (int i = 0; i < 9; i++) {
            bookmark("Page " + i, "page" + i + ".example", work, uid);
        }
        CreateBookMarkActivity create = start(CreateBookMarkActivity.class, new Intent().putExtra("folder", work));
        type(create, R.id.txt_bookmark_name, "Tenth");
        type(create, R.id.txt_bookmark_url, "tenth.example");
        click(create, R.id.fab);
        assertEquals(Confirm.class.getName(), screenOf(nextStarted(create)));
        assertEquals("10", read("folders/" + work.getKey(), Folder.class).getCount());

        // Only the name is retyped. With the folder at 10, the save is refused by a dialog and the
        // bookmark count stays at 10.
        type(create, R.id.txt_bookmark_name, "Eleventh");
        click(create, R.id.fab);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(10, query("bookmarks", "folderKey", work.getKey(), BookMark.class).size());
        // The dialog's positive button leads to the top-level create screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(CreateBookMarkTopActivity.class.getName(), screenOf(nextStarted(create)));
    }

    @Test
    public void foldersListTheirBookmarksWhichOpenShareAndAddMore() {
        String uid = signUp("asha@example.com").getUid();
        Folder work = folder("Work", uid);
        // This folder is owned by another uid and is left out, so the list holds one row.
        folder("Theirs", "someone-else");
        bookmark("Docs", "docs.example", work, uid);
        FolderListActivity folders = start(FolderListActivity.class);
        RecyclerView folderList = folders.findViewById(R.id.note_recycler_view);
        assertEquals(1, folderList.getAdapter().getItemCount());
        assertEquals("Work", text(row(folderList, 0).findViewById(R.id.text_view_city_name)));
        row(folderList, 0).performClick();
        Intent next = nextStarted(folders);
        assertEquals(BookMarkListActivity.class.getName(), screenOf(next));

        BookMarkListActivity bookmarks = start(BookMarkListActivity.class, next);
        RecyclerView list = bookmarks.findViewById(R.id.note_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.btn_open).performClick();
        assertEquals("http://docs.example", nextStarted(bookmarks).getDataString());
        row(list, 0).findViewById(R.id.btn_share).performClick();
        assertEquals(ShareBookMarkActivity.class.getName(), screenOf(nextStarted(bookmarks)));
        click(bookmarks, R.id.fab);
        Intent create = nextStarted(bookmarks);
        assertEquals(CreateBookMarkActivity.class.getName(), screenOf(create));
        // The create screen receives the same folder, matched here by key.
        assertEquals(work.getKey(), create.<Folder>getParcelableExtra("folder").getKey());
    }

    @Test
    public void modifyingABookmarkUpdatesItsNameAndUrl() {
        String uid = signUp("asha@example.com").getUid();
        Folder work = folder("Work", uid);
        BookMark docs = bookmark("Docs", "docs.example", work, uid);
        // The action extra BM makes a folder tap lead to the modification list instead of the
        // plain bookmark list.
        FolderListActivity folders = start(FolderListActivity.class, new Intent().putExtra("action", "BM"));
        row(folders.findViewById(R.id.note_recycler_view), 0).performClick();
        Intent next = nextStarted(folders);
        assertEquals(ModifyBookMarkListActivity.class.getName(), screenOf(next));

        ModifyBookMarkListActivity list = start(ModifyBookMarkListActivity.class, next);
        tap(list.findViewById(R.id.note_recycler_view), 0);
        next = nextStarted(list);
        assertEquals(ModifyBookMarkActivity.class.getName(), screenOf(next));

        ModifyBookMarkActivity modify = start(ModifyBookMarkActivity.class, next);
        // The edit screen is prefilled with the bookmark's current name.
        assertEquals("Docs", text(modify.findViewById(R.id.txt_bookmark_name)));
        type(modify, R.id.txt_bookmark_name, "Manuals");
        type(modify, R.id.txt_bookmark_url, "manuals.example");
        // The save button's id is sign_up_button. It writes both edited fields under the
        // bookmark's own key and then starts Confirm.
        click(modify, R.id.sign_up_button);
        BookMark saved = read("bookmarks/" + docs.getKey(), BookMark.class);
        assertEquals("Manuals", saved.getName());
        assertEquals("manuals.example", saved.getUrl());
        assertEquals(Confirm.class.getName(), screenOf(nextStarted(modify)));
    }

    @Test
    public void aBookmarkMovesToAnotherFolderAndIsDeletedOnlyOnceConfirmed() {
        String uid = signUp("asha@example.com").getUid();
        Folder work = folder("Work", uid);
        Folder home = folder("Home", uid);
        BookMark docs = bookmark("Docs", "docs.example", work, uid);
        ModifyBookMarkActivity modify = start(ModifyBookMarkActivity.class, new Intent().putExtra("bookmark", docs));
        Spinner folders = modify.findViewById(R.id.spinner_folder);
        // There are three spinner entries: the placeholder plus the two folders.
        assertEquals(3, folders.getCount());
        // Moving with the placeholder still selected is refused with a toast, leaves folderKey
        // unchanged and starts nothing.
        click(modify, R.id.btn_move);
        assertEquals("Please select a folder!", ShadowToast.getTextOfLatestToast());
        assertEquals(work.getKey(), read("bookmarks/" + docs.getKey(), BookMark.class).getFolderKey());
        assertNull(nextStarted(modify));

        // Position 2 is Home. The move rewrites both folderKey and the copied folderName.
        folders.setSelection(2);
        click(modify, R.id.btn_move);
        BookMark moved = read("bookmarks/" + docs.getKey(), BookMark.class);
        assertEquals(home.getKey(), moved.getFolderKey());
        assertEquals("Home", moved.getFolderName());

        // Delete asks first: the negative button keeps the bookmark, and only the positive one
        // removes it.
        shadowOf(modify).clickMenuItem(R.id.delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, count("bookmarks"));
        shadowOf(modify).clickMenuItem(R.id.delete);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, count("bookmarks"));
    }

    @Test
    public void renamingAFolderRenamesItsBookmarksFolderName() {
        String uid = signUp("asha@example.com").getUid();
        Folder work = folder("Work", uid);
        BookMark docs = bookmark("Docs", "docs.example", work, uid);
        FolderListForModificationActivity folders = start(FolderListForModificationActivity.class);
        RecyclerView list = folders.findViewById(R.id.note_recycler_view);

        row(list, 0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = findEditText(dialog.getWindow().getDecorView());
        // A name made only of spaces counts as empty and is refused.
        name.setText("  ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Enter Folder Name!", ShadowToast.getTextOfLatestToast());

        row(list, 0).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText("Office");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The new name is written to the folder, copied into the bookmark's folderName and shown
        // in the list row.
        assertEquals("Office", read("folders/" + work.getKey(), Folder.class).getName());
        assertEquals("Office", read("bookmarks/" + docs.getKey(), BookMark.class).getFolderName());
        assertEquals("Office", text(row(list, 0).findViewById(R.id.text_view_city_name)));
    }

    @Test
    public void deletingCheckedBookmarksOneByOneOrAll() throws Exception {
        String uid = signUp("asha@example.com").getUid();
        Folder work = folder("Work", uid);
        bookmark("Docs", "docs.example", work, uid);
        bookmark("News", "news.example", work, uid);
        bookmark("Maps", "maps.example", work, uid);
        DeleteBookmarkListActivity delete = start(DeleteBookmarkListActivity.class);
        RecyclerView list = delete.findViewById(R.id.recycler);

        // Checking row 1 and using the delete menu removes just that bookmark, and the message
        // reports how many were removed.
        row(list, 1).findViewById(R.id.checkBox).performClick();
        shadowOf(delete).clickMenuItem(R.id.delete);
        idle();
        assertEquals("1 bookmarks has been deleted", text(delete.findViewById(R.id.txt_msg)));
        assertEquals(2, count("bookmarks"));

        // delete_all checks every remaining row, so the next delete removes both.
        delete.findViewById(R.id.delete_all).performClick();
        idle();
        shadowOf(delete).clickMenuItem(R.id.delete);
        idle();
        assertEquals("2 bookmarks has been deleted", text(delete.findViewById(R.id.txt_msg)));
        assertEquals(0, count("bookmarks"));
        // After the deletes the screen still holds its single listener.
        assertEquals(1, listeners());
    }

    /**
     * Each of the seven screens is built with the extras it needs. It must hold exactly one
     * listener after setup and none after destroy, so a listener kept past destroy shows up as a
     * count above zero.
     */
    @Test
    public void bookmarkScreensReleaseTheirListenerWhenClosed() throws Exception {
        String uid = signUp("asha@example.com").getUid();
        Folder work = folder("Work", uid);
        Intent inWork = new Intent().putExtra("folder", work);
        Intent docs = new Intent().putExtra("bookmark", bookmark("Docs", "docs.example", work, uid));
        for (ActivityController<?> screen : List.of(Robolectric.buildActivity(MainActivity.class), Robolectric.buildActivity(CreateBookMarkActivity.class, inWork),
                Robolectric.buildActivity(CreateBookMarkTopActivity.class), Robolectric.buildActivity(BookMarkListActivity.class, inWork),
                Robolectric.buildActivity(ModifyBookMarkListActivity.class, inWork), Robolectric.buildActivity(ModifyBookMarkActivity.class, docs),
                Robolectric.buildActivity(DeleteBookmarkListActivity.class))) {
            screen.setup();
            assertEquals(1, listeners());
            screen.destroy();
            assertEquals(0, listeners());
        }
    }

    /** Types into the search field and waits for the list filter, which runs on its own thread. */
    private static void search(MainActivity home, String text) {
        type(home, R.id.txt_search, text);
        // Background loopers are drained first so the filtering pass finishes and posts its
        // result, and idle() afterwards lets that result reach the list.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        idle();
    }

    /**
     * Depth-first search of the view tree that returns the first EditText in child order, or null
     * when there is none. It is used to reach the rename dialog's input.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
