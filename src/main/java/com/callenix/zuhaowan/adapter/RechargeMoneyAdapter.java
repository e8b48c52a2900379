/*
 * Shows recharge amount options as selectable tiles, each displaying the pay amount, an optional
 * hot badge, either a bonus line or a blank placeholder, and a highlighted or plain style taken
 * from the item's select flag. Colors are read through mContext, so the context handed to the
 * constructor must be non-null before rows are bound.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ReChargeMoneyBean;

import java.util.List;

public class RechargeMoneyAdapter extends BaseQuickAdapter<ReChargeMoneyBean.ReChargeMoneyItemBean, BaseViewHolder> {
    private Context mContent;

    public RechargeMoneyAdapter(int layoutResId, List<ReChargeMoneyBean.ReChargeMoneyItemBean> data, Context context) {
        super(layoutResId, data);
        // Sets the context field inherited from BaseQuickAdapter
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ReChargeMoneyBean.ReChargeMoneyItemBean item) {
        if (item == null) {
            return;
        }
        // Concatenating with "" hands setText a String, whatever type the amount has.
        helper.setText(R.id.tv_money, ""+item.getPay_money());
        // Only hot == 1 shows iv_hot, and any other value hides it. setVisible keeps the space, so
        // hidden badges do not shift the layout.
        if(item.getHot() == 1){
            helper.setVisible(R.id.iv_hot,true);
        }else{
            helper.setVisible(R.id.iv_hot,false);
        }
        // A zero bonus hides tv_song and shows view_occupied, and any other amount hides the
        // placeholder and writes the bonus into tv_song. Each branch sets both views, since a
        // recycled holder may still hold the other state.
        if(item.getGive_money() == 0.00){
            helper.setVisible(R.id.view_occupied,true);
            helper.getView(R.id.tv_song).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.view_occupied).setVisibility(View.GONE);
            helper.setVisible(R.id.tv_song,true);
            helper.setText(R.id.tv_song,"送"+item.getGive_money()+"元红包");
        }
        TextView tv_money=(TextView)helper.getView(R.id.tv_money);
        TextView tv_yuan=(TextView)helper.getView(R.id.tv_yuan);
        if(item.isSelect()){
            helper.getView(R.id.ll_bg).setBackgroundResource(R.drawable.bg_touying_red);
            tv_money.setTextColor(mContext.getResources().getColor(R.color.bg_orange_text));
            tv_yuan.setTextColor(mContext.getResources().getColor(R.color.bg_orange_text));
        }else{
            helper.getView(R.id.ll_bg).setBackgroundResource(R.drawable.bg_touying);
            tv_money.setTextColor(mContext.getResources().getColor(R.color.txt_title_color));
            tv_yuan.setTextColor(mContext.getResources().getColor(R.color.txt_title_color));
        }

    }
    
}
