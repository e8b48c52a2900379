/*
 * Supplies tag views for a TagFlowLayout of filter options, where each option's highlight comes
 * from its own ShfsBean select flag, so any number of options can appear selected at once. getView
 * inflates one TextView per bean and draws it red with white text when selected, gray otherwise,
 * unless PatchProxy handles the call and returns its view.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class RentScreeningMoreTypeAdapter extends TagAdapter<FilterArrBean.ShfsBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    List<FilterArrBean.ShfsBean> datas;
    /**
     * Used only as the inflate parent, so each tag gets that layout's parameters; attachToRoot is
     * false because the flow layout adds the view itself.
     */
    TagFlowLayout tfl;


    public RentScreeningMoreTypeAdapter(Context context, List<FilterArrBean.ShfsBean> shfsBeans, TagFlowLayout tfl) {
        super(shfsBeans);
        this.datas = shfsBeans;
        this.context = context;
        this.tfl = tfl;
    }

    @Override
    public View getView(FlowLayout parent, int position, FilterArrBean.ShfsBean shfsBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(position), shfsBean}, this, changeQuickRedirect, false, 1101, new Class[]{FlowLayout.class, Integer.TYPE, FilterArrBean.ShfsBean.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_screen_type, tfl, false);
        tv.setText(shfsBean.getName());
        // A changed flag shows only once getView runs again for that tag.
        if (shfsBean.getSelect()) {
            tv.setTextColor(context.getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.red_screening_round);
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.text_tab_gray));
            tv.setBackgroundResource(R.drawable.gray_screening_round);
        }
        return tv;
    }
}
