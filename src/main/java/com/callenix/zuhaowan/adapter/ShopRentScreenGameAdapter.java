/*
 * Supplies the game filter tags, inflating each game name from item_shop_screen_type. The tag at
 * index select gets white text on a red background, and all others get gray. select starts at -1,
 * so nothing is highlighted at first. setSelect only stores the index, and the highlight changes
 * only when getView runs again.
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

/**
 * 游戏筛选
 */
public class ShopRentScreenGameAdapter extends TagAdapter<ShopFilterArrBean.GameBean> {

    public ShopRentScreenGameAdapter(Context context, List<ShopFilterArrBean.GameBean> datas, TagFlowLayout tagFlowLayout) {
        super(datas);
        this.datas = datas;
        this.context = context;
        this.tfl = tagFlowLayout;
    }



    /**
     * Holds the same list passed to the superclass; getView receives its items by position.
     */
    List<ShopFilterArrBean.GameBean> datas;
    Context context;
    int select = -1;

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * Passed as the inflate parent with attach set to false, so it supplies only layout params.
     */
    TagFlowLayout tfl;

    @Override
    public View getView(FlowLayout parent, int position, ShopFilterArrBean.GameBean bean) {
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_shop_screen_type, tfl, false);
        tv.setText(bean.getGame_name());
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
