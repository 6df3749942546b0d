package com.telnovo.bookmark.app;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Base of the app's screens: the dates records are filed with and the times list rows show.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Today's date as records store it, e.g. "16-12-2026".
     */
    public String getCurrentDate() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    }

    /**
     * The time of day a list row shows, e.g. "08:39 PM".
     */
    public String getCurrentTimestamp() {
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date());
    }
}
