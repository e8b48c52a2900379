/*
 * Shows each game in the all-games list as a logo with corners rounded at radius 8 and its title,
 * using the fixed item_free_bottom_game layout and the list passed to the constructor.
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

public class FreeMainAllGameAdapter extends BaseQuickAdapter<FreeGameBean.AllEntity, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FreeMainAllGameAdapter(@Nullable List<FreeGameBean.AllEntity> data) {
        super(R.layout.item_free_bottom_game, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FreeGameBean.AllEntity item) {
        // When PatchProxy reports the call as supported, the row is left to the redirected code
        // and none of the binding below runs.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 915,
                new Class[]{BaseViewHolder.class, FreeGameBean.AllEntity.class}, void.class).isSupported) {
            return;
        }
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_game), item.getAppLogo(), 8);
        helper.setText(R.id.tv_game_name, item.getTitle());
    }
}
