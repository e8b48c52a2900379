/*
 * Binds follower rows: the display name falls back to the user id when the nickname is empty, the
 * avatar uses a default portrait, and followRelation 0, 1 or 2 leaves exactly one of three follow
 * buttons visible. Clicks on the three buttons go to the adapter's child-click listener, and the
 * same Robust redirect check guards convert.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.FansBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyCirFansAdapter extends BaseQuickAdapter<FansBean.ListsEntity,BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    public MyCirFansAdapter(int layoutResId, Context context) {
        // Starts with no data list; rows are supplied later through the adapter's data methods.
        super(layoutResId, null);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, FansBean.ListsEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1029, new Class[]{BaseViewHolder.class, FansBean.ListsEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if(item.getNickName()!=null && !TextUtils.isEmpty(item.getNickName())) helper.setText(R.id.item_cirfans_name, item.getNickName());
        else helper.setText(R.id.item_cirfans_name, item.getUserid());
        DFImage.getInstance().display((ImageView) helper.getView(R.id.item_cirfans_head),
                item.getUserAvatar(),R.mipmap.portrait_user,R.mipmap.portrait_user);
        // Each branch sets all three buttons, so a recycled row cannot show a button left over
        // from a different relation.
        if (item.getFollowRelation() == 0){//单向关注
            helper.getView(R.id.btn_add_followed).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_followed).setVisibility(View.GONE);
            helper.getView(R.id.btn_eachother_followed).setVisibility(View.GONE);
        }else if(item.getFollowRelation() == 1) {//已关注
            helper.getView(R.id.btn_add_followed).setVisibility(View.GONE);
            helper.getView(R.id.btn_followed).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_eachother_followed).setVisibility(View.GONE);
        }else if(item.getFollowRelation() == 2) {//相互关注
            helper.getView(R.id.btn_add_followed).setVisibility(View.GONE);
            helper.getView(R.id.btn_followed).setVisibility(View.GONE);
            helper.getView(R.id.btn_eachother_followed).setVisibility(View.VISIBLE);
        }
        // All three buttons are registered whatever the relation, because only visible ones can be
        // tapped.
        helper.addOnClickListener(R.id.btn_add_followed);
        helper.addOnClickListener(R.id.btn_followed);
        helper.addOnClickListener(R.id.btn_eachother_followed);
    }
}
