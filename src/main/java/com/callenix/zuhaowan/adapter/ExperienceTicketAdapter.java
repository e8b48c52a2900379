/*
 * Renders experience-ticket rows whose look depends on one status string shared by the whole list
 * and passed to the constructor. Each row shows the validity period as recetime-outtime, a rounded
 * status image, and a go-to-list button that is visible only for the "useable" status.
 */
package com.callenix.zuhaowan.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ExperienceTicketBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExperienceTicketAdapter extends BaseQuickAdapter<ExperienceTicketBean.ListBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String type = "";//useable可使用，used已使用，expire已过期

    public ExperienceTicketAdapter(String type) {
        // The adapter starts with null data, so rows have to be supplied later through the base
        // adapter's data methods.
        super(R.layout.item_experience_ticket, null);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, ExperienceTicketBean.ListBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 908,
                new Class[]{BaseViewHolder.class, ExperienceTicketBean.ListBean.class}, void.class).isSupported) {
            return;
        }
        helper.setText(R.id.tv_packet_endtime, item.recetime + "-" + item.outtime);
        // The child click is registered on every row regardless of status; the visibility set
        // below decides whether the button can be seen.
        helper.addOnClickListener(R.id.tv_goto_free_list);
        // A type other than the three cases sets neither the button nor the status image, so a
        // recycled view keeps whatever it last showed.
        switch (type) {
            case "useable":
                helper.setVisible(R.id.tv_goto_free_list, true);
                DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_status), R.mipmap.bg_ticket_enable);
                break;
            case "used":
                helper.setVisible(R.id.tv_goto_free_list, false);
                DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_status), R.mipmap.bg_ticket_used);
                break;
            case "expire":
                helper.setVisible(R.id.tv_goto_free_list, false);
                DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_status), R.mipmap.bg_ticket_expire);
                break;
        }

    }
}
