package com.telnovo.bookmark.home;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for a city row with its full and short name.
 */
public class SocietyIndexViewHolder extends RecyclerView.ViewHolder {

  /**
   * Both fields are package-private so SocietyIndexViewHolder_ViewBinding can assign them.
   */
  TextView cityName;

  TextView cityShortName;

  protected SocietyIndexViewHolder() {
    super(null);
  }
}
