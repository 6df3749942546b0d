package com.telnovo.bookmark;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.bookmark.bookmark.BookMark;
import com.telnovo.bookmark.folder.Folder;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base of the screen tests: each starts with an empty database and no users, as a new install
 * does, and drives the screens the way a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    @Before
    public void newInstall() throws Exception {
        for (Class<?> service : new Class<?>[]{FirebaseDatabase.class, FirebaseAuth.class}) {
            Field instance = service.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        ReviewManagerFactory.setReviewAvailable(false);
    }

    /** Runs what the main looper has due, and a few frames of layout. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    /** Signs a Google account in, as SignupActivity_SSO does; the stand-in's id token is the email. */
    protected static FirebaseUser signUp(String email) {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(email, null));
        idle();
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    protected static DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    /** The value stored at path, read back the way the screens read it. */
    protected static <T> T read(String path, Class<T> type) {
        return snapshot(db(path)).getValue(type);
    }

    /** Number of children at path. */
    protected static int count(String path) {
        int count = 0;
        for (DataSnapshot child : snapshot(db(path)).getChildren()) {
            count++;
        }
        return count;
    }

    /** The values at path whose child equals value, in key order, read as the screens read them. */
    protected static <T> List<T> query(String path, String child, String value, Class<T> type) {
        List<T> values = new ArrayList<>();
        for (DataSnapshot item : snapshot(db(path).orderByChild(child).equalTo(value)).getChildren()) {
            values.add(item.getValue(type));
        }
        return values;
    }

    /** Number of listeners the database stand-in keeps, so that a test sees which screens release theirs. */
    protected static int listeners() throws Exception {
        Field registrations = FirebaseDatabase.class.getDeclaredField("registrations");
        registrations.setAccessible(true);
        return ((List<?>) registrations.get(FirebaseDatabase.getInstance())).size();
    }

    /** What the query sees now, delivered as a single value event. */
    private static DataSnapshot snapshot(Query query) {
        AtomicReference<DataSnapshot> snapshot = new AtomicReference<>();
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                snapshot.set(dataSnapshot);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        return snapshot.get();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A folder filed as CreateBookMarkTopActivity files one. */
    protected static Folder folder(String name, String uid) {
        Folder folder = new Folder();
        folder.setName(name);
        folder.setCreatedBy(uid);
        folder.setDescription("");
        folder.setCount("0");
        folder.setKey(db("folders").push().getKey());
        db("folders").child(folder.getKey()).setValue(folder);
        return folder;
    }

    /** A bookmark filed as CreateBookMarkActivity files one. */
    protected static BookMark bookmark(String name, String url, Folder folder, String uid) {
        BookMark bookMark = new BookMark();
        bookMark.setName(name);
        bookMark.setUrl(url);
        bookMark.setFolderKey(folder.getKey());
        bookMark.setFolderName(folder.getName());
        bookMark.setStatus("A");
        bookMark.setCreatedBy(uid);
        bookMark.setKey(db("bookmarks").push().getKey());
        db("bookmarks").child(bookMark.getKey()).setValue(bookMark);
        return bookMark;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String screenOf(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** The row view at position, laid out. */
    protected static View row(RecyclerView recycler, int position) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 1600);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger tap on the row at position, for screens that listen to touches on the list. */
    protected static void tap(RecyclerView recycler, int position) {
        View row = row(recycler, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
