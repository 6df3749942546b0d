package com.telnovo.bookmark.admob;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity whose onCreate only runs the superclass's and sets no content view.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
