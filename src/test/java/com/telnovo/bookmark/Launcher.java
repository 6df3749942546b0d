/*
 * Runs the app inside Robolectric from one JUnit method and prints its first screen as text. start
 * picks the activity to launch, drives it through setup and drains the main looper so work posted
 * during startup has run. It then hands the decor view to print, which walks the view tree depth
 * first and writes one line per visible field, button or non-empty text. Last, it reports the
 * class of an activity the screen started on its own.
 */
package com.telnovo.bookmark;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command, not a test: starts the app under Robolectric, its host here.
 * MyApplication is created from the manifest, the manifest's launcher activity (or the one named
 * by -Dactivity) starts, and what it shows is printed: its texts, fields and buttons, and the
 * screen it opens next, if any.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An unset or empty -Dactivity property falls back to the package's launch intent. Any
        // other value is taken as a class name within this application's context.
        String name = System.getProperty("activity");
        Intent intent = name == null || name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        // The class is loaded from the intent's component so buildActivity gets a typed class.
        // asSubclass throws ClassCastException if the name is not an Activity. A missing launch
        // intent or component fails here with NullPointerException.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the view tree exists before
        // it is printed.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Draining the main looper runs work queued during startup, such as callbacks or a
        // redirect, before anything is read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Screen: " + screen.getName() + " (" + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView(), activity);
        // getNextStartedActivity takes the first queued intent, so only one is reported, and one
        // without an explicit component is skipped.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            System.out.println("Opens: " + next.getComponent().getClassName());
        }
    }

    /**
     * A view that is not VISIBLE ends the walk for its whole subtree, because the return comes
     * before the children loop. EditText and Button extend TextView, so they must be tested before
     * the TextView branch. An ImageButton is printed by its resource entry name, and only when it
     * has an id.
     */
    private static void print(View view, Activity activity) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            System.out.println("  [field] " + field.getHint() + ": " + field.getText());
        } else if (view instanceof Button) {
            System.out.println("  [button] " + ((Button) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ImageButton && view.getId() != View.NO_ID) {
            System.out.println("  [button] " + activity.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), activity);
            }
        }
    }
}
