package com.telnovo.bookmark.admob;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity whose onCreate is empty and sets no content view.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
    }
}
