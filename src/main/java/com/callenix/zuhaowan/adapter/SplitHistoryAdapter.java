/*
 * Binds SplitHitoryBean records into rows of a BaseQuickAdapter, which starts with no data. A type
 * 1 record shows the participant and then one of two forms: a failure reason, start time and fail
 * icon, or a receive time, amount and success icon. A record of any other type shows the
 * initiator, receive time, amount and success icon. Every row registers tv_look for child clicks,
 * which are reported through the adapter's child-click listener.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.SplitHitoryBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SplitHistoryAdapter extends BaseQuickAdapter<SplitHitoryBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    public SplitHistoryAdapter(int layoutResId, Context context) {
        // Passing null starts the adapter empty; records are added later through the base class's
        // data methods.
        super(layoutResId, null);

        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, SplitHitoryBean item) {
        if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect, false, 1185, new Class[]{BaseViewHolder.class, SplitHitoryBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // The reason field is cleared first because rows are recycled. Only the failure branch
        // writes a reason, so without this a success row could show an earlier failure text.
        holder.setText(R.id.tv_fali, "");
        if (item.type == 1) {
            holder.setText(R.id.tv_people, "参与人：" + item.nickName);
            // Any status that contains the text fail counts as failed. Calling setGone with false
            // hides the amount, and the success branches show it again with true so that a reused
            // row gets it back.
            if (item.status.contains("fail")) {
                holder.setText(R.id.tv_fali, "失败原因：" + item.failReason);
                holder.setText(R.id.tv_time_type, "发起时间：");
                holder.setText(R.id.tv_time, item.hb_receive_time);
                holder.setGone(R.id.tv_money, false);
                ImageView imageView = holder.getView(R.id.tv_image_state);
                imageView.setImageResource(R.mipmap.icon_split_his_fail);

            } else {
                holder.setText(R.id.tv_time_type, "领取时间：");
                holder.setText(R.id.tv_time, item.hb_receive_time);
                holder.setText(R.id.tv_money, item.hb_amount);
                holder.setGone(R.id.tv_money, true);
                ImageView imageView = holder.getView(R.id.tv_image_state);
                imageView.setImageResource(R.mipmap.icon_split_his_succ);
            }
        } else {
            holder.setText(R.id.tv_time_type, "领取时间：");
            holder.setText(R.id.tv_time, item.hb_receive_time);
            holder.setText(R.id.tv_people, "发起人：" + item.nickName);
            holder.setText(R.id.tv_money, item.hb_amount);
            holder.setGone(R.id.tv_money, true);
            ImageView imageView = holder.getView(R.id.tv_image_state);
            imageView.setImageResource(R.mipmap.icon_split_his_succ);
        }

        holder.addOnClickListener(R.id.tv_look);
    }
}
