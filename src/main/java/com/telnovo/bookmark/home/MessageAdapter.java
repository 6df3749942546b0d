/*
 * Binds Message rows into a RecyclerView. messages is the list on screen, while allMessages is the
 * full list that MessageFilter searches; publishResults swaps messages on the UI thread. Selection
 * is kept as positions in selectedItems, mirrored in selectionCopy. toggleSelection records
 * lastClickedPosition so the next bind of that row plays one CardFlipper animation in
 * applyFlipState. Icon, star and container clicks go to MessageActionListener. Text taps open
 * getFrom() in a browser. The folder tap looks up the folder in Firebase before opening its
 * bookmark list.
 */
package com.telnovo.bookmark.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telnovo.bookmark.R;
import com.telnovo.bookmark.bookmark.BookMark;
import com.telnovo.bookmark.bookmark.BookMarkListActivity;
import com.telnovo.bookmark.folder.Folder;
import com.telnovo.bookmark.mail.CardFlipper;
import com.telnovo.bookmark.mail.CircleTransform;
import com.telnovo.bookmark.mail.Message;
import com.telnovo.bookmark.share.ShareBookMarkActivity;

import logging.core.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the bookmark list rows, with selection and subject filtering.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> implements Filterable {


    /**
     * Holds the folder found by the latest openFolderBookmarks lookup. It is reset to null at the
     * start of every response.
     */
    Folder selectedFolder = null;
    /**
     * This field is static, so one value is shared by every MessageAdapter instance. The value -1
     * means no row is waiting for a flip. Otherwise, the next bind of that position animates once
     * and clears it.
     */
    private static int lastClickedPosition = -1;
    /**
     * Created lazily by getFilter and reused for every later call.
     */
    private Filter filter;
    private MessageActionListener actionListener;
    /**
     * Selected adapter positions. toggleSelection stores only true entries and deletes an entry on
     * deselect, so size() equals the selected count.
     */
    private SparseBooleanArray selectedItems;

    /**
     * Set by selectAll and cleared by clearSelection. While it is set, applyFlipState also replays
     * the flip for unselected rows still listed in selectionCopy.
     */
    private boolean selectionMode = false;
    /**
     * Mirrors toggleSelection's changes to selectedItems, but survives selectAll, which empties
     * only selectedItems.
     */
    private SparseBooleanArray selectionCopy;

    /**
     * Callbacks for clicks on the parts of a row.
     */
    public interface MessageActionListener {

        /**
         * Each callback receives the position captured when the row was bound. The exception is
         * the item-view long click in MessageViewHolder, which passes getAdapterPosition at press
         * time.
         */
        void onIconClick(int position);

        void onStarClick(int position);

        void onMessageClick(int position);

        void onMessageLongClick(int position);
    }

    private Context context;
    private List<Message> messages;

    /**
     * Stores a copy of list of all messages to support filtering.
     */
    private List<Message> allMessages;

    public MessageAdapter(Context context, List<Message> messages,
                          MessageActionListener actionListener) {
        this.context = context;
        this.messages = messages;
        // allMessages starts as the same list object as messages, so removeAt also shrinks it.
        // That holds until a non-empty filter result replaces messages with a separate list; an
        // empty filter makes them the same object again.
        allMessages = messages;
        this.actionListener = actionListener;
        selectedItems = new SparseBooleanArray();
        selectionCopy = new SparseBooleanArray();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new MessageFilter();
        }
        return filter;
    }

    /**
     * Clears selection
     */
    public void clearSelection() {
        // selectedItems is not touched here, so getSelectedCount and getSelectedPositions still
        // report earlier toggles.
        selectionMode = false;
        selectionCopy.clear();
    }

    /**
     * Reset the last click
     */
    private void clearLastClicked() {
        lastClickedPosition = -1;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.bookmark_list_row, parent, false);

        return new MessageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MessageViewHolder holder, final int position) {
        // The position indexes messages, which after filtering is the filtered list, not
        // allMessages.
        final Message message = messages.get(position);
        holder.fromView.setText(message.getFrom());
        holder.primaryText.setText(message.getSubject());
        holder.secondaryText.setText(message.getMessage());
        holder.timestampView.setText(message.getTimestamp());
        // The icon shows the subject's first character, or nothing for an empty or missing subject.
        holder.iconText.setText(TextUtils.isEmpty(message.getSubject()) ? "" : message.getSubject().substring(0, 1));
        // setActivated drives any activated-state drawables in the row layout, so selected rows
        // are marked.
        holder.itemView.setActivated(selectedItems.get(position, false));
        // Every bind sets style, icon, picture and listeners again, because a recycled holder
        // still carries the values of the row it showed before.
        applyReadStyle(holder,message);


        bindMessageDetails(holder, message);


        applyFlipState(holder, position);


        loadPicture(holder, message);


        setClickListeners(holder, position);

        // Passes a BookMark built from this row to ShareBookMarkActivity under the extra key
        // "bookMark". The subject becomes its name and getFrom() its url.
        holder.inboxAppView.setOnClickListener(v -> {
            Intent sbActivity = new Intent(context, ShareBookMarkActivity.class);
            BookMark bookMark =new BookMark();
            bookMark.setName(message.getSubject());
            bookMark.setUrl(message.getFrom());
            Logger.log("bookMarkbookMark%s",bookMark);
            sbActivity.putExtra("bookMark",bookMark);
            context.startActivity(sbActivity);
        });

        // Watch for button clicks.
        holder.folderView.setOnClickListener(v -> openFolderBookmarks(message.getBookMark().getFolderKey()));


        // Watch for button clicks.
        holder.shareViaView.setOnClickListener(v -> {
            // The message body embeds this row's getFrom() value. createChooser lets the user pick
            // the receiving app each time.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Insert Subject here");
            String app_url = "download app from play store.";
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "I am sending below bookmark to you.\n\n" + message.getFrom().toString()+"\n\nTo manage your bookmark "+app_url+" \n\nhttps://play.google.com/store/apps/details?id=com.example.bookmark");
            context.startActivity(Intent.createChooser(sendIntent, "Share via"));
        });


        // Watch for button clicks.
        holder.primaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Open the bookmark url in a browser
                String url = message.getFrom();
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(browserIntent);
            }
        });

        // Watch for button clicks.
        holder.secondaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Open the bookmark url in a browser
                String url = message.getFrom();
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(browserIntent);
            }
        });

        // Taps on the source line open the same address, in the same way as the two text views
        // above.
        holder.fromView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(final View v) {
                // Open the bookmark url in a browser
                String url = message.getFrom();
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(browserIntent);
            }
        });


    }

    private void openFolderBookmarks(String folderKey){
        // Finds the folder whose key child equals folderKey using a one-shot read, so the listener
        // fires once and is then removed.
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child("folders");

        databaseReference.orderByChild("key")
                .equalTo(folderKey)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        selectedFolder = null;
                        // If several folders share the key, the loop leaves the last match in
                        // selectedFolder. No match leaves null, and nothing is opened.
                        for (DataSnapshot postSnapshot : snapshot.getChildren()) {
                            selectedFolder = postSnapshot.getValue(Folder.class);
                        }

                        if (selectedFolder!=null){
                            Intent bookMarkListIntent = new Intent(context, BookMarkListActivity.class);
                            bookMarkListIntent.putExtra("folder",selectedFolder);
                            context.startActivity(bookMarkListIntent);
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError firebaseError) {
                        // Read failures are only logged, and no screen opens.
                        Log.e("dd", "Failed to read user", firebaseError.toException());
                    }
                });
    }

    private void applyFlipState(MessageViewHolder holder, int position) {
        // Worked case: toggleSelection(4) on an unselected row sets lastClickedPosition to 4 and
        // stores 4. The rebind of row 4 enters this branch, shows the back layout, flips once and
        // resets the marker to -1. Later scroll rebinds then show the back layout without
        // animating.
        if (selectedItems.get(position, false)) {
            holder.iconFrontLayout.setVisibility(View.GONE);
            // Rotation and alpha are reset so a recycled holder starts flat and opaque, whatever a
            // previous flip left on it.
            resetRotation(holder.iconBackLayout);
            holder.iconBackLayout.setVisibility(View.VISIBLE);
            holder.iconBackLayout.setAlpha(1);
            if (lastClickedPosition == position) {
                CardFlipper.flipCard(context, holder.iconBackLayout, holder.iconFrontLayout, true);
                clearLastClicked();
            }
        } else {
            holder.iconBackLayout.setVisibility(View.GONE);
            resetRotation(holder.iconFrontLayout);
            holder.iconFrontLayout.setVisibility(View.VISIBLE);
            holder.iconFrontLayout.setAlpha(1);
            // An unselected row animates in two cases: when it was just deselected (the marker
            // matches), or in selection mode when selectionCopy still lists it, as after selectAll
            // empties selectedItems.
            if ((selectionMode && selectionCopy.get(position, false)) ||
                    lastClickedPosition == position) {
                CardFlipper.flipCard(context, holder.iconBackLayout, holder.iconFrontLayout, false);
                clearLastClicked();
            }
        }
    }

    private void bindMessageDetails(MessageViewHolder holder, Message message) {
    }

    private void loadPicture(MessageViewHolder holder, Message message) {
        // A non-empty picture replaces the letter circle with the loaded image. Otherwise the
        // circle background, tinted with getColor(), shows the subject letter.
        if (!TextUtils.isEmpty(message.getPicture())) {
            DrawableRequestBuilder builder = com.bumptech.glide.Glide.with(context).load(message.getPicture());
            // thumbnail(0.5f) shows a half-size version while the full image loads.
            // DiskCacheStrategy.ALL keeps both the source and the transformed result on disk.
            builder.thumbnail(0.5f);
            builder.crossFade();
            builder.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(context)});
            builder.diskCacheStrategy(DiskCacheStrategy.ALL);
            builder.into(holder.profileIcon);
            // Clears a tint that the else branch may have left on this recycled ImageView, which
            // would otherwise colour the photo.
            holder.profileIcon.setColorFilter(null);
            holder.iconText.setVisibility(View.GONE);
        } else {
            holder.profileIcon.setImageResource(R.drawable.bg_circle);
            holder.profileIcon.setColorFilter(message.getColor());
            holder.iconText.setVisibility(View.VISIBLE);
        }
    }

    private void setClickListeners(MessageViewHolder holder, final int position) {
        setIconClickListener(holder, position);
        setStarClickListener(holder, position);
        setMessageContainerListeners(holder, position);
    }

    public void selectAll(){
        // Empties selectedItems but not selectionCopy, then rebinds every row. Each position still
        // recorded in selectionCopy then runs the unselected flip in applyFlipState.
        selectionMode = true;
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public void toggleSelection(int pos) {
        // Set before notifyItemChanged so the rebind of pos sees it and plays the flip once.
        MessageAdapter.lastClickedPosition = pos;
        if (selectedItems.get(pos, false)) {
            selectedItems.delete(pos);
            selectionCopy.delete(pos);

        } else {
            selectedItems.put(pos, true);
            selectionCopy.put(pos, true);
        }
        // Rebinds only this row rather than the whole list.
        notifyItemChanged(pos);
    }

    private void setIconClickListener(MessageViewHolder holder, final int position) {
        holder.iconContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionListener.onIconClick(position);
            }
        });
    }


    public List<Integer> getSelectedPositions() {
        // SparseBooleanArray keeps its keys sorted, so the result is ascending. For example,
        // toggling 5 and then 2 returns [2, 5].
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    private void setStarClickListener(MessageViewHolder holder, final int position) {
        holder.starIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionListener.onStarClick(position);
            }
        });
    }

    private void setMessageContainerListeners(MessageViewHolder holder, final int position) {
        holder.messageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionListener.onMessageClick(position);
            }
        });

        holder.messageContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                actionListener.onMessageLongClick(position);
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            }
        });
    }


    private void applyReadStyle(MessageViewHolder holder, Message message) {
        // Both branches set typeface and colour, so a recycled holder never keeps the previous
        // row's read style. Unread rows use bold text with the from and subject colours.
        if (message.isRead()) {
            holder.fromView.setTypeface(null, Typeface.NORMAL);
            holder.primaryText.setTypeface(null, Typeface.NORMAL);
            holder.fromView.setTextColor(ContextCompat.getColor(context, R.color.subject));
            holder.primaryText.setTextColor(ContextCompat.getColor(context, R.color.message));
        } else {
            holder.fromView.setTypeface(null, Typeface.BOLD);
            holder.primaryText.setTypeface(null, Typeface.BOLD);
            holder.fromView.setTextColor(ContextCompat.getColor(context, R.color.from));
            holder.primaryText.setTextColor(ContextCompat.getColor(context, R.color.subject));
        }
    }

    private void resetRotation(View v) {
        // Skips the setter when the view is already flat.
        if (v.getRotationY() != 0)
            v.setRotationY(0);
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView uses this id only when stable ids are enabled. It reads messages, so it
        // follows the filtered list.
        return messages.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void removeAt(int position) {
        // No notify call is made here, so the caller must send the matching notify for the screen
        // to update. Clearing the marker stops a pending flip from landing on whichever row shifts
        // into this position.
        messages.remove(position);
        clearLastClicked();
    }



    private class MessageFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence filterString) {

            System.out.println("constraint" + filterString);

            FilterResults results = new FilterResults();

            // Every pass starts from the full list. The field is left to publishResults, on the
            // UI thread.
            List<Message> messages = allMessages;

            // A null or empty constraint returns the full list itself, not a copy.
            if (filterString == null || filterString.length() == 0) {
                results.values = messages;
                results.count = messages.size();

                System.out.println("noteList" + messages.size());

            } else {
                // We perform filtering operation
                List<Message> fRecords = new ArrayList<Message>();

                System.out.println("noteList" + messages);
                System.out.println("noteList" + messages.size());

                for (Message note : messages) {

                    // Messages with a null or empty subject never match a non-empty constraint.
                    if (!TextUtils.isEmpty(note.getSubject())) {
                        // Example: the constraint " wo " becomes "WO". The subject "Work notes"
                        // becomes "WORK NOTES", contains it, and is kept; "Photos" becomes
                        // "PHOTOS" and is dropped.
                        if (note.getSubject().toUpperCase().contains(filterString.toString().toUpperCase().trim())) {
                            fRecords.add(note);
                        }
                    }

                }

                System.out.println("fRecords" + fRecords);
                results.values = fRecords;
                results.count = fRecords.size();

            }
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Now we have to inform the adapter about the new list filtered
            messages = (ArrayList<Message>) results.values;
            // Runs on the UI thread after the assignment above, so getItemCount and
            // onBindViewHolder see the new list before every row rebinds.
            notifyDataSetChanged();

        }
    }

    /**
     * View holder for a bookmark row.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView fromView;
        public TextView primaryText;
        public TextView secondaryText;
        public TextView iconText;
        public TextView timestampView;

        public TextView inboxAppView;
        public TextView shareViaView;
        public TextView folderView;

        public RelativeLayout iconFrontLayout;
        public RelativeLayout iconBackLayout;

        public ImageView starIcon;
        public ImageView profileIcon;

        public LinearLayout messageContainer;
        public RelativeLayout iconContainer;

        public MessageViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder; onBindViewHolder only refills them.
            fromView = (TextView) itemView.findViewById(R.id.from);
            primaryText = (TextView) itemView.findViewById(R.id.txt_primary);
            secondaryText = (TextView) itemView.findViewById(R.id.txt_secondary);
            iconText = (TextView) itemView.findViewById(R.id.icon_text);
            timestampView = (TextView) itemView.findViewById(R.id.timestamp);

            inboxAppView = (TextView) itemView.findViewById(R.id.txt_inbox_app);
            shareViaView = (TextView) itemView.findViewById(R.id.txt_share_via);
            folderView = (TextView) itemView.findViewById(R.id.txt_folder);

            iconFrontLayout = (RelativeLayout) itemView.findViewById(R.id.icon_front);
            iconBackLayout = (RelativeLayout) itemView.findViewById(R.id.icon_back);
            starIcon = (ImageView) itemView.findViewById(R.id.icon_star);
            profileIcon = (ImageView) itemView.findViewById(R.id.icon_profile);
            messageContainer = (LinearLayout) itemView.findViewById(R.id.message_container);
            iconContainer = (RelativeLayout) itemView.findViewById(R.id.icon_container);
            // Registers the holder itself as the row's long-click listener. This path reports
            // getAdapterPosition at press time rather than the position captured at bind.
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            actionListener.onMessageLongClick(getAdapterPosition());
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }


    }
}
