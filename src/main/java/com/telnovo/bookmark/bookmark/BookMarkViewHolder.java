package com.telnovo.bookmark.bookmark;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder with an image and two text views, filled by BookMarkViewHolder_ViewBinding.
 */
public class BookMarkViewHolder extends RecyclerView.ViewHolder {
    ImageView attachmentImage;
    TextView cityName;
    TextView cityShortName;

    protected BookMarkViewHolder() {
        super(null);
    }
}
