/*
 * ButterKnife binding for ManageBookmarkFragment. The constructor fills recyclerView from the
 * note_recycler_view view, and unbind does nothing.
 */
package com.telnovo.bookmark.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.bookmark.R;

public class ManageBookmarkFragment_ViewBinding implements Unbinder {
  public ManageBookmarkFragment_ViewBinding(ManageBookmarkFragment target, View source) {
    // Throws if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
