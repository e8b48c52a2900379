/*
 * Binds rental reviews into rows showing the buyer id, review text fields, a seller reply, a star
 * rating from buyerRF and a circular avatar. The seller reply view is hidden when the reply is
 * empty.
 */
package com.callenix.zuhaowan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.RentAppraiseBean;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class RentAppraiseAdapter extends BaseQuickAdapter<RentAppraiseBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RentAppraiseAdapter(int layoutResId, @Nullable List<RentAppraiseBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RentAppraiseBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1083, new Class[]{BaseViewHolder.class, RentAppraiseBean.class}, void.class).isSupported) {
            return;
        }
        helper.setText(R.id.tv_appraise_buyer_userid, item.buyerUserid)
                .setText(R.id.tv_appraise_buyer_r_t, item.buyerRT)
                .setText(R.id.tv_appraise_buyer_r_n, item.buyerRN)
                .setText(R.id.tv_appraise_saler_r_n, item.salerRN);
        // Read from the row on every bind and set to the item's count, so recycled rows never keep
        // stale stars.
        final XLHRatingBar mRatingbar = helper.getView(R.id.ratingbar_appraise);

        mRatingbar.setCountSelected(item.buyerRF);
        // portrait_user is passed for both drawable arguments, so a missing avatar shows the
        // default portrait.
        DFImage.getInstance().displayCircleImg((ImageView) helper.getView(R.id.iv_user_avatar), item.buyer_head_img, R.mipmap.portrait_user, R.mipmap.portrait_user);
        // BaseViewHolder.setGone takes a visible flag: false makes the view GONE and true makes it
        // VISIBLE. A null or empty reply hides the row, and both branches are written so recycled
        // rows are reset.
        if (item.salerRN == null || item.salerRN.isEmpty()) {
            helper.setGone(R.id.tv_appraise_saler_r_n, false);
        } else {
            helper.setGone(R.id.tv_appraise_saler_r_n, true);
        }
    }
}
