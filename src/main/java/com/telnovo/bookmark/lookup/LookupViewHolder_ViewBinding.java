/*
 * Assigns the two TextView fields of a LookupViewHolder from its row view, looking each one up by
 * resource id.
 */
package com.telnovo.bookmark.lookup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnovo.bookmark.R;

public class LookupViewHolder_ViewBinding implements Unbinder {
  public LookupViewHolder_ViewBinding(LookupViewHolder target, View source) {
    // findRequiredViewAsType throws if the id is absent or is not a TextView. The quoted field
    // name goes into that error message.
    target.cityName = Utils.findRequiredViewAsType(source, R.id.text_view_city_name, "field 'cityName'", TextView.class);
    target.cityShortName = Utils.findRequiredViewAsType(source, R.id.text_view_city_short_name, "field 'cityShortName'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
