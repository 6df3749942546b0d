/*
 * Assigns BookMarkListActivity.recyclerView from the note_recycler_view view, throwing if that
 * view is missing or of another type; unbind leaves the field set.
 */
package com.telnovo.bookmark.bookmark;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.bookmark.R;

public class BookMarkListActivity_ViewBinding implements Unbinder {
    public BookMarkListActivity_ViewBinding(BookMarkListActivity bookMarkListActivity, View view) {
        bookMarkListActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
