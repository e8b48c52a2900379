/*
 * Binds circle search results to rows that show the poster's avatar, name, time, HTML-formatted
 * content and an optional rounded image. No child click targets are registered, so the rows only
 * display data.
 */
package com.callenix.zuhaowan.ui.circle.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.bean.CircleSearchBean;

public class CricleSearchAdapter extends BaseQuickAdapter<CircleSearchBean, BaseViewHolder> {

    public CricleSearchAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    public void convert(BaseViewHolder helper, CircleSearchBean item) {
        // A uid of "0" uses the launcher icon for both fallback images, and others use the user
        // portrait. getUid() must not return null.
        if (item.getUid().equals("0")) {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_head), item.getAvatar(),
                    R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        } else {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_head), item.getAvatar(),
                    R.mipmap.portrait_user, R.mipmap.portrait_user);
        }
        // The content goes through Html.fromHtml, so markup in it is rendered as styling instead
        // of appearing as literal tags.
        helper.setText(R.id.tv_user_name, item.getUsername())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_content, Html.fromHtml(item.getContent()));

        // Only an is_image value of 1 loads and shows the rounded picture. Any other value sets
        // the view to GONE, so it takes no space in the row.
        if (item.getIs_image() == 1) {
            DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_cricle), item.getImage());
            helper.setVisible(R.id.iv_cricle, true);
        } else {
            helper.setGone(R.id.iv_cricle, false);
        }
    }

}
