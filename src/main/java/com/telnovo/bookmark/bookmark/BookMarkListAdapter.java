/*
 * Shows bookmarks in a RecyclerView, one bookmark_row_list row each with a fixed icon, the name
 * and the URL. Tapping the name, the URL or the open button launches a VIEW intent for the URL,
 * and the share button starts ShareBookMarkActivity with the bookmark. The adapter stores the
 * caller's list itself rather than a copy, so changes the caller makes show up on the next bind.
 */
package com.telnovo.bookmark.bookmark;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.telnovo.bookmark.R;
import com.telnovo.bookmark.share.ShareBookMarkActivity;

import java.util.List;

public class BookMarkListAdapter extends RecyclerView.Adapter<BookMarkListAdapter.BookMarkViewHolder> {
    private List<BookMark> bookMarks;
    private Context context;
    private String label;
    View rowView;

    public class BookMarkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView attachmentImage;
        TextView cityName;
        TextView cityShortName;
        TextView open;
        TextView share;

        /**
         * Name and URL taps go to onClick below; the share and open buttons get their listeners in
         * onBindViewHolder instead, since they need the bound bookmark.
         */
        public BookMarkViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.cityName.setOnClickListener(this);
            this.cityShortName.setOnClickListener(this);
        }

        // Opens the bookmark's URL, defaulting to http:// when no scheme is given.
        @Override
        public void onClick(View view) {
            String url = BookMarkListAdapter.this.bookMarks.get(getAdapterPosition()).getUrl();
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            BookMarkListAdapter.this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        }
    }

    public BookMarkListAdapter(List<BookMark> list, Context context) {
        this.bookMarks = list;
        this.context = context;
        this.label = this.label;
    }

    // Number of bookmarks shown.
    @Override
    public int getItemCount() {
        return this.bookMarks.size();
    }

    // Binds a bookmark to its row.
    @Override
    public void onBindViewHolder(BookMarkViewHolder bookMarkViewHolder, int i) {
        BookMark bookMark = this.bookMarks.get(i);
        bookMarkViewHolder.cityName.setText(bookMark.getName());
        bookMarkViewHolder.cityShortName.setText(bookMark.getUrl());
        // Every row shows the same bookmark mipmap icon, loaded through Glide.
        Glide.with(this.context).load(Integer.valueOf(R.mipmap.bookmark)).into(bookMarkViewHolder.attachmentImage);
        // The bookmark is sent as a Parcelable, so the share screen receives only its eight string
        // fields.
        bookMarkViewHolder.share.setOnClickListener(view -> {
            Intent intent = new Intent(this.rowView.getContext(), ShareBookMarkActivity.class);
            intent.putExtra("bookMark", bookMark);
            this.context.startActivity(intent);
        });
        bookMarkViewHolder.open.setOnClickListener(view -> {
            // Same scheme rule as onClick, applied to the bookmark captured when the row was
            // bound.
            String url = bookMark.getUrl();
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        });
    }

    // Inflates a row view.
    @Override
    public BookMarkViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is not attached to the parent here (attachToRoot false); RecyclerView adds it
        // itself.
        this.rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bookmark_row_list, viewGroup, false);
        return new BookMarkViewHolder(this.rowView);
    }
}
