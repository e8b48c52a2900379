/*
 * Builds chip views for a tag group of terms where at most one chip is highlighted, chosen by
 * index rather than by a flag on the term. Callers store the chosen position with setSelect.
 * getView compares each position to it while building chips, so a changed index shows only once
 * the chips are rebuilt.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ShopFilterArrBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ShopRentScreenTypeAdapter extends TagAdapter<ShopFilterArrBean.TermBean> {


    List<ShopFilterArrBean.TermBean> datas ;
    Context context ;
    TagFlowLayout tfl ;

    public ShopRentScreenTypeAdapter(Context context, List<ShopFilterArrBean.TermBean> datas,TagFlowLayout tfl) {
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
     * Position of the highlighted chip. -1 matches no position, so nothing is highlighted until
     * setSelect is called.
     */
    int  select = -1;

    @Override
    public View getView(FlowLayout parent, int position, ShopFilterArrBean.TermBean item) {
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_shop_screen_type, tfl,false);
        tv.setText(item.getName());
        // Example: after setSelect(2), only the third chip turns red with white text.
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
