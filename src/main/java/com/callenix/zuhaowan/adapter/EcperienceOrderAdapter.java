/*
 * Binds order detail rows from OrderDetailBean. It sets the text fields, hides the game, zone and
 * server labels when they are empty, and shows an offline-time row according to the offline code.
 * It also picks a platform icon from yx, loads the cover image, and handles an evaluate button
 * that is clickable for completed orders but kept visible only for completed orders not yet rated.
 */
package com.callenix.zuhaowan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.OrderDetailBean;

import java.util.List;

public class EcperienceOrderAdapter extends BaseQuickAdapter<OrderDetailBean, BaseViewHolder> {
    public EcperienceOrderAdapter(int layoutType,
                                  @Nullable List<OrderDetailBean> data) {
        super(layoutType, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderDetailBean item) {
        helper.setText(R.id.tv_rent_introduce, item.pn)
                .setText(R.id.tv_account_jsm, "角色名：" + item.jsm)
                .setText(R.id.leaseorder_item_ordernum, "订单号: " + item.id)
                .setText(R.id.leaseorder_item_ordertype, item.statusMap)
                .setText(R.id.leaseorder_item_goodsnum, "货架ID: " + item.actId)
                .setText(R.id.leaseorder_item_time, item.stimer + "—" + item.etimer);


        // Visibility is set in both directions on every bind because rows are recycled. An empty
        // name removes the label with GONE.
        if (!TextUtils.isEmpty(item.gameName)) {
            helper.setVisible(R.id.rent_item_gamename, true);
            helper.setText(R.id.rent_item_gamename, item.gameName);
        } else {
            helper.setGone(R.id.rent_item_gamename, false);
        }
        if (!TextUtils.isEmpty(item.gameZoneName)) {
            helper.setVisible(R.id.rent_item_gamequ, true);
            helper.setText(R.id.rent_item_gamequ, item.gameZoneName);
        } else {
            helper.setGone(R.id.rent_item_gamequ, false);
        }
        if (!TextUtils.isEmpty(item.gameServerName)) {
            helper.setVisible(R.id.rent_item_gameservice, true);
            helper.setText(R.id.rent_item_gameservice, item.gameServerName);
        } else {
            helper.setGone(R.id.rent_item_gameservice, false);
        }


        // offline arrives as a string. Only a parsed value of 2 shows the offline-time row, and
        // any value that fails to parse, null included, is caught and hides the row.
        try {
            if (Integer.parseInt(item.offline) == 2) {
                helper.getView(R.id.ll_time_xiax).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_time_xiax).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.getView(R.id.ll_time_xiax).setVisibility(View.GONE);
        }
        // The child click on the evaluate button is registered only for completed orders. The
        // visibility set here is replaced by the check at the end of convert.
        if (item.orderStatus == Constant.ORDER_STATUS_COMPLETE) {
            helper.getView(R.id.btn_gotoevaluate).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.btn_gotoevaluate);
        } else {
            helper.getView(R.id.btn_gotoevaluate).setVisibility(View.INVISIBLE);
        }
        // yx must be non-null because equals is called on it. "android" or "ios" selects the
        // matching bundled icon, and any other value removes the icon view.
        if (item.yx.equals("android")) {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
            DFImage.getInstance().display((ImageView) helper.getView(R.id.rent_item_gametype), R.mipmap.game_android);
        } else if (item.yx.equals("ios")) {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
            DFImage.getInstance().display((ImageView) helper.getView(R.id.rent_item_gametype), R.mipmap.game_ios);
        } else {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
        }
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_home_list),
                item.imgurl, R.mipmap.ic_image_loading,
                R.mipmap.ic_image_loading);
        // Sets the final visibility of the evaluate button: it is shown only when the order is
        // complete and pj is 0. For example, a completed order with pj 1 gets GONE.
        if (item.orderStatus == Constant.ORDER_STATUS_COMPLETE && item.pj == 0) {
            helper.setVisible(R.id.btn_gotoevaluate, true);
        } else {
            helper.setGone(R.id.btn_gotoevaluate, false);
        }
    }
}
