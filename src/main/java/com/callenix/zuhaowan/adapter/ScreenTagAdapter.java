/*
 * Renders filter tags as rounded chips and shows each bean's selected state: white text on a red
 * background, or gray text on a gray background when unselected. Taps on the chip text are
 * registered as child clicks, so the owner's item-child click listener receives them, not an item
 * click listener. Selection state lives in the beans themselves.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ScreenTagAdapter extends BaseQuickAdapter<FilterArrBean.ShfsBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    public boolean multiple;

    public ScreenTagAdapter(int layoutResId, @Nullable List<FilterArrBean.ShfsBean> data, Context context, boolean multiple) {
        super(layoutResId, data);
        this.context = context;
        this.multiple = multiple;
    }

    @Override
    public void convert(BaseViewHolder helper, FilterArrBean.ShfsBean item) {
        if (PatchProxy.isSupport(new Object[]{helper, item}, this, changeQuickRedirect, false, 1136, new Class[]{BaseViewHolder.class, FilterArrBean.ShfsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{helper, item}, this, changeQuickRedirect, false, 1136, new Class[]{BaseViewHolder.class, FilterArrBean.ShfsBean.class}, Void.TYPE);
            return;
        }
        helper.setText(R.id.tv_text, item.getName());
        // Registers the text view with BaseQuickAdapter so its taps reach the item-child click
        // listener.
        helper.addOnClickListener(R.id.tv_text);
        // Both branches set color and background, since a reused row may hold the other state.
        if (item.getSelect()) {
            ((TextView) helper.getView(R.id.tv_text)).setTextColor(context.getResources().getColor(R.color.white));
            helper.getView(R.id.tv_text).setBackgroundResource(R.drawable.red_screening_round);
        } else {
            ((TextView) helper.getView(R.id.tv_text)).setTextColor(context.getResources().getColor(R.color.text_tab_gray));
            helper.getView(R.id.tv_text).setBackgroundResource(R.drawable.gray_screening_round);
        }
    }
}
