/*
 * Binds a list of Group objects to rows that reuse the contact_list_view layout, each showing the
 * group's name and a checkbox. Clicking the checkbox flips the selected flag on the Group object
 * in the list, so the caller's list holds the selection. The list is a static field, so all
 * instances share it and each constructor call replaces it.
 */
package com.telnovo.bookmark.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.bookmark.R;
import com.telnovo.bookmark.group.Group;

import java.util.ArrayList;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {


    private LayoutInflater inflater;
    public static ArrayList<Group> groups;

    public GroupAdapter(Context context, ArrayList<Group> groups) {
        inflater = LayoutInflater.from(context);
       this.groups = groups;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.contact_list_view, parent, false);
        GroupViewHolder holder = new GroupViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final GroupViewHolder holder, final int position) {
// Set from the model on every bind so that a recycled holder does not keep the tick of the group
// it showed before.
holder.checkBox.setChecked(groups.get(position).isSelected());
        holder.nameView.setText(groups.get(position).getName());
        // The listener reads this tag when clicked, so it always uses the position of the latest
        // bind rather than the one captured when the listener was made.
        holder.checkBox.setTag(position);
        holder.checkBox.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer pos = (Integer) holder.checkBox.getTag();
                // Toggles the model flag to match the checkbox, which has already changed its own
                // display.
                if(groups.get(pos).isSelected()){
                    groups.get(pos).setSelected(false);
                } else {
                    groups.get(pos).setSelected(true);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return groups.size();
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        protected CheckBox checkBox;
        private TextView nameView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            nameView = (TextView) itemView.findViewById(R.id.bookNameTextView);
            TextView urlView = (TextView) itemView.findViewById(R.id.url);
        }
    }
}
