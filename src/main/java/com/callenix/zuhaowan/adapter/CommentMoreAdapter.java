/*
 * Binds each comment to a row: time, order title, HTML content, a masked user name, a star rating
 * and an avatar with a fixed placeholder.
 */
package com.callenix.zuhaowan.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.MoreCommentBean;
import com.example.xlhratingbar_lib.XLHRatingBar;

import java.util.List;

public class CommentMoreAdapter extends BaseQuickAdapter<MoreCommentBean, BaseViewHolder> {

    private int ordertype;

    public CommentMoreAdapter(@LayoutRes int layoutResId, @Nullable List<MoreCommentBean> data, int ordertype) {
        super(layoutResId, data);
        this.ordertype = ordertype;

    }

    @Override
    public void convert(BaseViewHolder helper, MoreCommentBean item) {
        helper.setText(R.id.item_clist_time, item.getTime())
                .setText(R.id.item_clist_grade, item.getOrderTitle())
                .setText(R.id.item_clist_comment, Html.fromHtml(item.getContent()));
        // 用户名末三位以***遮挡
        if ("".equals(item.getSubUserid()) || TextUtils.isEmpty(item.getSubUserid())) {
            // The last three characters are swapped for "***", e.g. "player123" becomes
            // "player***". Math.max keeps the end index at or above 0, so names of three
            // characters or fewer show only "***". A non-empty sub user id is used in place of
            // puserid.
            helper.setText(R.id.item_clist_name, item.getPuserid().substring(0, Math.max(0, item.getPuserid().length() - 3)) + "***");
        } else {
            helper.setText(R.id.item_clist_name, item.getSubUserid().substring(0, Math.max(0, item.getSubUserid().length() - 3)) + "***");
        }
        XLHRatingBar ratingBar = helper.getView(R.id.ratingbar);
        // A score of 0 shows five stars. Any other score sets that many stars directly, and a
        // non-numeric score makes parseInt throw out of convert.
        if (Integer.parseInt(item.getScore()) == 0) {
            ratingBar.setCountSelected(5);
        } else {
            ratingBar.setCountSelected(Integer.parseInt(item.getScore()));
        }

        DFImage.getInstance().display((ImageView) helper.getView(R.id.item_clist_head), item.getUserImg(), R.mipmap.mydl_banner_bg, R.mipmap.mydl_banner_bg);
    }
}
