/*
 * Supplies tag views for a TagFlowLayout of filter options, with at most one option highlighted,
 * chosen by index. The select field holds that index and defaults to -1, so nothing is highlighted
 * at first. getView compares each position with it and draws the match red with white text and the
 * others gray. setSelect only stores the index, so the colors change only when getView runs again.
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

public class RentScreeningTypeAdapter extends TagAdapter<FilterArrBean.ShfsBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    List<FilterArrBean.ShfsBean> datas;
    TagFlowLayout tfl;
    int select = -1;
    public RentScreeningTypeAdapter(Context context, List<FilterArrBean.ShfsBean> shfsBeans, TagFlowLayout tfl){
        super(shfsBeans);
        this.datas = shfsBeans;
        this.context = context;
        this.tfl = tfl;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    @Override
    public View getView(FlowLayout parent, int position, FilterArrBean.ShfsBean shfsBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(position), shfsBean}, this, changeQuickRedirect, false, 1102, new Class[]{FlowLayout.class, Integer.TYPE, FilterArrBean.ShfsBean.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Inflated against tfl without attaching, so the flow layout gets proper layout parameters
        // and adds the view itself.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_screen_type, tfl, false);
        tv.setText(shfsBean.getName());
        // E.g. select 2 highlights only the third tag, and -1 matches no position.
        if (select == position) {
            tv.setTextColor(context.getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.red_screening_round);
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.text_tab_gray));
            tv.setBackgroundResource(R.drawable.gray_screening_round);
        }
        return tv;
    }
}
