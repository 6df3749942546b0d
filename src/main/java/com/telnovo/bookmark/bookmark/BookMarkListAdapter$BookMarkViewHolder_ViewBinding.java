/*
 * Fills the five view fields of BookMarkListAdapter.BookMarkViewHolder from an inflated
 * bookmark_row_list row, reached through ButterKnife.bind in the holder's constructor. Each lookup
 * throws if its id is missing or the view has another type, so the layout must contain all five.
 * share and open are TextViews the adapter uses as buttons, and unbind does nothing.
 */
package com.telnovo.bookmark.bookmark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.bookmark.R;

public class BookMarkListAdapter$BookMarkViewHolder_ViewBinding implements Unbinder {
    public BookMarkListAdapter$BookMarkViewHolder_ViewBinding(BookMarkListAdapter.BookMarkViewHolder bookMarkViewHolder, View view) {
        bookMarkViewHolder.attachmentImage = Utils.findRequiredViewAsType(view, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        bookMarkViewHolder.cityName = Utils.findRequiredViewAsType(view, R.id.text_view_city_name, "field 'cityName'", TextView.class);
        bookMarkViewHolder.cityShortName = Utils.findRequiredViewAsType(view, R.id.text_view_city_short_name, "field 'cityShortName'", TextView.class);
        bookMarkViewHolder.share = Utils.findRequiredViewAsType(view, R.id.btn_share, "field 'share'", TextView.class);
        bookMarkViewHolder.open = Utils.findRequiredViewAsType(view, R.id.btn_open, "field 'open'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
