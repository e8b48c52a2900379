/*
 * Builds the chip views for a flow-layout tag group of terms. Each chip shows the term's name. It
 * is drawn red with white text when that term's own select flag is set, and grey otherwise.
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

public class ShopRentScreenTsfwAdapter extends TagAdapter<ShopFilterArrBean.TermBean> {


    List<ShopFilterArrBean.TermBean> datas ;
    Context context ;
    TagFlowLayout tfl ;

    /**
     * The list goes to the base adapter, which hands each item to getView. tfl is kept as the
     * parent used for inflation.
     */
    public ShopRentScreenTsfwAdapter(Context context, List<ShopFilterArrBean.TermBean> datas,TagFlowLayout tfl) {
        super(datas);
        this.datas = datas;
        this.context = context ;
        this.tfl = tfl ;
    }

    @Override
    public View getView(FlowLayout parent, int position, ShopFilterArrBean.TermBean item) {
        // Inflating against tfl with attachToRoot false gives the chip layout params from the flow
        // layout without adding it to tfl. A new view is made on every call.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_shop_screen_type, tfl,false);
        tv.setText(item.getName());
        if (item.isSelect()){
            tv.setTextColor(context.getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.red_screening_round);
        }else {
            tv.setTextColor(context.getResources().getColor(R.color.text_tab_gray));
            tv.setBackgroundResource(R.drawable.gray_screening_round);
        }
        return tv;
    }
}
