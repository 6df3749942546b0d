/*
 * Looks up the four child views of a group row by id and assigns each one straight to the matching
 * holder field.
 */
package com.telnovo.bookmark.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.bookmark.R;

public class GroupViewHolder_ViewBinding implements Unbinder {
  public GroupViewHolder_ViewBinding(GroupViewHolder target, View source) {
    // Each lookup throws if its id is absent from the row or belongs to a view of another type;
    // the quoted field name only appears in that error message.
    target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.text_view_city_name, "field 'cityName'", TextView.class);
    target.cityShortName = Utils.findRequiredViewAsType(source, R.id.text_view_city_short_name, "field 'cityShortName'", TextView.class);
    target.noOfBookmark = Utils.findRequiredViewAsType(source, R.id.text_view_no_of_bookmark, "field 'noOfBookmark'", TextView.class);
  }

  public void unbind() {
  }
}
