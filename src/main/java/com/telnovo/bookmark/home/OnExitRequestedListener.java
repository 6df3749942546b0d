package com.telnovo.bookmark.home;

/** Implemented by a screen that answers a request to exit the app. */
public interface OnExitRequestedListener {
    boolean onExitRequested();
}
