/*
 * Row holder for a left tab that shows the group's description and styles the row from its
 * expanded flag. A selected tab is white with bold dark text and a visible line image; the others
 * are grey with normal text and the line hidden.
 */
package com.callenix.zuhaowan.ui.rent.descsearch;

import android.graphics.Color;
import android.graphics.Typeface;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.rent.model.RentGroup;

public class LeftTabHolder extends BaseHolder<RentGroup> {

    private LinearLayout titleLayout;
    private TextView tabTitle;
    private ImageView lineImage;

    public LeftTabHolder(View root, @Nullable BaseSelectAdapter<RentGroup> adapter) {
        super(root, adapter);
        tabTitle = (TextView) root.findViewById(R.id.item_left_tabtitle);
        titleLayout = (LinearLayout) root.findViewById(R.id.item_reltitle);
        lineImage = (ImageView) root.findViewById(R.id.item_left_lineimg);
    }


    @Override
    protected void onBind(RentGroup data) {
        tabTitle.setText(data.description);
        // Both branches set every styled property, since a recycled holder may still carry the
        // other state's colours and visibility.
        if (data.expanded) {
            lineImage.setVisibility(View.VISIBLE);
            // Selected colours are a white background and text of rgb 51, 51, 51.
            titleLayout.setBackgroundColor(Color.rgb(255, 255, 255));
            tabTitle.setTextColor(Color.rgb(51, 51, 51));
            tabTitle.setBackgroundColor(Color.rgb(255, 255, 255));
            tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            lineImage.setVisibility(View.GONE);
            // Unselected colours are a background of rgb 247, 247, 247 and text of rgb 74, 74, 74.
            titleLayout.setBackgroundColor(Color.rgb(247, 247, 247));
            tabTitle.setBackgroundColor(Color.rgb(247, 247, 247));
            tabTitle.setTextColor(Color.rgb(74, 74, 74));
            tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

}
