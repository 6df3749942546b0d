/*
 * Shows bookmarks with a check box each, and flips a bookmark's selected flag when its box is
 * clicked. The list is static, so the constructor's list replaces it for every instance, and
 * NextActivity later reads the same selections from it. Each bind sets the box from the flag, tags
 * it with the position and attaches a new click listener.
 */
package com.telnovo.bookmark.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.bookmark.R;
import com.telnovo.bookmark.bookmark.BookMark;

import java.util.ArrayList;

public class SelectableAdapter extends RecyclerView.Adapter<SelectableAdapter.SelectableViewHolder> {
    /**
     * The constructor's assignment replaces this shared list for everything that reads
     * SelectableAdapter.bookmarks.
     */
    public static ArrayList<BookMark> bookmarks = new ArrayList<>();
    private LayoutInflater inflater;

    public SelectableAdapter(Context context,  ArrayList<BookMark> bookmarks) {
        inflater = LayoutInflater.from(context);
        this.bookmarks = bookmarks;
    }
    @Override
    public void onBindViewHolder(final SelectableViewHolder holder, int position) {
        // The box is set from the flag and not from its earlier state, so a recycled holder shows
        // this row's selection.
        holder.checkBox.setChecked(bookmarks.get(position).isSelected());
        holder.nameView.setText(bookmarks.get(position).getName());
        holder.urlView.setText(bookmarks.get(position).getUrl());
        // Overwritten on every bind; the click handler reads it, so a click acts on the position
        // last bound to this holder.
        holder.checkBox.setTag(position);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer pos = (Integer) holder.checkBox.getTag();
                // Flips the flag without reading the box. Because the box toggles on the same
                // click, the two stay in step.
                if (bookmarks.get(pos).isSelected()) {
                    bookmarks.get(pos).setSelected(false);
                } else {
                    bookmarks.get(pos).setSelected(true);
                }
            }
        });
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.book_single_view, viewGroup, false);
        SelectableViewHolder selectableViewHolder = new SelectableViewHolder(view);
        return selectableViewHolder;
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    class SelectableViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView urlView;
        protected CheckBox checkBox;
        public SelectableViewHolder(View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            nameView = (TextView) view.findViewById(R.id.bookNameTextView);
            urlView = (TextView) view.findViewById(R.id.url);
        }
    }
}
