/*
 * Binds each information-list entry to its title, view count, time and rounded cover image, plus
 * an optional circle-name label. The label is shown and registered for item-child clicks only when
 * the entry belongs to a circle, so the host can react to taps on it separately from taps on the
 * row.
 */
package com.callenix.zuhaowan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.InfoBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class InfoListAdapter extends BaseQuickAdapter<InfoBean.ListsBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public InfoListAdapter(int layoutResId, @Nullable List<InfoBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, InfoBean.ListsBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 983, new Class[]{BaseViewHolder.class, InfoBean.ListsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The view count follows a dot separator; for example, 120 becomes " · 120浏览".
        helper.setText(R.id.tv_info_title, item.informationTitle)
                .setText(R.id.tv_info_see, " · " + item.informationViews + "浏览")
                .setText(R.id.tv_info_time, item.informationTime);
        // A circleId of "0" means no circle and removes the label; a null circleId does not equal
        // "0", so it shows the label.
        if ("0".equals(item.circleId)) {
            helper.setGone(R.id.tv_circlename, false);
        } else {
            helper.setVisible(R.id.tv_circlename, true);
            helper.setText(R.id.tv_circlename, item.circleName);
            helper.addOnClickListener(R.id.tv_circlename);
        }
        // The cover loads with rounded corners, and the news background drawable is passed for
        // both extra image arguments.
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_info), item.informationImgpath, R.mipmap.ocuupation_news_bg, R.mipmap.ocuupation_news_bg);
    }
}
