/*
 * Feeds a RecyclerView with Album cards. onCreateViewHolder inflates album_card, and the holder
 * looks up the title, thumbnail and overflow views once. onBindViewHolder then fills those views
 * from the Album at the bound position and loads the thumbnail through Glide. The adapter keeps
 * the caller's list object rather than a copy, so items the caller adds appear once the caller
 * notifies the adapter.
 */
package com.telnovo.bookmark.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.telnovo.bookmark.R;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

    private Context context;
    /**
     * This is the same list object the caller passed in. getItemCount and onBindViewHolder read it
     * directly, so its size bounds every position that gets bound.
     */
    private List<Album> albums;

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public ImageView thumbnailImage, overflowButton;

        public AlbumViewHolder(View view) {
            super(view);

            titleText = (TextView) view.findViewById(R.id.title);
            TextView count = (TextView) view.findViewById(R.id.count);

            thumbnailImage = (ImageView) view.findViewById(R.id.thumbnail);
            overflowButton = (ImageView) view.findViewById(R.id.overflow);

        }
    }


    public AlbumAdapter(Context mContext, List<Album> albums) {
        this.context = mContext;
        this.albums = albums;
    }

    @Override
    public AlbumAdapter.AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.album_card, parent, false);
        return new AlbumAdapter.AlbumViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AlbumAdapter.AlbumViewHolder holder, int position) {
        Album album = albums.get(position);
        holder.titleText.setText(album.getName());
        // Glide loads the image asynchronously. For a reused holder, Glide cancels the earlier
        // request on the same ImageView.
        Glide.with(context).load(album.getThumbnail()).into(holder.thumbnailImage);
        holder.overflowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {

        return albums.size();
    }
}
