/*
 * Row holder with an icon and two text views, filled by ButterKnife.bind through
 * BookMarkViewHolder_ViewBinding when it is constructed.
 */
package com.telnovo.bookmark.bookmark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class BookMarkViewHolder extends RecyclerView.ViewHolder {
    ImageView attachmentImage;
    TextView cityName;
    TextView cityShortName;

    protected BookMarkViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
