/*
 * Binds each NoticeBean into a notice row of the layout given to the constructor, showing the
 * title, the date and the content. The date is the part of the time value before its single space.
 */
package com.callenix.zuhaowan.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoticeListAdapter(int layoutResId, @Nullable List<NoticeBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NoticeBean item) {
        // A supported PatchProxy result skips all the binding below.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1049,
                new Class[]{BaseViewHolder.class, NoticeBean.class}, void.class).isSupported) {
            return;
        }
        helper.setText(R.id.tv_notice_title, item.getPn());
        // For a value with exactly one space, such as "day time", only "day" is shown. A value
        // with no space, with more than one space, or that is empty or null leaves the time blank.
        String t=item.getT();
        // 只显示日期部分
        if (!TextUtils.isEmpty(t)){
            String[] times=t.split(" ");
            if (times.length==2){
                helper.setText(R.id.tv_time, times[0]);
            }else {
                helper.setText(R.id.tv_time,"");

            }
        }else {
            helper.setText(R.id.tv_time,"");

        }
        helper.setText(R.id.tv_content, item.getContnet());
    }

}
