/*
 * Shows a list of RedPacketBean coupons as rows that can be selected, where each row shows type,
 * id, balance, the two amount lines, end time, a checkbox and expiry and usage markers.
 * BaseQuickAdapter calls convert for each row it binds. The redType set by the host picks the row
 * background. getSelected scans the same data list for the first item whose isChecked flag is set,
 * so selection lives in the beans, not in the views. Items that need activation but are not
 * activated are greyed out, and taps on their usage view go to the adapter's child-click listener.
 */
package com.callenix.zuhaowan.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class RedPacketSelectAdapter extends BaseQuickAdapter<RedPacketBean, BaseViewHolder> {
    /**
     * Robust hot-patch hook. In every method guarded by PatchProxy.proxy, an installed patch that
     * supports the method supplies the result and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RedPacketSelectAdapter(int layoutResId, @Nullable List<RedPacketBean> data) {
        super(layoutResId, data);
    }

    public int getRedType() {
        return redType;
    }

    /**
     * Walks the data in index order and returns the first item with isChecked set, or null if the
     * list is empty or nothing is checked. For example, flags [false, true, true] return the item
     * at index 1.
     */
    public RedPacketBean getSelected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1072, new Class[0], RedPacketBean.class);
        if (result.isSupported) {
            return (RedPacketBean) result.result;
        }
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isChecked) {
                return getData().get(i);
            }
        }
        return null;
    }

    /**
     * Only affects rows bound after the call, so the host must refresh the list for rows already
     * shown to change background.
     */
    public void setRedType(int redType) {
        this.redType = redType;
    }

    /**
     * The value 2 selects the shop background. Any other value, including the default 0, uses the
     * plain coupon background.
     */
    private int redType;

    @Override
    public void convert(BaseViewHolder helper, RedPacketBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1071, new Class[]{BaseViewHolder.class, RedPacketBean.class}, void.class).isSupported) {
            return;
        }

        if (getRedType() == 2) {
            helper.setBackgroundRes(R.id.fl_root_1, R.mipmap.red_packet_coupon_shop_bg);
        } else {
            helper.setBackgroundRes(R.id.fl_root_1, R.mipmap.red_packet_coupon_bg);
        }
        // The balance becomes text through "" concatenation. The use and has lines go through the
        // redpacket_money string resource and Html.fromHtml, so the resource may carry markup.
        // Both activation branches below replace these two lines again.
        helper.setText(R.id.tv_red_packet_type, item.getType())
                .setText(R.id.tv_red_packet_num, "编号：" + item.id)
                .setText(R.id.tv_red_packet_money, "" + item.balance)
                .setText(R.id.tv_red_packet_money_use, Html.fromHtml(mContext.getString(R.string.redpacket_money, item.usemoney)))
                .setText(R.id.tv_red_packet_money_has, Html.fromHtml(mContext.getString(R.string.redpacket_money, item.money)))
                .setText(R.id.tv_red_packet_endtime, item.outtime);
        // The checkbox is set on every bind from isChecked, so a recycled row never keeps the
        // previous item's tick.
        if (item.isChecked) {
            ((CheckBox) helper.getView(R.id.iv_selected)).setChecked(true);
        } else {
            ((CheckBox) helper.getView(R.id.iv_selected)).setChecked(false);
        }
        // Only is_expire equal to 1 shows the badge. INVISIBLE keeps its layout space, so the row
        // does not shift.
        if (1 == item.is_expire) {
            helper.getView(R.id.iv_will_soon_expire).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_will_soon_expire).setVisibility(View.INVISIBLE);
        }
        // The grey state needs both needActivation == 1 and isActivation == 0. Every other
        // combination takes the normal branch.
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
            // Grey formatting of the two amount lines. In this branch the second line shows
            // balance, not money.
            helper.setText(R.id.tv_red_packet_money_use, Html.fromHtml(mContext.getString(R.string.redpacket_money_gray, item.usemoney)))
                    .setText(R.id.tv_red_packet_money_has, Html.fromHtml(mContext.getString(R.string.redpacket_money_gray, item.balance)));
            // For an unactivated item, an hbout equal to the expired label hides the usage view
            // and shows the checkbox. Any other hbout shows the usage view and hides the checkbox.
            if ("已过期".equals(item.hbout)) {
                helper.getView(R.id.tv_red_packet_usage).setVisibility(View.INVISIBLE);
                helper.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_red_packet_usage).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_selected).setVisibility(View.INVISIBLE);
            }
        } else {
            // Normal state: the type gets the title colour, the money and its label get the orange
            // colour, and the rest get the tab colour. Every view coloured in the grey branch is
            // set here too, so recycled rows are fully reset.
            helper.setTextColor(R.id.tv_red_packet_type, App._context.getResources().getColor(R.color.txt_title_color))
                    .setTextColor(R.id.tv_red_packet_num, App._context.getResources().getColor(R.color.txt_tab_color))
                    .setTextColor(R.id.tv_red_packet_money, App._context.getResources().getColor(R.color.orange_color_text))
                    .setTextColor(R.id.tv_red_packet_money_use_left, App._context.getResources().getColor(R.color.txt_tab_color))
                    .setTextColor(R.id.tv_red_packet_money_use, App._context.getResources().getColor(R.color.txt_tab_color))
                    .setTextColor(R.id.tv_red_packet_money_has_left, App._context.getResources().getColor(R.color.txt_tab_color))
                    .setTextColor(R.id.tv_red_packet_money_has, App._context.getResources().getColor(R.color.txt_tab_color))
                    .setTextColor(R.id.tv_red_packet_endtime_left, App._context.getResources().getColor(R.color.txt_tab_color))
                    .setTextColor(R.id.tv_red_packet_endtime, App._context.getResources().getColor(R.color.txt_tab_color))
                    .setTextColor(R.id.tv_red_packet_money_left, App._context.getResources().getColor(R.color.orange_color_text));
            // Also uses the gray string resource, but the second line shows money instead of
            // balance.
            helper.setText(R.id.tv_red_packet_money_use, Html.fromHtml(mContext.getString(R.string.redpacket_money_gray, item.usemoney)))
                    .setText(R.id.tv_red_packet_money_has, Html.fromHtml(mContext.getString(R.string.redpacket_money_gray, item.money)));
            // Activated or activation-free items always show the checkbox and never the usage
            // view.
            helper.getView(R.id.tv_red_packet_usage).setVisibility(View.INVISIBLE);
            helper.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty is true for both null and "", so the memo view shows only when there
        // is real text.
        if (!TextUtils.isEmpty(item.memo)) {
            helper.getView(R.id.tv_rent_free).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_rent_free, item.memo);
        } else {
            helper.getView(R.id.tv_rent_free).setVisibility(View.INVISIBLE);
        }
        // Registers the usage view for child clicks on every row, including rows where it is
        // invisible.
        helper.addOnClickListener(R.id.tv_red_packet_usage);
    }
}
