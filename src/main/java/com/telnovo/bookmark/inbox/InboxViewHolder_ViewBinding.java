/*
 * Fills the three InboxViewHolder fields by finding each view id inside the given item view.
 * findRequiredViewAsType fails when a view is missing or has the wrong type. unbind does nothing,
 * so the fields stay assigned.
 */
package com.telnovo.bookmark.inbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.bookmark.R;

public class InboxViewHolder_ViewBinding implements Unbinder {
    public InboxViewHolder_ViewBinding(InboxViewHolder holder, View view) {
        holder.attachmentImage = Utils.findRequiredViewAsType(view, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        holder.cityName = Utils.findRequiredViewAsType(view, R.id.text_view_city_name, "field 'cityName'", TextView.class);
        holder.cityShortName = Utils.findRequiredViewAsType(view, R.id.text_view_city_short_name, "field 'cityShortName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
