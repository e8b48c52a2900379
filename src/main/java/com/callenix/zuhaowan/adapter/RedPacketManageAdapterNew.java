/*
 * Binds one card of the usable red-packet list, showing the remaining balance as the amount and a
 * usage threshold derived from rent_fee. status picks the card background and whether a 去使用/去激活
 * button or a used/expired label appears, while isChecked expands a details section. Button and
 * fold-arrow taps reach the host as child clicks; flipping isChecked and rebinding the row changes
 * the expansion.
 */
package com.callenix.zuhaowan.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * <p/>
 * 类功能：可使用红包列表
 */
public class RedPacketManageAdapterNew extends BaseQuickAdapter<RedPacketBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RedPacketManageAdapterNew(int layoutResId, @Nullable List<RedPacketBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RedPacketBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1070,
                new Class[]{BaseViewHolder.class, RedPacketBean.class}, void.class).isSupported) {
            return;
        }
        helper.setText(R.id.tv_red_packet_type, item.type_str)
              .setText(R.id.tv_red_packet_money, "" + item.balance)
              .setText(R.id.tv_red_packet_endtime, item.outtime);
        if(!TextUtils.isEmpty(item.rent_fee)){
            // rent_fee is parsed and truncated toward zero, so "0" and "0.5" both give 0 and read
            // 无门槛, while "10" is passed as the original string into txt_rent_free2. An empty
            // rent_fee leaves the threshold view untouched.
            int rentFee = (int) Double.valueOf(item.rent_fee).doubleValue();
            if(rentFee == 0){
                helper.setText(R.id.tv_xz,"无门槛");
            }else{
                helper.setText(R.id.tv_xz, Html.fromHtml(mContext.getString(R.string.txt_rent_free2,item.rent_fee)));
            }
        }
        // Status 0 is usable; 1 and 2 both use the greyed background and hide the button. Only
        // status 2 rewrites the label, to 已过期 when expired or 已作废 when isActivation is 2, and
        // other status values change none of these views.
        switch (item.status) {
            case 0://可使用
                helper.setBackgroundRes(R.id.ll_red_packet, R.mipmap.icon_red_packet);
                helper.getView(R.id.tv_used).setVisibility(View.GONE);
                helper.getView(R.id.bt_to_use).setVisibility(View.VISIBLE);
                helper.setText(R.id.bt_to_use, "去使用");
                // A packet that needs activation, is not yet activated and has not expired keeps
                // the button, relabelled 去激活.
                if (item.needActivation == 1 && item.isActivation == 0 && !"已过期".equals(item.hbout)) {
                    helper.getView(R.id.tv_used).setVisibility(View.GONE);
                    helper.getView(R.id.bt_to_use).setVisibility(View.VISIBLE);
                    helper.setText(R.id.bt_to_use, "去激活");
                }
                break;
            case 1:
                helper.setBackgroundRes(R.id.ll_red_packet, R.mipmap.icon_red_packet_cannot_be_used);
                helper.getView(R.id.tv_used).setVisibility(View.VISIBLE);
                helper.getView(R.id.bt_to_use).setVisibility(View.GONE);
                break;
            case 2:
                helper.setBackgroundRes(R.id.ll_red_packet, R.mipmap.icon_red_packet_cannot_be_used);
                helper.getView(R.id.tv_used).setVisibility(View.VISIBLE);
                helper.getView(R.id.bt_to_use).setVisibility(View.GONE);
                if ("已过期".equals(item.hbout)) {
                    helper.setText(R.id.tv_used, "已过期");
                } else if (item.isActivation == 2) {
                    helper.setText(R.id.tv_used, "已作废");
                }
                break;
            default:
                break;
        }
        helper.addOnClickListener(R.id.bt_to_use);
        helper.addOnClickListener(R.id.iv_unfold);
        // 展开时显示详细信息
        if (item.isChecked) {
            // Expanded details show the used amount and the original money, while the card face
            // shows the balance.
            helper.setText(R.id.tv_red_packet_money_use, Html.fromHtml(mContext.getString(R.string.redpacket_money, item.usemoney)))
                    .setText(R.id.tv_red_packet_money_has, Html.fromHtml(mContext.getString(R.string.redpacket_money, item.money)));
            helper.getView(R.id.ll_more).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_unfold, R.mipmap.icon_retract);
        } else {
            helper.getView(R.id.ll_more).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_unfold, R.mipmap.icon_unfold);
        }
        helper.setText(R.id.tv_remark, item.remark);
    }

}
