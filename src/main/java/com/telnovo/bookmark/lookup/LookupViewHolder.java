package com.telnovo.bookmark.lookup;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class LookupViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the binding class in this package can assign them.
     */
    TextView cityName;
    TextView cityShortName;

    protected LookupViewHolder() {
        super(null);
    }


}
