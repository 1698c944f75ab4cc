/*
 * Turns each listModel into one row of list_layout_clocks_main, showing two images looked up by
 * drawable id and three text fields. Views that scroll off screen are reused, and every field is
 * set on each call, so no values carry over from an earlier row.
 */
package com.telsaro.movieswidget.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsaro.movieswidget.R;
import com.telsaro.movieswidget.models.listModel;

import java.util.List;

public class mainListAdapter extends ArrayAdapter<listModel> {
    Context mainContext;

    public mainListAdapter(Context context, List<listModel> listModel) {
        // The layout id 0 is never used, because getView inflates its own layout.
        super(context, 0, listModel);
        mainContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        listModel listItem = getItem(position);
        // A layout is inflated only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_layout_clocks_main, parent, false);
        }
        ImageView mainImage = convertView.findViewById(R.id.layoutImageView);
        ImageView secondaryImage = convertView.findViewById(R.id.purchesedImage);
        TextView mainTextView = convertView.findViewById(R.id.listMainText);
        TextView bottomLeftTextView = convertView.findViewById(R.id.bottom_text_left);
        TextView bottomRightTextView = convertView.findViewById(R.id.bottom_text_right);


        // The int fields are drawable resource ids; an id that does not exist makes getDrawable
        // throw Resources.NotFoundException.
        mainImage.setImageDrawable(ContextCompat.getDrawable(mainContext, listItem.mainImage));
        secondaryImage.setImageDrawable(ContextCompat.getDrawable(mainContext, listItem.purchesedImage));
        mainTextView.setText(listItem.mainText);
        bottomLeftTextView.setText(listItem.bottomLeftText);
        bottomRightTextView.setText(listItem.bottomRightText);
        return convertView;
    }


}
