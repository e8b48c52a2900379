/*
 * Binds system message entries into rows that show the receive time, title, a shortened body, and
 * a dot for unread messages. Before that, convert lets a loaded Robust patch take over.
 */
package com.callenix.zuhaowan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.SystemMsgBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgBean.ListBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SystemMsgAdapter(int layoutResId, @Nullable List<SystemMsgBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SystemMsgBean.ListBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1186, new Class[]{BaseViewHolder.class, SystemMsgBean.ListBean.class}, Void.TYPE).isSupported) {
            return;
        }

        String intro = item.getIntro();
        // Intros of 34 characters or more are cut to their first 33, trimmed, and given an
        // ellipsis. For example, a 40-character intro shows at most 33 characters plus …, while a
        // 33-character intro shows in full.
        if (intro.length() >= 34) {
            intro = intro.substring(0, 33).trim() + "…";
        }

        helper.setText(R.id.tv_news_time, item.getReceive_time())
                .setText(R.id.tv_news_title, item.getTitle())
                .setText(R.id.tv_news_body, intro);

        // An is_read value of 0 marks the message unread. In every other case the dot is hidden
        // explicitly so that a recycled row does not keep it.
        if (item.getIs_read() == 0) {
            helper.setVisible(R.id.iv_news_point, true);
            helper.setImageResource(R.id.iv_news_point, R.mipmap.ic_system_new);
        } else {
            helper.setVisible(R.id.iv_news_point, false);
        }
    }
}
