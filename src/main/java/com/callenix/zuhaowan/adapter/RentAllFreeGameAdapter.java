/*
 * Binds free game entries into rows showing each game's app logo as a circular image and its
 * title.
 */
package com.callenix.zuhaowan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.FreeGameBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class RentAllFreeGameAdapter extends BaseQuickAdapter<FreeGameBean.AllEntity, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RentAllFreeGameAdapter(int layoutResId, @Nullable List<FreeGameBean.AllEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FreeGameBean.AllEntity item) {
        // Robust hook: if an installed patch supports convert, the patch handles the binding and
        // the rest of the body is skipped.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1082, new Class[]{BaseViewHolder.class, FreeGameBean.AllEntity.class}, void.class).isSupported) {
            return;
        }
        // Uses the two-argument displayCircleImg form, so no placeholder drawables are passed
        // here, unlike the other rows that load images.
        DFImage.getInstance().displayCircleImg((ImageView) helper.getView(R.id.iv_circle_pic), item.getAppLogo());
        helper.setText(R.id.tv_circle_name, item.getTitle());
    }
}
