/*
 * Sets ModifyBookMarkListActivity's recyclerView to the view with id note_recycler_view, failing
 * with a message naming the field if that view is absent or of another type; unbind clears
 * nothing.
 */
package com.telnovo.bookmark.bookmark;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.bookmark.R;

public class ModifyBookMarkListActivity_ViewBinding implements Unbinder {
  public ModifyBookMarkListActivity_ViewBinding(ModifyBookMarkListActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
