/*
 * Drives a row of tab indicators whose items carry their own style and selection flags. doChange
 * switches every item between subtitle style and underline style, and doSelect marks one position
 * as selected. Both change the adapter's data list in place and then call notifyDataSetChanged, so
 * convert redraws every item from those flags. convert enlarges the selected title and, depending
 * on the style, shows either a coloured subtitle pill or an underline.
 */
package com.callenix.zuhaowan.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.IndexIndicatorItemBean;
import com.callenix.zuhaowan.utils.UITools;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class IndexRecyclerIndicatorAdapter extends BaseQuickAdapter<IndexIndicatorItemBean, BaseViewHolder> {
    /**
     * These are the values stored in each item's type field; doChange writes them and convert
     * reads them.
     */
    public static final int STYLE_SUBTITLE = 0;
    public static final int STYLE_LINE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;

    public IndexRecyclerIndicatorAdapter(List<IndexIndicatorItemBean> data) {
        super(R.layout.item_index_recyclerview_indicator, data);
    }

    public void doChange(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 982, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        List<IndexIndicatorItemBean> items = getData();
        // Only 0 selects the subtitle style; any other argument, not just STYLE_LINE, switches
        // every item to the line style.
        if (type == 0) {
            for (IndexIndicatorItemBean item : items) {
                item.type = IndexRecyclerIndicatorAdapter.STYLE_SUBTITLE;
            }
        } else {
            for (IndexIndicatorItemBean item : items) {
                item.type = IndexRecyclerIndicatorAdapter.STYLE_LINE;
            }
        }
        // A full refresh is needed because every item's style may have changed.
        notifyDataSetChanged();
    }

    public void doSelect(int positon) {
        if (PatchProxy.proxy(new Object[]{new Integer(positon)}, this, changeQuickRedirect, false, 981, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        List<IndexIndicatorItemBean> items = getData();
        // Exactly the item at positon becomes selected and all others are cleared; a position
        // outside 0..size-1 leaves nothing selected. Example: positon 2 among five items selects
        // only index 2.
        for (int i = 0; i < items.size(); i++) {
            if (positon == i) {
                items.get(i).isSelect = true;
            } else {
                items.get(i).isSelect = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, IndexIndicatorItemBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 980, new Class[]{BaseViewHolder.class, IndexIndicatorItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView title = helper.getView(R.id.tv_title);
        title.setText(item.title);
        TextView subTitle = helper.getView(R.id.tv_subtitle);
        subTitle.setText(item.subtitle);
        // setTextSize takes the looked-up dimension as pixels (COMPLEX_UNIT_PX); selected titles
        // use sp_16 and the others sp_14.
        if (item.isSelect) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, UITools.getDeminVal(R.dimen.sp_16));
        } else {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, UITools.getDeminVal(R.dimen.sp_14));
        }

        // Subtitle style keeps the subtitle visible and hides the underline; selection only swaps
        // the subtitle's text colour and pill background.
        if (item.type == STYLE_SUBTITLE) {
            helper.setGone(R.id.tv_subtitle, true);
            helper.setGone(R.id.line_indicator, false);
            if (item.isSelect) {
                helper.setTextColor(R.id.tv_subtitle, Color.WHITE);
                helper.setBackgroundRes(R.id.tv_subtitle, R.drawable.shape_index_indicator_p);
            } else {
                helper.setTextColor(R.id.tv_subtitle, Color.GRAY);
                helper.setBackgroundRes(R.id.tv_subtitle, R.drawable.shape_index_indicator_n);
            }
        } else {
            // Line style removes the subtitle from the layout and shows the underline only on the
            // selected item, whose hidden subtitle still gets the #ffff4863 colour.
            helper.setGone(R.id.tv_subtitle, false);
            if (item.isSelect) {
                helper.setTextColor(R.id.tv_subtitle, Color.parseColor("#ffff4863"));
                helper.setBackgroundRes(R.id.tv_subtitle, R.drawable.shape_index_indicator_p);
                helper.setGone(R.id.line_indicator, true);
            } else {
                helper.setTextColor(R.id.tv_subtitle, Color.GRAY);
                helper.setBackgroundRes(R.id.tv_subtitle, R.drawable.shape_index_indicator_n);
                helper.setGone(R.id.line_indicator, false);
            }

        }
    }
}
