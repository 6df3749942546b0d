package com.telnovo.bookmark.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import c.a.a.d_2;
import c.a.a.h;

import com.telnovo.bookmark.R;

import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupViewHolder> {

    private List<Group> groups;

    private Context context;

    private String label;

    public GroupListAdapter(List<Group> groups, Context context) {
        this.groups = groups;
        this.context = context;
        // Assigns the field to itself, so label stays null.
        this.label = label;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, final int position) {

        Group group = groups.get(position);
        // Only the name is bound; cityShortName and noOfBookmark keep whatever the row layout
        // inflates.
        holder.cityName.setText(group.getName());

        d_2 request = h.c(context).a("");
        request.a_9(R.mipmap.people);
        request.a(holder.attachmentImage);


    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.folder_row_list, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
