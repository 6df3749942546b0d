/*
 * Row holder whose two TextView fields are assigned by ButterKnife.bind through
 * LookupViewHolder_ViewBinding. The fields stay package-private so that class can set them.
 */
package com.telnovo.bookmark.lookup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class LookupViewHolder extends RecyclerView.ViewHolder {

    TextView cityName;
    TextView cityShortName;

    protected LookupViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


}
