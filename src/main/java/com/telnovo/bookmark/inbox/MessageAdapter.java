/*
 * Binds a list of Message rows for the inbox screen and reports taps on the icon, star and message
 * area to an ItemActionListener by position. onBindViewHolder sets the texts, read or unread
 * styling, the avatar picture or letter, and the selection icon state, then attaches the
 * listeners. Taps on the text views open InboxDetailActivity with an Inbox built from the message,
 * and the share view sends the message's from text through a chooser. Selection is kept by
 * position in two SparseBooleanArrays, and a static lastSelectedPosition is shared by every
 * instance. That position marks which row should run its icon flip on the next bind.
 */
package com.telnovo.bookmark.inbox;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.telnovo.bookmark.R;
import com.telnovo.bookmark.mail.CardFlipper;
import com.telnovo.bookmark.mail.CircleTransform;
import com.telnovo.bookmark.mail.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for message list
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
    /**
     * Used to start activities, load pictures and resolve colors.
     */
    private Context context;

    /**
     * Held by reference, so removeItem also changes the caller's list.
     */
    private List<Message> messages;
    /**
     * Positions currently selected. An entry is deleted when its row is unselected, so the size
     * equals the number selected.
     */
    private SparseBooleanArray selectedItems;
    /**
     * Gets the same puts and deletes as selectedItems on toggle. enterSelectionMode does not clear
     * it, only exitSelectionMode does.
     */
    private SparseBooleanArray activatedItems;
    private boolean selectionMode = false;

    // keep track of last selected position so we can flip card and reset only those items
    private static int lastSelectedPosition = -1;

    private ItemActionListener listener;

    /**
     * Each callback receives the row position that was bound when the listener was attached.
     */
    public interface ItemActionListener {
        void onIconClick(int position);

        void onMessageClick(int position);

        void onItemLongClick(int position);

        void onStarClick(int position);
    }

    public MessageAdapter(Context context, List<Message> messages, ItemActionListener listener) {
        this.context = context;
        this.messages = messages;
        this.listener = listener;
        selectedItems = new SparseBooleanArray();
        activatedItems = new SparseBooleanArray();

    }

    /**
     * Resets last selected position
     */
    private void resetSelection() {
        lastSelectedPosition = -1;
    }

    /**
     * Returns currently selected items count
     */
    public int getSelectedCount() {
        return selectedItems.size();
    }

    /**
     * Returns selected item positions
     */
    public List<Integer> getSelectedPositions() {
        // SparseBooleanArray keeps its keys sorted, so the list is in ascending order. For
        // example, selecting 5 and then 2 returns [2, 5].
        List<Integer> selectedPositions = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            selectedPositions.add(selectedItems.keyAt(i));
        }
        return selectedPositions;
    }

    /**
     * Binds the data/views to the ViewHolder instance at the given position. This is Called by
     * RecyclerView.
     */
    @Override
    public void onBindViewHolder(final MessageViewHolder holder, final int position) {
        final Message message = messages.get(position);


        holder.fromView.setText(message.getFrom());
        holder.subjectView.setText(message.getSubject());
        holder.messageView.setText(message.getMessage());
        holder.timestampView.setText(message.getTimestamp());
        // The avatar letter is the subject's first character, so the subject must not be empty.
        holder.iconTextView.setText(message.getSubject().substring(0, 1));
        // The activated state lets the row's background reflect whether it is selected.
        holder.itemView.setActivated(selectedItems.get(position, false));

        applyReadStyle(holder, message);

        bindDetails(holder, message);

        updateSelectionState(holder, position);
        bindPicture(holder, message);
        bindClickListeners(holder, position);


        // Each view that opens the detail screen copies the message key into the entry. The detail
        // screen needs that key to delete the entry or move it to a bookmark.
        View.OnClickListener openDetail = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The subject becomes the entry's name and the from text becomes its url. The
                // detail screen then opens, moves and deletes that value as the link.
                Intent i = new Intent(context, InboxDetailActivity.class);
                Inbox inbox = new Inbox();
                inbox.setName(message.getSubject());
                inbox.setUrl(message.getFrom());
                inbox.setKey(message.getKey());
                i.putExtra("inbox", inbox);

                context.startActivity(i);

            }
        };
        holder.appNameView.setOnClickListener(openDetail);

        // The shared text places the message's from value between fixed lines of text.
        holder.shareViaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Insert Subject here");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "I am sending below bookmark to you." + "\n\n" + message.getFrom().toString() + "\n\nTo manage your bookmark download app from play store. \n\nhttps://play.google.com/store/apps/details?id=com.telnovo.bookmark");
                context.startActivity(Intent.createChooser(shareIntent, "Share via"));

            }
        });

        holder.subjectView.setOnClickListener(openDetail);
        holder.messageView.setOnClickListener(openDetail);
        holder.fromView.setOnClickListener(openDetail);

    }

    /**
     * Creates a ViewHolder for a row of the list.
     */
    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_list_row, parent, false);
        return new MessageViewHolder(itemView);
    }

    /**
     * Remove a RecyclerView item containing a specified Data object
     *
     * @param position position to remove
     */
    public void removeItem(int position) {
        // Nothing is notified here, so the caller has to tell RecyclerView about the removal.
        messages.remove(position);
        // Cleared so that no row plays a flip for a position that may now belong to a different
        // message.
        resetSelection();
    }

    /**
     * Toggle the selection state of an item.
     *
     * @param position position to toggle
     */
    public void toggleSelection(int position) {
        // Recorded before notifyItemChanged so the rebind of this row sees it and plays the flip.
        // For example, toggle(3) adds 3, the rebind finds lastSelectedPosition == 3, flips row 3
        // and sets the marker back to -1.
        lastSelectedPosition = position;
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
            activatedItems.delete(position);
        } else {
            selectedItems.put(position, true);
            activatedItems.put(position, true);
        }
        notifyItemChanged(position);
    }

    /**
     * Updates views states for selection along with flip animation.
     *
     * @param holder   the row view holder
     * @param position current item position
     */
    private void updateSelectionState(MessageViewHolder holder, int position) {
        // A selected row shows its back icon. Only the row that was just toggled animates, and
        // resetting the marker stops later rebinds of the same row from animating again.
        if (selectedItems.get(position, false)) {
            holder.iconFront.setVisibility(View.GONE);
            resetRotation(holder.iconBack);
            holder.iconBack.setVisibility(View.VISIBLE);
            holder.iconBack.setAlpha(1);

            if (lastSelectedPosition == position) {
                CardFlipper.flipCard(context, holder.iconBack, holder.iconFront, true);
                resetSelection();
            }
        } else {
            holder.iconBack.setVisibility(View.GONE);
            resetRotation(holder.iconFront);
            holder.iconFront.setVisibility(View.VISIBLE);
            holder.iconFront.setAlpha(1);

            // An unselected row runs the flip with false in two cases: it was just toggled, or
            // selection mode is on and it is still in activatedItems. For example, after
            // enterSelectionMode clears selectedItems, rows that were selected are still activated
            // and animate on the next rebind.
            if ((selectionMode && activatedItems.get(position, false)) || lastSelectedPosition == position) {
                CardFlipper.flipCard(context, holder.iconBack, holder.iconFront, false);
                resetSelection();
            }
        }
    }

    /**
     * Binds views click listeners
     *
     * @param holder   the row view holder
     * @param position current item position
     */
    private void bindClickListeners(final MessageViewHolder holder, final int position) {

        // Each listener captures the position at bind time rather than reading the holder's
        // current position.
        holder.iconContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onIconClick(position);
            }
        });

        holder.starView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStarClick(position);
            }
        });

        holder.messageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMessageClick(position);
            }
        });

        holder.messageContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onItemLongClick(position);

                // Returning true consumes the long press, so no click follows it.
                v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                return true;
            }
        });
    }

    private void bindDetails(MessageViewHolder holder, Message msg) {

    }

    /**
     * This will enable the selection mode
     */
    public void enterSelectionMode() {
        // Clears only selectedItems and rebinds every row, which lets rows still in activatedItems
        // animate back.
        selectionMode = true;
        selectedItems.clear();
        notifyDataSetChanged();
    }

    /**
     * This will disable the selection.
     */
    public void exitSelectionMode() {
        // Nothing is rebound here, so rows keep their current look until their next bind.
        selectionMode = false;
        activatedItems.clear();


    }

    /**
     * Load profile photo into the ImageView.
     * <p/>
     * If profile photo is not present, first character of name will be shown.
     *
     * @param holder  the row view holder
     * @param message Message object
     */
    private void bindPicture(MessageViewHolder holder, Message message) {

        // The picture is shown when it has a URL. Otherwise the branch below shows a tinted circle
        // with the subject's letter.
        if (!TextUtils.isEmpty(message.getPicture())) {
            DrawableRequestBuilder requestBuilder = Glide.with(context).load(message.getPicture());
            // A half-size thumbnail loads first and is then replaced by the full image.
            requestBuilder.thumbnail(0.5f);
            requestBuilder.crossFade();
            requestBuilder.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(context)});
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
            requestBuilder.into(holder.profileIcon);
            // The filter is cleared because a recycled holder may still carry the tint set by the
            // letter branch.
            holder.profileIcon.setColorFilter(null);
            holder.iconTextView.setVisibility(View.GONE);
        } else {
            holder.profileIcon.setImageResource(R.drawable.bg_circle);
            // Tints the plain circle with the message's color behind the letter.
            holder.profileIcon.setColorFilter(message.getColor());
            holder.iconTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies read style for the row
     *
     * @param holder  the row view holder
     * @param message Message object
     */
    private void applyReadStyle(MessageViewHolder holder, Message message) {
        // Both branches set the typeface and color of both views, so a recycled row never keeps
        // the previous message's style.
        if (message.isRead()) {
            holder.fromView.setTypeface(null, Typeface.NORMAL);
            holder.subjectView.setTypeface(null, Typeface.NORMAL);
            holder.fromView.setTextColor(ContextCompat.getColor(context, R.color.subject));
            holder.subjectView.setTextColor(ContextCompat.getColor(context, R.color.message));
        } else {
            holder.fromView.setTypeface(null, Typeface.BOLD);
            holder.subjectView.setTypeface(null, Typeface.BOLD);
            holder.fromView.setTextColor(ContextCompat.getColor(context, R.color.from));
            holder.subjectView.setTextColor(ContextCompat.getColor(context, R.color.subject));
        }
    }

    /**
     * Clears the rotation animation effect from view.
     *
     * @param v View
     */
    private void resetRotation(View v) {
        // Clears any rotation left by a flip animation, so a recycled row is not drawn turned.
        if (v.getRotationY() != 0) {
            v.setRotationY(0);
        }
    }


    @Override
    public long getItemId(int position) {
        return messages.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Looks up each row view once when the holder is created. The long click on the whole item
     * reports getAdapterPosition(), the current position, unlike the message container's long
     * click, which uses the bind-time position.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView fromView, subjectView, messageView, iconTextView, timestampView, appNameView, shareViaView;
        public RelativeLayout iconBack, iconFront;

        public ImageView starView, profileIcon;
        public LinearLayout messageContainer;
        public RelativeLayout iconContainer;

        public MessageViewHolder(View view) {
            super(view);

            fromView = (TextView) view.findViewById(R.id.from);
            subjectView = (TextView) view.findViewById(R.id.txt_primary);
            messageView = (TextView) view.findViewById(R.id.txt_secondary);
            iconTextView = (TextView) view.findViewById(R.id.icon_text);
            timestampView = (TextView) view.findViewById(R.id.timestamp);
            appNameView = (TextView) view.findViewById(R.id.txt_inbox_app);
            shareViaView = (TextView) view.findViewById(R.id.txt_share_via);
            iconBack = (RelativeLayout) view.findViewById(R.id.icon_back);
            iconFront = (RelativeLayout) view.findViewById(R.id.icon_front);
            starView = (ImageView) view.findViewById(R.id.icon_star);
            profileIcon = (ImageView) view.findViewById(R.id.icon_profile);
            messageContainer = (LinearLayout) view.findViewById(R.id.message_container);
            iconContainer = (RelativeLayout) view.findViewById(R.id.icon_container);
            view.setOnLongClickListener(this);

        }

        @Override
        public boolean onLongClick(View view) {
            listener.onItemLongClick(getAdapterPosition());
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }
}
