package com.telnovo.bookmark.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * View holder for a city row with its full and short name.
 */
public class SocietyIndexViewHolder extends RecyclerView.ViewHolder {

  /**
   * Both fields are package-private so SocietyIndexViewHolder_ViewBinding can assign them.
   */
  TextView cityName;

  TextView cityShortName;

  protected SocietyIndexViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
