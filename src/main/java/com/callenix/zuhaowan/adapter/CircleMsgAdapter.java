/*
 * Fills one list row per circle message entry; the adapter calls convert for each visible item.
 * The row shows the sender's avatar, name, time and HTML reply, then a preview of the related post
 * and an optional quoted review underneath. Each visibility and background choice is set for both
 * outcomes of its check, so a recycled row never keeps the state of the item it showed before.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.CirMsgBean;

import java.util.List;

public class CircleMsgAdapter extends BaseQuickAdapter<CirMsgBean.ListEntity, BaseViewHolder> {
    private Context context;

    public CircleMsgAdapter(int layoutResId, @Nullable List<CirMsgBean.ListEntity> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, CirMsgBean.ListEntity item) {
        // A null reply becomes empty text so that the contains() check and Html.fromHtml below
        // always get a string.
        String reply = item.getReply() == null ? "" : item.getReply();
        // A sender id of "0" uses the launcher icon as its placeholder and error image. Any other
        // sender gets the generic portrait.
        if (item.getFromUid().equals("0")) {
            DFImage.getInstance().display((ImageView) holder.getView(R.id.iv_head), item.getFromAvatar(), R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        } else {
            DFImage.getInstance().display((ImageView) holder.getView(R.id.iv_head), item.getFromAvatar(), R.mipmap.portrait_user, R.mipmap.portrait_user);
        }
        holder.setText(R.id.tv_user_name, item.getFromUsername())
                .setText(R.id.tv_time, item.getAddTime())
                .setText(R.id.tv_content, Html.fromHtml(reply));
        // A reply containing the "comment has been deleted" text hides the ig_zaned view and gets
        // a dashed background. The else branch sets the background back to white, because a reused
        // row may still carry the dashed one.
        if (reply.contains("评论已被删除")) {
            holder.getView(R.id.ig_zaned).setVisibility(View.GONE);
            holder.getView(R.id.tv_content).setBackgroundResource(R.drawable.dash_newgame_line);
        } else {
            holder.getView(R.id.tv_content).setBackgroundColor(Color.WHITE);
            // Only content types 21, 22 and 23 show ig_zaned. Every other value hides it.
            if (item.getContentType() == 21 || item.getContentType() == 22 || item.getContentType() == 23) {
                holder.getView(R.id.ig_zaned).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ig_zaned).setVisibility(View.GONE);
            }
        }

        //帖子或者评论的图片或者内容
        if (item.getIsImage() == 1) {//是否是图片1:图片0:文字
            // For a deleted image post the frame stays visible, but the thumbnail is swapped for a
            // text notice saying the post was deleted.
            if (item.getNoteStatus() == 0) {//status 1：正常0:被删除
                holder.getView(R.id.fl_cricle).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_cricle).setVisibility(View.GONE);
                holder.getView(R.id.tv_cricle).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_cricle, "此贴已被删除");
            } else {
                DFImage.getInstance().displayRoundImg((ImageView) holder.getView(R.id.iv_cricle), item.getImage());
                holder.getView(R.id.fl_cricle).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_cricle).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_cricle).setVisibility(View.GONE);
            }
        } else {
            if (TextUtils.isEmpty(item.getImage())) {
                holder.getView(R.id.fl_cricle).setVisibility(View.GONE);
                holder.getView(R.id.iv_cricle).setVisibility(View.GONE);
                holder.getView(R.id.tv_cricle).setVisibility(View.GONE);
            } else {
                if (item.getNoteStatus() == 0) {//status 1：正常0:被删除
                    holder.getView(R.id.fl_cricle).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_cricle).setVisibility(View.GONE);
                    holder.getView(R.id.tv_cricle).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_cricle, "此贴已被删除");
                } else {
                    holder.getView(R.id.fl_cricle).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_cricle).setVisibility(View.GONE);
                    holder.getView(R.id.tv_cricle).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_cricle, item.getImage());
                }
            }
        }
        // With no review, the quoted block is hidden and its inner views are left as they are.
        if (TextUtils.isEmpty(item.getReview())) {
            holder.getView(R.id.ll_reviewll).setVisibility(View.GONE);
        } else {
            // A non-numeric type makes parseInt throw out of convert. Type 10 shows only the
            // review text. Other types prefix it with "@" and the username, e.g. "@alice".
            if (Integer.parseInt(item.getType()) == 10) {
                holder.getView(R.id.ll_reviewll).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_myname).setVisibility(View.GONE);
                holder.setText(R.id.tv_mycontent, item.getReview());
            } else {
                holder.getView(R.id.ll_reviewll).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_myname).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_myname, "@" + item.getUsername()).setText(R.id.tv_mycontent, item.getReview());
            }
        }
    }
}
