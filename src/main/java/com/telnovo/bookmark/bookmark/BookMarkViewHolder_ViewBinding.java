/*
 * Fills the three view fields of the top-level BookMarkViewHolder using the same ids as the
 * adapter's nested holder binding. Each lookup throws if its id is missing or the view has another
 * type, and unbind leaves the fields set.
 */
package com.telnovo.bookmark.bookmark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.bookmark.R;

public class BookMarkViewHolder_ViewBinding implements Unbinder {
    public BookMarkViewHolder_ViewBinding(BookMarkViewHolder bookMarkViewHolder, View view) {
        bookMarkViewHolder.attachmentImage = Utils.findRequiredViewAsType(view, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        bookMarkViewHolder.cityName = Utils.findRequiredViewAsType(view, R.id.text_view_city_name, "field 'cityName'", TextView.class);
        bookMarkViewHolder.cityShortName = Utils.findRequiredViewAsType(view, R.id.text_view_city_short_name, "field 'cityShortName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
