/*
 * Binds each MineFunBean to a list row: the name, a top icon, an unread-count badge, and a red dot
 * for two renewal entries. BaseQuickAdapter calls convert once per row. Rows are recycled, so each
 * branch sets visibility explicitly to keep a previous item's badge or dot from showing on the
 * wrong row.
 */
package com.callenix.zuhaowan.ui.mine.fragment;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.widget.BadgeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Description:功能项适配器
 */
public class MineFunAdapter extends BaseQuickAdapter<MineFunBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MineFunAdapter(int layoutResId, @Nullable List<MineFunBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MineFunBean item) {
        // When the proxy reports isSupported, nothing in the row is bound.
        if (PatchProxy.proxy(new Object[]{helper, item},this, changeQuickRedirect,false,6953,new Class[]{BaseViewHolder.class, MineFunBean.class},Void.TYPE).isSupported){

        }else {
            helper.setText(R.id.tv_fun_name, item.name);
            BadgeView badgeView = (BadgeView) helper.getView(R.id.tv_sys_msg_num);
            // This text is overwritten below whenever the badge is shown.
            badgeView.setText(item.msgcount + "");

            // Counts above 99 are capped, so 150 shows "99+" and 5 shows "5"; zero or a negative
            // count hides the badge.
            if (item.msgcount > 0) {
                if (item.msgcount>99){
                    badgeView.setText("99+");
                }else {
                    badgeView.setText(item.msgcount + "");
                }
                badgeView.setVisibility(View.VISIBLE);
            } else {
                badgeView.setVisibility(View.GONE);
            }
            TextView textView = (TextView)helper.getView(R.id.tv_fun_name);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, item.icon_id, 0, 0);
            // The red dot view may be absent from the layout, so it is null-checked. It shows only
            // for the two renewal names when sign is true and is hidden for every other row.
            View redDotView = helper.getView(R.id.view_red_dot);
            //续费处理
            if (redDotView != null&&("商户续费".equals(item.name) || "分销商续费".equals(item.name))) {
                if (item.sign) {
                    redDotView.setVisibility(View.VISIBLE);
                } else {
                    redDotView.setVisibility(View.GONE);
                }
            } else if (redDotView != null) {
                redDotView.setVisibility(View.GONE);
            }
        }

    }

}
