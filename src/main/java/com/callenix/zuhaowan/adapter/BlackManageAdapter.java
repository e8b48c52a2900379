/*
 * Lists the users the current user has blacklisted, showing each account, the time of blacklisting
 * and the reason. The unblock button is registered so its taps reach the adapter's child-click
 * listener. Rows come from the list passed to the base adapter.
 */
package com.callenix.zuhaowan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.BlackListBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 我的黑名单adapter
 */
public class BlackManageAdapter extends BaseQuickAdapter<BlackListBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BlackManageAdapter(int layoutResId, @Nullable List<BlackListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BlackListBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 795,
                new Class[]{BaseViewHolder.class, BlackListBean.class}, void.class).isSupported) {
            return;
        }
        helper.setText(R.id.tv_userid, item.getBuserid_str())//用户账号
                .setText(R.id.tv_black_time, item.getT())//拉黑时间
                .setText(R.id.tv_black_reason, item.getRemark());//拉黑原因
        // Only the unblock button is registered; taps elsewhere on the row go through normal item
        // click handling.
        helper.addOnClickListener(R.id.tv_dounblack);
    }
}
