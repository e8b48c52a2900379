/*
 * Renders a shop red packet with its name, amount, expiry and memo. Its background and status
 * label are chosen by the status code, and its detail panel opens or closes according to
 * isChecked. Taps on the use button and the unfold arrow go to the child-click listener. The
 * adapter only reads isChecked and never changes it.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ShopHbBean;

import java.util.List;

public class ShopHbAdapter extends BaseQuickAdapter<ShopHbBean, BaseViewHolder> {
    private Context mContext;

    public ShopHbAdapter(Context context, int layoutResId, @Nullable List<ShopHbBean> data) {
        super(layoutResId, data);
        mContext = context;
    }


    @Override
    public void convert(BaseViewHolder bv, ShopHbBean bean) {
        bv.setText(R.id.tv_red_packet_type, bean.name)
                .setText(R.id.tv_red_packet_money, bean.money)
                .setText(R.id.tv_red_packet_endtime, bean.outtime)
                .setText(R.id.tv_xz, bean.memo);

        // Status 0 uses the usable background. The use button appears only when statusMsg is
        // exactly "去使用"; any other message is shown as white label text instead.
        if (bean.status == 0) {
            bv.setBackgroundRes(R.id.ll_red_packet, R.mipmap.icon_shop_hb_bg);
            if (bean.status == 0
                    && bean.statusMsg.equals("去使用")) {
                bv.getView(R.id.tv_used).setVisibility(View.GONE);
                bv.getView(R.id.bt_to_use).setVisibility(View.VISIBLE);
            } else {
                bv.getView(R.id.tv_used).setVisibility(View.VISIBLE);
                bv.getView(R.id.bt_to_use).setVisibility(View.GONE);
                bv.setText(R.id.tv_used, bean.statusMsg);
                bv.setTextColor(R.id.tv_used, mContext.getResources().getColor(R.color.white));
            }
        } else if (bean.status == 1) {
            // Statuses 1 and 2 bind the same way: a greyed background and the status message in
            // the label. Any other status leaves the background and both views as they were last
            // bound.
            bv.setBackgroundRes(R.id.ll_red_packet, R.mipmap.icon_shop_hb_bg_cannot_be_used);
            bv.getView(R.id.tv_used).setVisibility(View.VISIBLE);
            bv.getView(R.id.bt_to_use).setVisibility(View.GONE);
            bv.setText(R.id.tv_used, bean.statusMsg);
        } else if (bean.status == 2) {
            bv.setBackgroundRes(R.id.ll_red_packet, R.mipmap.icon_shop_hb_bg_cannot_be_used);
            bv.getView(R.id.tv_used).setVisibility(View.VISIBLE);
            bv.getView(R.id.bt_to_use).setVisibility(View.GONE);
            bv.setText(R.id.tv_used, bean.statusMsg);
        }


        bv.addOnClickListener(R.id.bt_to_use);
        bv.addOnClickListener(R.id.iv_unfold);
        if(bean.isChecked){
            // When expanded, usemoney and money are each formatted through the redpacket_money
            // string resource and rendered as HTML.
            bv.setText(R.id.tv_red_packet_money_use,Html.fromHtml(mContext.getString(R.string.redpacket_money,bean.usemoney)))
            .setText(R.id.tv_red_packet_money_has,Html.fromHtml(mContext.getString(R.string.redpacket_money,bean.money)));
            bv.getView(R.id.ll_more).setVisibility(View.VISIBLE);
            bv.setImageResource(R.id.iv_unfold,R.mipmap.icon_retract);
        }else {
            bv.getView(R.id.ll_more).setVisibility(View.GONE);
            bv.setImageResource(R.id.iv_unfold,R.mipmap.icon_unfold);
        }

    }
}
