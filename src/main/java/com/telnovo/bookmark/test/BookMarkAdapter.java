/*
 * Shows BookMark rows with a name, a URL and a check box, and writes the user's check changes back
 * into each bookmark's want-to-read flag. Each holder forwards its box's changes to a listener
 * that onBindViewHolder replaces on every bind. checkAll and uncheckAll only set a shared flag and
 * rebind every row, so they change what is shown, not the stored flags.
 */
package com.telnovo.bookmark.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.bookmark.R;
import com.telnovo.bookmark.bookmark.BookMark;

import java.util.List;

public class BookMarkAdapter extends RecyclerView.Adapter<BookMarkAdapter.BookMarkViewHolder> {

    /**
     * Kept by reference, so getItemCount and the listener always read the caller's live list.
     */
    private List<BookMark> bookmarks;
    /**
     * The default check state for every row on the next bind.
     */
    boolean allChecked = false;
    private final LayoutInflater inflater;

    public BookMarkAdapter(List<BookMark> bookmarks, Context context) {
        this.bookmarks = bookmarks;
        this.inflater = LayoutInflater.from(context);
    }

    public void checkAll(){
        allChecked = true;
        notifyDataSetChanged();
    }
    public void uncheckAll(){
        allChecked = false;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BookMarkViewHolder vh, final int i) {
        BookMark bookMark = bookmarks.get(i);
        vh.nameView.setText(bookMark.getName());
        vh.urlView.setText(bookMark.getUrl());
        // Dropped first, so the setChecked calls below write no row's flag through the listener of
        // this holder's previous bind.
        vh.setListener(null);
        // The listener is detached here, so these calls change only the view. For example, after
        // checkAll a row whose flag is false shows checked, but its flag stays false until the
        // user taps the box.
        if (!allChecked) {
            vh.checkBox.setChecked(false);
        } else {
            vh.checkBox.setChecked(true);
        }

        // A true flag keeps the row checked even after uncheckAll; a false flag leaves the
        // allChecked choice in place.
        if (bookMark.isWantToReadFlag()) {
            vh.checkBox.setChecked(true);
        } else {
            bookMark.setWantToReadFlag(false);
        }
        // Replaced on every bind, after the setChecked calls above.
        vh.setListener(new OnItemCheckedListener() {
            @Override
            public void onItemChecked(int position, boolean isChecked) {
                // position comes from getAdapterPosition when the box changes, not from the i of
                // this bind.
                bookmarks.get(position).setWantToReadFlag(isChecked);
            }
        });
    }

    @Override
    public BookMarkViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BookMarkViewHolder(inflater.inflate(R.layout.book_single_view, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    class BookMarkViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView urlView;
        private CheckBox checkBox;
        private OnItemCheckedListener listener;

        private BookMarkViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.bookNameTextView);
            urlView = (TextView) view.findViewById(R.id.url);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            // Registered once per holder, this listener fires on user taps and on setChecked calls
            // from code alike.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // the listener is only set after the first bind has changed the check state
                    if (listener != null) {
                        listener.onItemChecked(getAdapterPosition(), b);
                    }

                }
            });
        }

        void setListener(OnItemCheckedListener listener) {
            this.listener = listener;
        }
    }

}
