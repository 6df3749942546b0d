/*
 * ButterKnife binding for SocietyIndexViewHolder, run by the ButterKnife.bind call in that
 * holder's constructor. It fills both city text views from the item view.
 */
package com.telnovo.bookmark.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.bookmark.R;

public class SocietyIndexViewHolder_ViewBinding implements Unbinder {
  public SocietyIndexViewHolder_ViewBinding(SocietyIndexViewHolder target, View source) {
    // Each lookup throws if its view is missing or is not a TextView.
    target.cityName = Utils.findRequiredViewAsType(source, R.id.text_view_city_name, "field 'cityName'", TextView.class);
    target.cityShortName = Utils.findRequiredViewAsType(source, R.id.text_view_city_short_name, "field 'cityShortName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
