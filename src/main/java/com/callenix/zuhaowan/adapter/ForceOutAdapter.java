/*
 * Binds force-out ban records into rows showing the ban id, times, reason, appeal text, status and
 * release price, plus appeal and release buttons styled by the record's state. convert first
 * derives the appeal text, then styles the appeal button from getShs, then styles the release
 * button from getStatus. That last step can grey the appeal button again. Finally it fills all
 * text fields in one chained call. Both buttons report taps through the base adapter's child-click
 * listener.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFJson;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ForceOutBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ForceOutAdapter extends BaseQuickAdapter<ForceOutBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    public ForceOutAdapter(int layoutResId, @Nullable List<ForceOutBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ForceOutBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 914,
                new Class[]{BaseViewHolder.class, ForceOutBean.class}, void.class).isSupported) {
            return;
        }

        // Falls back to "无" when there is no appeal info. Any exception while reading it is logged
        // with the item serialised to JSON, and the fallback is kept.
        String appeal_reason = "无";
        try {
            if (item.getShsInfo() != null) {
                // Concatenating with "" turns a null content into the literal text "null".
                appeal_reason = "" + item.getShsInfo().content;
            }
        } catch (Exception e) {
            L.e("" + e + "---" + DFJson.getInstance().toJson(item));
        }

        // Putting the literal first means a null getShs takes the grey branch instead of throwing.
        if ("0".equals(item.getShs())) {
            ((TextView) helper.getView(R.id.tv_doappeal)).setTextColor(context.getResources().getColor(R.color.bg_orange_text));
            helper.getView(R.id.tv_doappeal).setBackgroundResource(R.drawable.txt_orange_line_round);
        } else {
            ((TextView) helper.getView(R.id.tv_doappeal)).setTextColor(context.getResources().getColor(R.color.txt_tab_color));
            helper.getView(R.id.tv_doappeal).setBackgroundResource(R.drawable.txt_gray_line_round);
        }

        String dounloack;
        // This runs after the appeal styling. Any status other than 1 greys the appeal button too,
        // so shs "0" with status 2 shows both buttons grey.
        if (item.getStatus() == 1) {
            ((TextView) helper.getView(R.id.tv_dounloack)).setTextColor(context.getResources().getColor(R.color.bg_orange_text));
            helper.getView(R.id.tv_dounloack).setBackgroundResource(R.drawable.txt_orange_line_round);
            dounloack = "解封";
        } else {
            ((TextView) helper.getView(R.id.tv_dounloack)).setTextColor(context.getResources().getColor(R.color.txt_tab_color));
            helper.getView(R.id.tv_dounloack).setBackgroundResource(R.drawable.txt_gray_line_round);
            ((TextView) helper.getView(R.id.tv_doappeal)).setTextColor(context.getResources().getColor(R.color.txt_tab_color));
            helper.getView(R.id.tv_doappeal).setBackgroundResource(R.drawable.txt_gray_line_round);
            dounloack = "已解封";
        }

        // The "" + prefix converts the id and remark to text, so a null remark shows as "null".
        helper.setText(R.id.tv_lockid, "" + item.getId())//封禁ID
                .setText(R.id.tv_lock_time, item.getAdd_time())//封禁时间
                .setText(R.id.tv_expire_time, item.getKill_expire_date())//解封到期时间
                .setText(R.id.tv_lock_reason, "" + item.getRemark())//封禁原因
                .setText(R.id.tv_appeal_reason, appeal_reason)//申诉原因
                .setText(R.id.tv_loack_state, item.getStatus_str())//封禁状态
                .setText(R.id.tv_unloack_money, item.getPrice())//解封费用
                .setText(R.id.tv_dounloack, dounloack)//解封状态
        ;


        helper.addOnClickListener(R.id.tv_doappeal)
                .addOnClickListener(R.id.tv_dounloack);

    }
}
