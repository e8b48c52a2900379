/*
 * Binds one left category row and styles it by SortBean.isSelected. Views are looked up once in
 * the constructor. refreshView then sets the name and sets every style property in either branch,
 * so a recycled holder never keeps a previous row's look.
 */
package com.callenix.zuhaowan.ui.rent.equipmentadapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.rent.bean.SortBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LeftViewHolder extends SimpleViewHolder<SortBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tvName;
    private ImageView item_left_lineimg;
    private LinearLayout item_reltitle;

    /**
     * The adapter reference is passed to the base holder and may be null.
     */
    public LeftViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SortBean> adapter) {
        super(itemView, adapter);
        tvName = itemView.findViewById(R.id.item_left_tabtitle);
        item_reltitle=itemView.findViewById(R.id.item_reltitle);
        item_left_lineimg=itemView.findViewById(R.id.item_left_lineimg);
    }

    @Override
    public void refreshView(SortBean data) {
        // A supported patch replaces the whole binding below.
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10435, new Class[]{SortBean.class}, Void.TYPE).isSupported) {
            return;
        }
        tvName.setText(data.bigSortName);

        // 背景颜色
        if (data.isSelected) {
            // Selected row: indicator shown, white (255,255,255) backgrounds, dark text (51,51,51)
            // in bold.
            item_left_lineimg.setVisibility(View.VISIBLE);
            item_reltitle.setBackgroundColor(Color.rgb(255,255,255));
            tvName.setTextColor(Color.rgb(51,51,51));
            tvName.setBackgroundColor(Color.rgb(255,255,255));

            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // Unselected row: GONE removes the indicator from layout, with grey (247,247,247)
            // backgrounds and text (74,74,74) in normal weight. Each property is reset because
            // holders are reused.
            item_left_lineimg.setVisibility(View.GONE);
            item_reltitle.setBackgroundColor(Color.rgb(247,247,247));
            tvName.setBackgroundColor(Color.rgb(247,247,247));
            tvName.setTextColor(Color.rgb(74,74,74));
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

}
