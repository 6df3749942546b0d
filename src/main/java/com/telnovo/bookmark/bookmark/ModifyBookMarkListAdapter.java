/*
 * Displays bookmarks as rows showing a name, a URL and a fixed bookmark icon. The list is stored
 * by reference rather than copied, so changes made by the owning activity appear on the next bind.
 * RecyclerView creates holders through onCreateViewHolder, sizes the list through getItemCount and
 * fills each row through onBindViewHolder.
 */
package com.telnovo.bookmark.bookmark;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.telnovo.bookmark.R;

import java.util.List;

public class ModifyBookMarkListAdapter extends RecyclerView.Adapter<ModifyBookMarkListAdapter.BookMarkViewHolder> {
    @Override
    public void onBindViewHolder(BookMarkViewHolder holder, int position) {
        BookMark bookMark = bookMarks.get(position);
        // The text view named cityName holds the bookmark's name and cityShortName holds its URL.
        holder.cityName.setText(bookMark.getName());
        holder.cityShortName.setText(bookMark.getUrl());
        // Every row shows the same mipmap icon, loaded through Glide into the image view.
        Glide.with(context).load(Integer.valueOf(R.mipmap.bookmark)).into(holder.attachmentImage);
    }

    @Override
    public BookMarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the most
        // recently inflated row is also kept in rowView.
        rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.modify_bookmark_row_list, parent, false);
        return new BookMarkViewHolder(rowView);
    }

    @Override
    public int getItemCount() {
        return bookMarks.size();
    }

    public class BookMarkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView attachmentImage;

        TextView cityName;

        TextView cityShortName;

        public BookMarkViewHolder(View rowView) {
            super(rowView);
            // Fills the three view fields through the holder's binding class, so they are set
            // before any bind.
            ButterKnife.bind(this, rowView);
        }

        public void onClick(View v) {
            // getAdapterPosition maps this holder to its current index in the bookmark list.
            final BookMark bookMark = bookMarks.get(getAdapterPosition());
            Intent intent = new Intent(rowView.getContext(), ModifyBookMarkActivity.class);
            intent.putExtra("bookmark",bookMark);
            context.startActivity(intent);
        }
    }
    private String text;
    private List<BookMark> bookMarks;
    private Context context;
    View rowView;

    public ModifyBookMarkListAdapter(List<BookMark> bookMarks, Context context) {
        this.bookMarks = bookMarks;
        this.context = context;
        this.text = text;
    }
}
