/*
 * Binds HomeFragment.recyclerView to the note_recycler_view view; findRequiredViewAsType throws if
 * that view is absent or is not a RecyclerView. unbind does nothing, so the reference stays set.
 */
package com.telnovo.bookmark.admin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.bookmark.R;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment_ViewBinding(HomeFragment homeFragment, View view) {
        homeFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
