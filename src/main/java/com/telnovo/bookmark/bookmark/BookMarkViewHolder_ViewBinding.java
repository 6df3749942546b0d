package com.telnovo.bookmark.bookmark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.telnovo.bookmark.R;

public class BookMarkViewHolder_ViewBinding implements Unbinder {
    /**
     * Binds the same three ids as the adapter's holder binding, but not the share and open
     * buttons.
     */
    public BookMarkViewHolder_ViewBinding(BookMarkViewHolder bookMarkViewHolder, View view) {
        bookMarkViewHolder.attachmentImage = a_2.b(view, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        bookMarkViewHolder.cityName = a_2.b(view, R.id.text_view_city_name, "field 'cityName'", TextView.class);
        bookMarkViewHolder.cityShortName = a_2.b(view, R.id.text_view_city_short_name, "field 'cityShortName'", TextView.class);
    }
}
