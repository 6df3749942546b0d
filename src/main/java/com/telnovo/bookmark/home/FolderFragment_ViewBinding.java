/*
 * Assigns the fragment's recyclerView from the view with id note_recycler_view inside source; the
 * lookup throws if that view is absent or is not a RecyclerView.
 */
package com.telnovo.bookmark.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.bookmark.R;

public class FolderFragment_ViewBinding implements Unbinder {
  public FolderFragment_ViewBinding(FolderFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  public void unbind() {
  }
}
