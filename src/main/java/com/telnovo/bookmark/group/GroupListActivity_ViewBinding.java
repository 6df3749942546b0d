/*
 * Fills the activity's recyclerView field from the view with id note_recycler_view; the
 * ButterKnife lookup throws if that view is missing or not a RecyclerView.
 */
package com.telnovo.bookmark.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.bookmark.R;

public class GroupListActivity_ViewBinding implements Unbinder {
  public GroupListActivity_ViewBinding(GroupListActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  public void unbind() {
  }
}
