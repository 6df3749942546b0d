/*
 * Fills a BookMarkViewHolder's three views from its inflated row: the attachment image and two
 * text views that the adapter uses for a bookmark's name and URL. Each lookup is required, so a
 * row layout that lacks one of these ids, or holds a different view type, fails when the holder is
 * built.
 */
package com.telnovo.bookmark.bookmark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.bookmark.R;

public class ModifyBookMarkListAdapter$BookMarkViewHolder_ViewBinding implements Unbinder {
  public ModifyBookMarkListAdapter$BookMarkViewHolder_ViewBinding(ModifyBookMarkListAdapter.BookMarkViewHolder target,
      View source) {
    target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.text_view_city_name, "field 'cityName'", TextView.class);
    target.cityShortName = Utils.findRequiredViewAsType(source, R.id.text_view_city_short_name, "field 'cityShortName'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
