/*
 * Binds one game-role entry to each row of a BaseQuickAdapter list. The library calls convert for
 * each row, and convert fills the role name, occupation and level, shows or hides the title, and
 * loads the role picture through DFImage. The list passed to the constructor is held by the base
 * class.
 */
package com.callenix.zuhaowan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.AccountDetailNewBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 游戏角色详情adapter
 */
public class AccountRoleInfoAdapter extends BaseQuickAdapter<AccountDetailNewBean.DnfRoleListBean, BaseViewHolder> {
    /**
     * Patch redirect slot that PatchProxy checks at the start of convert; while it holds no patch,
     * convert runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AccountRoleInfoAdapter(int layoutResId, @Nullable List<AccountDetailNewBean.DnfRoleListBean> data) {
        super(layoutResId, data);

    }

    @Override
    public void convert(BaseViewHolder helper, AccountDetailNewBean.DnfRoleListBean item) {
        // When the proxy reports the call as supported, a patch has already handled this row, so
        // the body is skipped.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 789,
                new Class[]{BaseViewHolder.class, AccountDetailNewBean.DnfRoleListBean.class}, void.class).isSupported) {
            return;
        }
        helper.setText(R.id.tv_role_name,item.getRole_name())//角色名字
                .setText(R.id.tv_role_zhiye,"职业："+item.getOccupation_name())//角色职业名称
                .setText(R.id.tv_role_leven,item.getLevel()+"级");//角色等级
        TextView textView=helper.getView(R.id.tv_title);
        // A null or empty title hides the view with GONE, so a recycled row never keeps the
        // previous role's title.
        if(!TextUtils.isEmpty(item.getTitle())){
            //头衔
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getTitle());
        }else{
            textView.setVisibility(View.GONE);
        }
        //角色图片
        ImageView iv_role=helper.getView(R.id.item_roleimg);
        DFImage.getInstance().display(iv_role, item.getCapture());

    }
}
