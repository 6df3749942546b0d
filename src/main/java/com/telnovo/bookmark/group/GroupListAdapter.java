/*
 * Shows a list of Group objects in a RecyclerView. Each row is inflated from folder_row_list and
 * wrapped in a GroupViewHolder. Binding a row sets the group's name and starts a Glide image
 * request that carries a people placeholder.
 */
package com.telnovo.bookmark.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import com.telnovo.bookmark.R;

import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupViewHolder> {

    private List<Group> groups;

    private Context context;

    private String label;

    public GroupListAdapter(List<Group> groups, Context context) {
        this.groups = groups;
        this.context = context;
        this.label = label;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, final int position) {

        Group group = groups.get(position);
        holder.cityName.setText(group.getName());

        // The placeholder is attached to the request before into() starts the load, so it is shown
        // in the image view while the request runs.
        DrawableRequestBuilder request = Glide.with(context).load("");
        request.placeholder(R.mipmap.people);
        request.into(holder.attachmentImage);


    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.folder_row_list, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
