package com.telnovo.bookmark.bookmark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.telnovo.bookmark.R;

public class BookMarkListAdapter$BookMarkViewHolder_ViewBinding implements Unbinder {
    /**
     * Fills all five holder views by id. The holder constructor depends on cityName and
     * cityShortName being set before it adds its click listeners.
     */
    public BookMarkListAdapter$BookMarkViewHolder_ViewBinding(BookMarkListAdapter.BookMarkViewHolder bookMarkViewHolder, View view) {
        bookMarkViewHolder.attachmentImage = a_2.b(view, R.id.image_view_attachment, "field 'attachmentImage'", ImageView.class);
        bookMarkViewHolder.cityName = a_2.b(view, R.id.text_view_city_name, "field 'cityName'", TextView.class);
        bookMarkViewHolder.cityShortName = a_2.b(view, R.id.text_view_city_short_name, "field 'cityShortName'", TextView.class);
        bookMarkViewHolder.share = a_2.b(view, R.id.btn_share, "field 'share'", TextView.class);
        bookMarkViewHolder.open = a_2.b(view, R.id.btn_open, "field 'open'", TextView.class);
    }
}
