/*
 * Binds each shared-account record into a row. It reads everything from the record's haoInfo: the
 * status text, the description, the optional game, zone and server labels, and the cover image.
 * Each empty label is collapsed. A tap on the comment area is registered as a child click.
 */
package com.callenix.zuhaowan.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ShareGoodsBean;

import java.util.List;

public class MyShareAccountAdapter extends BaseQuickAdapter<ShareGoodsBean,BaseViewHolder> {
    public MyShareAccountAdapter(int layoutResId, @Nullable List<ShareGoodsBean> data) {
        super(layoutResId, data);
    }

    /**
     * @return the RecyclerView this adapter is bound to
     */
    public RecyclerView getMyRecyclerView(){
        return getRecyclerView();
    }

    @Override
    public void convert(BaseViewHolder helper, ShareGoodsBean item) {
        // Every value comes from item.haoInfo, so it must be non-null for each record.
        helper.setText(R.id.tv_account_status,item.haoInfo.ztStr).setText(R.id.tv_account_pn, item.haoInfo.pn);
        if (!TextUtils.isEmpty(item.haoInfo.gameName)) {
            helper.setVisible(R.id.tv_game_name, true);
            helper.setText(R.id.tv_game_name, item.haoInfo.gameName);
        }else {
            helper.setGone(R.id.tv_game_name, false);
        }
        if (!TextUtils.isEmpty(item.haoInfo.zoneName)) {
            helper.setVisible(R.id.tv_game_zone, true);
            helper.setText(R.id.tv_game_zone,item.haoInfo.zoneName);
        }else {
            helper.setGone(R.id.tv_game_zone, false);
        }
        if (!TextUtils.isEmpty(item.haoInfo.serverName)) {
            helper.setVisible(R.id.tv_game_server, true);
            helper.setText(R.id.tv_game_server,item.haoInfo.serverName);
        }else {
            helper.setGone(R.id.tv_game_server, false);
        }
        DFImage.getInstance().display((ImageView)helper.getView(R.id.iv_account_image),item.haoInfo.imgurl,R.mipmap.ic_image_loading,  R.mipmap.ic_image_loading);
        // Registers the comment area as a child-click target for the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.leaseorder_item_commentrel);
    }
}
