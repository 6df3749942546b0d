package com.telnovo.bookmark.admob;

import android.os.Bundle;

import androidx.appcompat.app.e_2;

/**
 * Activity whose onCreate is empty and sets no content view.
 */
public class MainActivity extends e_2 {
    @Override
    protected void onCreate(Bundle bundle) {
    }
}
