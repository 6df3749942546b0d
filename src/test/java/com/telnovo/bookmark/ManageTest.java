/*
 * Checks that the manage screen's four cards and the admin screen's drawer start the same group,
 * folder-modification, bookmark-folder and delete screens, and that the admin menu opens the help
 * page and home. Each test signs a user in, starts one screen, triggers items one at a time and
 * pops the next started intent to read its target. nextStarted removes one intent per call, so
 * each trigger is checked before the next one fires.
 */
package com.telnovo.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.bookmark.admin.DisplayAdminActivity;
import com.telnovo.bookmark.bookmark.DeleteBookmarkListActivity;
import com.telnovo.bookmark.company.WebViewActivity;
import com.telnovo.bookmark.folder.FolderListActivity;
import com.telnovo.bookmark.folder.FolderListForModificationActivity;
import com.telnovo.bookmark.group.GroupListActivity;
import com.telnovo.bookmark.home.MainActivity;
import com.telnovo.bookmark.home.ManageBookmark;

import org.junit.Test;

/** The manage cards and the admin drawer open the same four screens. */
public class ManageTest extends ScreenTest {

    @Test
    public void manageCardsOpenGroupsFoldersBookmarksAndDelete() {
        signUp("asha@example.com");
        ManageBookmark manage = start(ManageBookmark.class);
        RecyclerView cards = manage.findViewById(R.id.note_recycler_view);
        // The card list holds exactly four entries, in the order the taps below rely on: 0 groups,
        // 1 folder modification, 2 bookmark folders, 3 delete.
        assertEquals(4, cards.getAdapter().getItemCount());

        // tap sends a down and an up touch at the centre of the row, because the cards react to
        // touches on the list rather than to row clicks.
        tap(cards, 0);
        assertEquals(GroupListActivity.class.getName(), screenOf(nextStarted(manage)));
        tap(cards, 1);
        assertEquals(FolderListForModificationActivity.class.getName(), screenOf(nextStarted(manage)));
        tap(cards, 2);
        Intent bookmarks = nextStarted(manage);
        assertEquals(FolderListActivity.class.getName(), screenOf(bookmarks));
        // The bookmarks card is told apart from a plain folder list only by the extra "action" set
        // to "BM".
        assertEquals("BM", bookmarks.getStringExtra("action"));
        tap(cards, 3);
        assertEquals(DeleteBookmarkListActivity.class.getName(), screenOf(nextStarted(manage)));
    }

    @Test
    public void adminDrawerOpensTheSameScreensTheHelpPageAndHome() {
        signUp("asha@example.com");
        DisplayAdminActivity admin = start(DisplayAdminActivity.class);
        ListView drawer = admin.findViewById(R.id.left_drawer);
        // The drawer has five rows, but only positions 1 to 4 are clicked here.
        assertEquals(5, drawer.getAdapter().getCount());

        // performItemClick goes through the list's item click listener. The drawer order differs
        // from the cards: 1 delete, 2 folder modification, 3 bookmark folders, 4 groups.
        shadowOf(drawer).performItemClick(1);
        assertEquals(DeleteBookmarkListActivity.class.getName(), screenOf(nextStarted(admin)));
        shadowOf(drawer).performItemClick(2);
        assertEquals(FolderListForModificationActivity.class.getName(), screenOf(nextStarted(admin)));
        shadowOf(drawer).performItemClick(3);
        assertEquals("BM", nextStarted(admin).getStringExtra("action"));
        shadowOf(drawer).performItemClick(4);
        assertEquals(GroupListActivity.class.getName(), screenOf(nextStarted(admin)));
        // After the last click, position 4 stays checked in the list, so the drawer marks the
        // current choice.
        assertTrue(drawer.isItemChecked(4));

        shadowOf(admin).clickMenuItem(R.id.help);
        Intent help = nextStarted(admin);
        assertEquals(WebViewActivity.class.getName(), screenOf(help));
        assertEquals("https://app.example/myaccount.html", help.getStringExtra("url"));
        // Home starts the main screen and also finishes the admin screen, so back does not return
        // to it.
        shadowOf(admin).clickMenuItem(R.id.home);
        assertEquals(MainActivity.class.getName(), screenOf(nextStarted(admin)));
        assertTrue(admin.isFinishing());
    }
}
