/*
 * Turns single taps on RecyclerView rows into onItemClick calls that carry the row view and its
 * adapter position, while leaving scrolling and the rows' own touch handling untouched.
 */
package com.telnovo.bookmark.login;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        // Because onSingleTapUp returns true, onTouchEvent reports true on the release of a plain
        // tap; a drag or long press does not report a tap.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            // The position can be RecyclerView.NO_POSITION when the row is not currently backed by
            // the adapter.
            listener.onItemClick(childView, view.getChildAdapterPosition(childView));
        }
        // Returning false keeps the RecyclerView from claiming the gesture, so scrolling and child
        // views still get the events.
        return false;
    }

    @Override public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    @Override public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }
}
