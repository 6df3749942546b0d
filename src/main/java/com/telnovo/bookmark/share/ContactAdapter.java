/*
 * Binds a list of Contact objects to rows inflated from contact_list_view, each showing the
 * contact's name and a checkbox. The checkbox both shows and changes the selected flag on the
 * Contact object itself, so the caller's list carries the selection state. The list sits in a
 * static field, so all instances share it and each constructor call replaces it.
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
import com.telnovo.bookmark.contact.Contact;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {


    private LayoutInflater inflater;
    public static ArrayList<Contact> contacts;

    public ContactAdapter(Context context, ArrayList<Contact> contacts) {
        inflater = LayoutInflater.from(context);
       this.contacts = contacts;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.contact_list_view, parent, false);
        ContactViewHolder holder = new ContactViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, final int position) {
// Holders are recycled, so the checked state must be set from the model on every bind, or a reused
// row would keep the previous contact's tick.
holder.checkBox.setChecked(contacts.get(position).isSelected());
        holder.nameView.setText(contacts.get(position).getName());
        // The tag records the position this holder currently shows; the listener reads it at click
        // time, and each rebind overwrites it.
        holder.checkBox.setTag(position);
        holder.checkBox.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer pos = (Integer) holder.checkBox.getTag();
                // Flips the model flag to match the toggle the checkbox has already made on
                // screen.
                if(contacts.get(pos).isSelected()){
                    contacts.get(pos).setSelected(false);
                } else {
                    contacts.get(pos).setSelected(true);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return contacts.size();
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {
        protected CheckBox checkBox;
        private TextView nameView;

        public ContactViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            nameView = (TextView) itemView.findViewById(R.id.bookNameTextView);
            TextView urlView = (TextView) itemView.findViewById(R.id.url);
        }
    }
}
