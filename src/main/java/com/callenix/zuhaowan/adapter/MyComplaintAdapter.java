/*
 * Binds complaint rows with the product title, an order number, a time, a status text and an
 * image. Optional game and role fields are each shown only when not empty. tsDealType picks
 * between the platform-handled panel (1) and the seller-handled panels (2). platInvolve then
 * decides whether the platform-involvement remark row appears. The same Robust redirect check
 * guards convert.
 */
package com.callenix.zuhaowan.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ComplainBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MyComplaintAdapter extends BaseQuickAdapter<ComplainBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MyComplaintAdapter(int layoutResId, @Nullable List<ComplainBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ComplainBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1030, new Class[]{BaseViewHolder.class, ComplainBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // setGone with false removes the view from layout entirely, while setVisible with false
        // only makes it invisible; ll_dispose is always removed for complaint rows.
        helper.setText(R.id.tv_rent_introduce, item.getPn())
                .setText(R.id.leaseorder_item_ordernum, "订单号:" + item.getDid())
                .setText(R.id.tv_complain_time, item.getT())
                .setVisible(R.id.leaseorder_item_ordertype,true)
                .setGone(R.id.ll_dispose,false);
        // Each optional field is shown with its text when present and removed otherwise, so empty
        // values take no space.
        if(!TextUtils.isEmpty(item.getJsm())) {
            helper.setVisible(R.id.tv_home_deal,true);
            helper.setText(R.id.tv_home_deal,"角色名："+item.getJsm());
        }
        else helper.setGone(R.id.tv_home_deal,false);

        if(!TextUtils.isEmpty(item.getGameName())) {
            helper.setVisible(R.id.rent_item_gamename,true);
            helper.setText(R.id.rent_item_gamename,item.getGameName());
        }
        else helper.setGone(R.id.rent_item_gamename,false);

        if(!TextUtils.isEmpty(item.getGameZoneName())) {
            helper.setVisible(R.id.rent_item_gamequ,true);
            helper.setText(R.id.rent_item_gamequ,item.getGameZoneName());
        }
        else helper.setGone(R.id.rent_item_gamequ,false);

        if(!TextUtils.isEmpty(item.getGameServerName())) {
            helper.setVisible(R.id.rent_item_gameservice,true);
            helper.setText(R.id.rent_item_gameservice,item.getGameServerName());
        }
        else helper.setGone(R.id.rent_item_gameservice,false);
        //订单状态
        helper.setText(R.id.leaseorder_item_ordertype, item.status_txt);
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_home_list),
                item.getImgurl(), R.mipmap.ic_image_loading, R.mipmap.ic_image_loading);
        // Type 1 shows only the platform result from getZtMap, and type 2 shows the seller and
        // buyer rows with the seller status; other values change none of these panels.
        if (item.getTsDealType() == 1) {//平台已处理
            helper.setGone(R.id.ll_seller_deal, false)
                    .setGone(R.id.ll_buyer_deal_status, false)
                    .setGone(R.id.ll_plat_involve_remark, false)
                    .setVisible(R.id.ll_platform_deal,true)
                    .setText(R.id.tv_platform_deal, item.getZtMap());

        }else if(item.getTsDealType() == 2){//商家已处理
            helper.setVisible(R.id.ll_seller_deal, true)
                    .setVisible(R.id.ll_buyer_deal_status, true)
                    .setGone(R.id.ll_platform_deal, false)
                    .setText(R.id.tv_seller_deal, item.getSellerDealStatus());
        }
        // The buyer status text is set for every type, though its row is only shown in the type 2
        // branch.
        helper.setText(R.id.tv_buyer_deal_status, item.getBuyerDealStatus());
        // Runs after the tsDealType branch, so for platInvolve 0 or 1 it has the last word on the
        // remark row.
        if (item.getPlatInvolve() == 0){
            helper.setGone(R.id.ll_plat_involve_remark, false);
        }else if (item.getPlatInvolve() == 1){
            helper.setVisible(R.id.ll_plat_involve_remark, true)
                    .setText(R.id.tv_plat_involve_remark, item.getPlatInvolveRemark());
        }
    }
}
