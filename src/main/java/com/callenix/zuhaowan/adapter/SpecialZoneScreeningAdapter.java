/*
 * Builds chips for a tag group of special-zone tags with a single highlight chosen by index
 * through setSelect. It works like the other screening chip adapters but uses the
 * item_screen_type2 layout.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.SpecialFilterBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SpecialZoneScreeningAdapter extends TagAdapter<SpecialFilterBean.TsBean> {


    List<SpecialFilterBean.TsBean> datas ;
    Context context ;
    TagFlowLayout tfl ;

    public SpecialZoneScreeningAdapter(Context context, List<SpecialFilterBean.TsBean> datas, TagFlowLayout tfl) {
        super(datas);
        this.datas = datas;
        this.context = context ;
        this.tfl = tfl ;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * -1 matches no position, so no chip is highlighted until a caller sets one.
     */
    int  select = -1;

    @Override
    public View getView(FlowLayout parent, int position, SpecialFilterBean.TsBean item) {
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_screen_type2, tfl,false);
        // A null item still gets a chip with the layout's default text, and it can still be
        // highlighted by position.
        if (item!=null){
            tv.setText(item.getName());
        }
        // The index is compared only at build time, so a changed select shows only once the chips
        // are rebuilt.
        if (select == position){
            tv.setTextColor(context.getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.red_screening_round);
        }else {
            tv.setTextColor(context.getResources().getColor(R.color.text_tab_gray));
            tv.setBackgroundResource(R.drawable.gray_screening_round);
        }
        return tv;
    }


}
