/*
 * Binds insurance rows: product and game fields, the role name, and an order number, shelf and
 * time with text prefixes, plus a status, the paid amount in yuan and an image. The remark button
 * is shown and forwarded to the child-click listener only when the remark is not empty. The same
 * Robust redirect check guards convert.
 */
package com.callenix.zuhaowan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.InsuranceBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MyInsuranceAdapter extends BaseQuickAdapter<InsuranceBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MyInsuranceAdapter(int layoutResId, @Nullable List<InsuranceBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, InsuranceBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1031, new Class[]{BaseViewHolder.class, InsuranceBean.class}, Void.TYPE).isSupported) {
            return;
        }
        helper.setText(R.id.tv_rent_introduce, item.pn)
                .setText(R.id.rent_item_gamename,item.gameName)
                .setText(R.id.rent_item_gamequ,item.gameZoneName)
                .setText(R.id.rent_item_gameservice,item.gameServerName)
                .setText(R.id.tv_home_deal,"角色名："+item.jsm)
                .setText(R.id.rentoutorder_item_ordernum, "订单号:" + item.orderId)
                .setText(R.id.rentoutorder_item_hjnum, "货架:" + item.hid)
                .setText(R.id.rentoutorder_item_ordertype, item.statusMap)

                .setText(R.id.rentoutorder_item_paysave, item.payMoney + "元")
                .setText(R.id.rentoutorder_item_rentuser, "订单时间：" + item.addTime);
        // The click listener is added only on the branch that shows the button; an empty remark
        // removes the button from layout.
        if(!MatcherUtils.isEmpty(item.remark)) {
            helper.setGone(R.id.btn_rent_remark,true).addOnClickListener(R.id.btn_rent_remark);
        }else helper.setGone(R.id.btn_rent_remark,false);
        // The loading image doubles as the placeholder and the error image.
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_home_list),
                item.imgurl,R.mipmap.ic_image_loading, R.mipmap.ic_image_loading);

    }
}
