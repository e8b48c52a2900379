/*
 * Binds each comment under a circle post: nickname, time, HTML-rendered content and like count, an
 * optional quoted comment, a like icon, and an avatar. The like icon depends on whether the
 * current user has liked the comment. Five child views are registered so their taps reach the
 * adapter's child-click listener. The base adapter starts empty, and the Context given at
 * construction is kept in a field.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.CirCommentsBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 租号发现圈帖子详情adapter
 */
public class CirCommentAdapter extends BaseQuickAdapter<CirCommentsBean.ListsEntity, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    public CirCommentAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, CirCommentsBean.ListsEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 802,
                new Class[]{BaseViewHolder.class, CirCommentsBean.ListsEntity.class}, void.class).isSupported) {
            return;
        }
        // Content goes through Html.fromHtml, so markup in it shows as styled text; the like count
        // is turned into text the same way.
        helper.setText(R.id.detail_name, item.getNickName())//用户昵称
                .setText(R.id.detail_time, item.getAddTimeTxt())//评论时间
                .setText(R.id.detail_comdetail, Html.fromHtml(item.getContent()))//评论内容
                .setText(R.id.detail_dznum, Html.fromHtml(item.getPraiseNum() + ""));//赞数量
        // A quoted comment shows as nickname:content; without one the line is GONE, so recycled
        // rows drop it.
        if (item.getAt() != null) {
            helper.getView(R.id.detail_secondcom).setVisibility(View.VISIBLE);
            helper.setText(R.id.detail_secondcom, item.getAt().getNickName() + ":" + item.getAt().getContent());
        } else {
            helper.getView(R.id.detail_secondcom).setVisibility(View.GONE);
        }
        // isPraise 1 selects the liked icon, and any other value shows the unliked one.
        if (item.getIsPraise() == 1) {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.detail_dzimg), R.mipmap.circle_zaned);
        } else {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.detail_dzimg), R.mipmap.postdetail_dz);
        }
        // A uid equal to the string 0 gets the launcher icon for both extra image arguments, and
        // any other uid gets the user portrait.
        if (item.getUid().equals("0")) {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_avatar),
                    item.getAvatar(), R.mipmap.ic_launcher,R.mipmap.ic_launcher);
        } else {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_avatar),
                    item.getAvatar(), R.mipmap.portrait_user,R.mipmap.portrait_user);
        }
        //增加点击监听事件
        helper.addOnClickListener(R.id.detail_secondcom);
        helper.addOnClickListener(R.id.detail_comdetail);
        helper.addOnClickListener(R.id.detail_dzimg);
        helper.addOnClickListener(R.id.iv_avatar);
        helper.addOnClickListener(R.id.detail_name);
    }
}
