/*
 * Shows members as rows with a checkbox and a name. Tapping a checkbox flips that member's checked
 * flag in place, so the selection lives in the Member objects rather than in the views.
 */
package com.telnovo.bookmark.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.bookmark.R;

import java.util.ArrayList;

public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.MemberViewHolder> {

    private LayoutInflater inflater;
    /**
     * Static, so every adapter instance and any other class reads the same list; building a new
     * adapter replaces that list for all of them.
     */
    public static ArrayList<Member> members;

    public MemberListAdapter(Context context, ArrayList<Member> member) {
        inflater = LayoutInflater.from(context);
        this.members = member;
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        protected CheckBox checkBox;

        public MemberViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            nameText = (TextView) itemView.findViewById(R.id.bookNameTextView);
            TextView texturl = (TextView) itemView.findViewById(R.id.url);
        }

    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.member_list_view, parent, false);
        MemberViewHolder holder = new MemberViewHolder(view);
        return holder;
    }

    // called for every list item
    @Override
    public void onBindViewHolder(final MemberViewHolder holder, int position) {
        // Checkbox state is reset from the model on each bind, because a recycled row may still
        // show the previous member's state.
        holder.checkBox.setChecked(members.get(position).isChecked());
        holder.nameText.setText(members.get(position).getName());

        // The listener finds its member through this tag, which each bind overwrites; after a row
        // is rebound from position 2 to 7, a tap flips member 7.
        holder.checkBox.setTag(position);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Integer pos = (Integer) holder.checkBox.getTag();

                if (members.get(pos).isChecked()) {
                    members.get(pos).setChecked(false);
                } else {
                    members.get(pos).setChecked(true);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return members.size();
    }
}
