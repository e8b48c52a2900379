/*
 * Builds chips for a tag group of the filter bean's DW entries, each labelled with the entry's
 * data name. The highlight comes from each entry's own select flag, so callers mark choices on the
 * beans and rebuild the chips. Inflation and colours use App._context instead of the constructor's
 * context.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.SpecialFilterBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SpecialZoneScreeningDWAdapter extends TagAdapter<SpecialFilterBean.DwBean> {
    /**
     * Same list as the one handed to the base adapter, kept under this name.
     */
    List<SpecialFilterBean.DwBean> listBeans;

    Context context;
    TagFlowLayout tfl;

    public SpecialZoneScreeningDWAdapter(Context context, List<SpecialFilterBean.DwBean> datas, TagFlowLayout tfl) {
        super(datas);
        this.listBeans = datas;
        this.context = context;
        this.tfl = tfl;
    }


    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    int select = -1;


    @Override
    public View getView(FlowLayout parent, int position, SpecialFilterBean.DwBean item) {
        TextView tv = (TextView) LayoutInflater.from(App._context).inflate(R.layout.item_screen_type2, tfl, false);
        tv.setText(item.getData_name());
        // Selected entries get white text on the red round background. Others get grey text on the
        // grey one.
        if (item.isSelect()) {
            tv.setTextColor(App._context.getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.red_screening_round);
        } else {
            tv.setTextColor(App._context.getResources().getColor(R.color.text_tab_gray));
            tv.setBackgroundResource(R.drawable.gray_screening_round);
        }
        return tv;
    }


}
