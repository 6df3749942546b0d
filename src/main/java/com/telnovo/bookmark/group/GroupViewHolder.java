/*
 * Row holder for one group. ButterKnife.bind fills its four view fields through the matching
 * GroupViewHolder_ViewBinding, which assigns them directly, so they are package-private rather
 * than private.
 */
package com.telnovo.bookmark.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    ImageView attachmentImage;

    TextView cityName;

    TextView cityShortName;

    TextView noOfBookmark;

    public GroupViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
