/*
 * Callback given a row's adapter position and its new checked state.
 */
package com.telnovo.bookmark.test;

public interface OnItemCheckedListener {
    void onItemChecked(int position, boolean isChecked);
}
