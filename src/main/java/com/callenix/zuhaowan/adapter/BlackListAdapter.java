/*
 * Shows a ranked blacklist. Each row holds a 1-based rank, how many times the user was
 * blacklisted, a merchant tag, the account, the reason, and a toggle button. The button's text,
 * colour and background show whether the current user has also blacklisted that person. The
 * Context given at construction supplies the colours, and taps on the button are registered as
 * child clicks for the adapter's listener.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.BlackListBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 黑名单列表
 */
public class BlackListAdapter extends BaseQuickAdapter<BlackListBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    public BlackListAdapter(int layoutResId, @Nullable List<BlackListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, BlackListBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 794,
                new Class[]{BaseViewHolder.class, BlackListBean.class}, void.class).isSupported) {
            return;
        }
        String userdj = "";
        // Only userdj 1 gives the merchant tag; any other value leaves the text empty, so a
        // recycled row loses an earlier tag.
        if (item.getUserdj() == 1) {
            userdj = "【商户】";
        }
        String remark = "";
        // A remark that is null, empty or the literal text null shows as 无; any other remark is
        // used as is.
        if (TextUtils.isEmpty(item.getRemark()) || "null".equals(item.getRemark())) {
            remark = "无";
        } else {
            remark += item.getRemark();
        }
        String isblack = "";
        // Both branches set text colour and background together, so a recycled row never mixes the
        // styles of the two states.
        if (item.getIn_my_black_list() == 1) {
            isblack = "已拉黑";
            ((TextView) helper.getView(R.id.tv_doblack)).setTextColor(context.getResources().getColor(R.color.txt_tab_color));
            helper.getView(R.id.tv_doblack).setBackgroundResource(R.drawable.txt_gray_line_round);
        } else {
            isblack = "我也要拉黑";
            ((TextView) helper.getView(R.id.tv_doblack)).setTextColor(context.getResources().getColor(R.color.bg_orange_text));
            helper.getView(R.id.tv_doblack).setBackgroundResource(R.drawable.txt_orange_line_round);
        }
        // The rank is the holder position plus one, so the first row reads 1.
        helper.setText(R.id.tv_ranking, "" + (helper.getPosition() + 1))//序号
                .setText(R.id.tv_black_num, item.getNum() + "次")//被拉黑的次数
                .setText(R.id.tv_user_shang, userdj)//用户是否为商户
                .setText(R.id.tv_user_id, item.getBuserid_str())//用户账号
                .setText(R.id.tv_black_reason, remark)//黑名单原因
                .setText(R.id.tv_doblack, isblack);//拉黑按钮
        // Registers the button as a child view, so its taps reach the adapter's child-click
        // listener rather than the row click.
        helper.addOnClickListener(R.id.tv_doblack);
    }
}
