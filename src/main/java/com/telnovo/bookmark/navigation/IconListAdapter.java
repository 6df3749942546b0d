/*
 * Builds each row of a list from a DataModel array: the row layout given to the constructor is
 * inflated and the name goes into its text view. The icon is loaded remotely with Glide when icon1
 * is set, and otherwise comes from the drawable resource id in icon.
 */
package com.telnovo.bookmark.navigation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.telnovo.bookmark.R;

public class IconListAdapter extends ArrayAdapter<DataModel> {

    DataModel[]   items     = null;

    Context       context   = null;

    int           layoutRes = 0;

    public IconListAdapter(Context context, int layoutRes, DataModel[] objects) {
        super(context, layoutRes, objects);
        this.layoutRes =layoutRes;
        this.context = context;
        this.items =objects;

    }


    @Override
    public View getView (int position, View view, ViewGroup parent)
    {
        // The context passed to the constructor must be an Activity, or this cast throws
        // ClassCastException.
        Activity activity = (Activity)context;
        View row = activity.getLayoutInflater().inflate(layoutRes, parent, false);

        ImageView icon = (ImageView)row.findViewById(R.id.imageViewIcon);
        TextView  name = (TextView)row.findViewById(R.id.textViewName);

        DataModel dataModel = items[position];
        if (dataModel.icon1 != null)
        {
            // Load the remote icon with the image loading library
            Glide.with(getContext())
                    .load(dataModel.icon1)
                    .into(icon);
        }
        else {
            icon.setImageResource(dataModel.icon);
        }
        name.setText(dataModel.name);

        return row;
    }
}
