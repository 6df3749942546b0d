package com.telnovo.bookmark.inbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Holds three row views that InboxViewHolder_ViewBinding assigns from the item view the
 * constructor is given.
 */
public class InboxViewHolder extends RecyclerView.ViewHolder {

    TextView cityName;

    TextView cityShortName;

    ImageView attachmentImage;


    protected InboxViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


}
