/*
 * ButterKnife binding for ManageBookmark, reached through ButterKnife.bind in onCreate. It sets
 * recyclerView from note_recycler_view, and unbind clears nothing.
 */
package com.telnovo.bookmark.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.bookmark.R;

public class ManageBookmark_ViewBinding implements Unbinder {
  public ManageBookmark_ViewBinding(ManageBookmark target, View source) {
    // Throws when the layout lacks this view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
