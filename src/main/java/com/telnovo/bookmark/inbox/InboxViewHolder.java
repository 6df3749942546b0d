package com.telnovo.bookmark.inbox;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds three row views that InboxViewHolder_ViewBinding assigns. The constructor passes null as
 * the item view.
 */
public class InboxViewHolder extends RecyclerView.ViewHolder {

    TextView cityName;

    TextView cityShortName;

    ImageView attachmentImage;


    protected InboxViewHolder() {
        super(null);

    }


}
