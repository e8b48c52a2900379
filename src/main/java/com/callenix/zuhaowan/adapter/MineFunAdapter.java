/*
 * Binds entries of a function menu: a name with its icon drawn above the text, a message-count
 * badge capped at "99+", and a red dot that only two entries, matched by exact name, can show.
 */
package com.callenix.zuhaowan.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.MineFunBean;
import com.callenix.zuhaowan.widget.BadgeView;

import java.util.List;

public class MineFunAdapter extends BaseQuickAdapter<MineFunBean, BaseViewHolder> {

    public MineFunAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MineFunBean item) {
        helper.setText(R.id.tv_fun_name, item.name);
        BadgeView badgeView = helper.getView(R.id.tv_sys_msg_num);
        badgeView.setText(item.msgcount + "");
        // msgcount 150 shows "99+", 5 shows "5", and zero or a negative count hides the badge.
        if (item.msgcount > 0) {
            if (item.msgcount > 99) {
                badgeView.setText("99+");
            } else {
                badgeView.setText(item.msgcount + "");
            }
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }
        ((TextView)helper.getView(R.id.tv_fun_name)).setCompoundDrawablesWithIntrinsicBounds(0, item.icon_id, 0, 0);

        View view = helper.getView(R.id.view_red_dot);
        // getView returns null when the row's layout has no view_red_dot, hence the check; only
        // the two named entries follow sign, and every other row hides the dot.
        if(view!=null&&("商户续费".equals(item.name)||"分销商续费".equals(item.name))){
                if(item.sign){
                    view.setVisibility(View.VISIBLE);
                }else{
                    view.setVisibility(View.GONE);
                }
        }else if (view!=null){
            view.setVisibility(View.GONE);
        }
    }
}
