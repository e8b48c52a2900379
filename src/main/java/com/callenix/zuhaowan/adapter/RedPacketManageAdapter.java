/*
 * Binds one red-packet row of a management list. It fills the texts first, then picks a status
 * icon and a usage link from the packet's type, used and remaining amounts, expiry text and
 * activation flags, and finally applies a grey or normal colour scheme. A packet that needs
 * activation and is not yet activated is drawn all in grey, and its link becomes 去激活, overriding
 * the link state chosen earlier. Taps on the link and the delete view are registered as child
 * clicks for the host's item-child listener, while delete itself stays invisible.
 */
package com.callenix.zuhaowan.adapter;

import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class RedPacketManageAdapter extends BaseQuickAdapter<RedPacketBean, BaseViewHolder> {
    /**
     * Robust patch hook; while it is null, convert runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RedPacketManageAdapter(int layoutResId, @Nullable List<RedPacketBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RedPacketBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1069,
                new Class[]{BaseViewHolder.class, RedPacketBean.class}, void.class).isSupported) {
            return;
        }
        helper.setText(R.id.tv_red_packet_type, item.type_str)
                .setText(R.id.tv_red_packet_num, "编号：" + item.id)
                .setText(R.id.tv_red_packet_money, "" + item.money)
                .setText(R.id.tv_red_packet_money_use, Html.fromHtml(mContext.getString(R.string.redpacket_money, item.usemoney)))
                .setText(R.id.tv_red_packet_money_has, Html.fromHtml(mContext.getString(R.string.redpacket_money, item.balance)))
                .setText(R.id.tv_red_packet_endtime, item.outtime);
        // The link is reset to hidden with the text 使用记录 on every bind, because a recycled holder
        // may still show 去激活 from a packet awaiting activation.
        helper.getView(R.id.tv_red_packet_usage).setVisibility(View.INVISIBLE);
        helper.setText(R.id.tv_red_packet_usage, "使用记录");
        // Types 9 and 10 skip the amount and expiry checks and always show the ic_redpackets_noapp
        // icon.
        if (item.type == 9 || item.type == 10) {
            helper.getView(R.id.tv_red_packet_usage).setVisibility(View.INVISIBLE);
            helper.getView(R.id.iv_red_packet_status).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_red_packet_status, R.mipmap.ic_redpackets_noapp);
        } else {
            // A zero used amount keeps the link hidden; any used amount shows it, e.g. usemoney 3
            // makes 使用记录 visible.
            if (item.usemoney == 0) {
                helper.getView(R.id.tv_red_packet_usage).setVisibility(View.INVISIBLE);
            } else {
                helper.setImageResource(R.id.iv_red_packet_status, R.mipmap.ic_redpackets_userd);
                helper.getView(R.id.tv_red_packet_usage).setVisibility(View.VISIBLE);
            }
            // Icon precedence is the expired text first, then a zero balance, then isActivation 2;
            // a packet with balance left that is neither expired nor voided gets no icon. Example:
            // balance 0 with hbout 已过期 shows the expired icon, not the used one.
            if ("已过期".equals(item.hbout)) {
                helper.setImageResource(R.id.iv_red_packet_status, R.mipmap.ic_redpackets_end);
                helper.getView(R.id.iv_red_packet_status).setVisibility(View.VISIBLE);
            } else if (item.balance == 0) {
                helper.setImageResource(R.id.iv_red_packet_status, R.mipmap.ic_redpackets_userd);
                helper.getView(R.id.iv_red_packet_status).setVisibility(View.VISIBLE);
            } else if (item.isActivation == 2) {
                helper.setImageResource(R.id.iv_red_packet_status, R.mipmap.ic_redpackets_nullify);
                helper.getView(R.id.iv_red_packet_status).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_red_packet_status).setVisibility(View.INVISIBLE);
            }
        }
        // This runs after the status block, so for a packet awaiting activation its link state
        // replaces the one chosen above: GONE if expired, otherwise visible as 去激活.
        if (item.needActivation == 1 && item.isActivation == 0) {
            helper.setTextColor(R.id.tv_red_packet_type, App._context.getResources().getColor(R.color.txt_tab_color))
                    .setTextColor(R.id.tv_red_packet_num, App._context.getResources().getColor(R.color.txt_tab_color))
                    .setTextColor(R.id.tv_red_packet_money, App._context.getResources().getColor(R.color.txt_tab_color))
                    .setTextColor(R.id.tv_red_packet_money_use_left, App._context.getResources().getColor(R.color.txt_tab_color))
                    .setTextColor(R.id.tv_red_packet_money_use, App._context.getResources().getColor(R.color.txt_tab_color))
                    .setTextColor(R.id.tv_red_packet_money_has_left, App._context.getResources().getColor(R.color.txt_tab_color))
                    .setTextColor(R.id.tv_red_packet_money_has, App._context.getResources().getColor(R.color.txt_tab_color))
                    .setTextColor(R.id.tv_red_packet_endtime_left, App._context.getResources().getColor(R.color.txt_tab_color))
                    .setTextColor(R.id.tv_red_packet_endtime, App._context.getResources().getColor(R.color.txt_tab_color))
                    .setTextColor(R.id.tv_red_packet_money_left, App._context.getResources().getColor(R.color.txt_tab_color));
            // The amounts are re-rendered with the _gray format resource so the HTML text matches
            // the greyed row.
            helper.setText(R.id.tv_red_packet_money_use, Html.fromHtml(mContext.getString(R.string.redpacket_money_gray, item.usemoney)))
                    .setText(R.id.tv_red_packet_money_has, Html.fromHtml(mContext.getString(R.string.redpacket_money_gray, item.balance)));
            if ("已过期".equals(item.hbout)) {
                helper.getView(R.id.tv_red_packet_usage).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_red_packet_usage).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_red_packet_usage, "去激活");
            }
        } else {
            // The normal scheme must set every colour again, because a recycled holder may still
            // hold the grey ones; the end time keeps txt_tab_color in both schemes.
            helper.setTextColor(R.id.tv_red_packet_type, App._context.getResources().getColor(R.color.txt_title_color))
                    .setTextColor(R.id.tv_red_packet_num, App._context.getResources().getColor(R.color.txt_gray_color))
                    .setTextColor(R.id.tv_red_packet_money, App._context.getResources().getColor(R.color.bg_red_text))
                    .setTextColor(R.id.tv_red_packet_money_use_left, App._context.getResources().getColor(R.color.txt_gray_color))
                    .setTextColor(R.id.tv_red_packet_money_use, App._context.getResources().getColor(R.color.txt_gray_color))
                    .setTextColor(R.id.tv_red_packet_money_has_left, App._context.getResources().getColor(R.color.txt_gray_color))
                    .setTextColor(R.id.tv_red_packet_money_has, App._context.getResources().getColor(R.color.txt_gray_color))
                    .setTextColor(R.id.tv_red_packet_endtime_left, App._context.getResources().getColor(R.color.txt_gray_color))
                    .setTextColor(R.id.tv_red_packet_endtime, App._context.getResources().getColor(R.color.txt_tab_color))
                    .setTextColor(R.id.tv_red_packet_money_left, App._context.getResources().getColor(R.color.txt_gray_color));
            helper.setText(R.id.tv_red_packet_money_use, Html.fromHtml(mContext.getString(R.string.redpacket_money, item.usemoney)))
                    .setText(R.id.tv_red_packet_money_has, Html.fromHtml(mContext.getString(R.string.redpacket_money, item.balance)));
        }
        // Delete is hidden on every bind, although its click is still registered below.
        helper.getView(R.id.tv_red_packet_delete).setVisibility(View.INVISIBLE);
        // Clicks on these child views reach the OnItemChildClickListener that the host sets on
        // this adapter.
        helper.addOnClickListener(R.id.tv_red_packet_usage);
        helper.addOnClickListener(R.id.tv_red_packet_delete);
    }
}
