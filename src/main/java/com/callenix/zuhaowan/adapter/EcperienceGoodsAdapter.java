/*
 * Renders shared account goods rows from the nested haoInfo of each ShareGoodsBean. The id,
 * status, title and server text are written first. The game, zone and server labels are then shown
 * or removed depending on whether their text is empty, and the account image is loaded with a
 * loading placeholder.
 */
package com.callenix.zuhaowan.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ShareGoodsBean;

import java.util.List;

public class EcperienceGoodsAdapter extends BaseQuickAdapter<ShareGoodsBean, BaseViewHolder> {
    public EcperienceGoodsAdapter(int layoutType,
                                  @Nullable List<ShareGoodsBean> data) {
        super(layoutType, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ShareGoodsBean item) {
        helper.setText(R.id.tv_account_id, "编号: " + item.haoInfo.id)
                .setText(R.id.tv_account_status, item.haoInfo.ztStr)
                .setText(R.id.tv_account_pn, item.haoInfo.pn)
                .setText(R.id.tv_game_server, item.haoInfo.serverName);
        // Each optional label is made visible again when it has text, because a recycled row may
        // still have it set to GONE from an earlier empty item. setGone with false takes the label
        // out of the layout so that its neighbours close up.
        if (!TextUtils.isEmpty(item.haoInfo.gameName)) {
            helper.setVisible(R.id.tv_game_name, true);
            helper.setText(R.id.tv_game_name, item.haoInfo.gameName);
        } else {
            helper.setGone(R.id.tv_game_name, false);
        }
        if (!TextUtils.isEmpty(item.haoInfo.zoneName)) {
            helper.setVisible(R.id.tv_game_zone, true);
            helper.setText(R.id.tv_game_zone, item.haoInfo.zoneName);
        } else {
            helper.setGone(R.id.tv_game_zone, false);
        }
        if (!TextUtils.isEmpty(item.haoInfo.serverName)) {
            helper.setVisible(R.id.tv_game_server, true);
            helper.setText(R.id.tv_game_server, item.haoInfo.serverName);
        } else {
            helper.setGone(R.id.tv_game_server, false);
        }

        // The same loading drawable serves as both the placeholder and the error image.
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_account_image),
                item.haoInfo.imgurl, R.mipmap.ic_image_loading,
                R.mipmap.ic_image_loading);
        // The evaluate button is registered on every row, so the host's item-child click listener
        // receives its taps whatever the account status.
        helper.addOnClickListener(R.id.leaseorder_item_pjbtn);
    }
}
