/*
 * Fills each row of a list with one MyPromoDetailBean. The list library inflates the given layout
 * and calls convert for each row, which writes nine labelled text fields and loads the game image.
 */
package com.callenix.zuhaowan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.MyPromoDetailBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MypromodetailAdapter extends BaseQuickAdapter<MyPromoDetailBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MypromodetailAdapter(int layoutResId, @Nullable List<MyPromoDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyPromoDetailBean item) {
        // If PatchProxy reports the call as supported, the redirect has already bound the row, so
        // the body is skipped.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1039, new Class[]{BaseViewHolder.class, MyPromoDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Labels are put in front of or behind the raw values, so a price of 2 shows as "2元/小时".
        // The order number and the shelf number share one view, two spaces apart.
        helper.setText(R.id.tv_rent_introduce, item.getPn()).setText(R.id.rentoutorder_item_ordernum, "订单号:" + item.getDingdanId() + "  货架号:" + item.getHaoId()).setText(R.id.rent_item_gamename, item.getGameName()).setText(R.id.rent_item_gamequ, item.getZoneName()).setText(R.id.rent_item_gameservice, item.getServerName()).setText(R.id.tv_home_deal, "角色名：" + item.getJsm()).setText(R.id.rentoutorder_item_paymanery, item.getPmoney() + "元/小时").setText(R.id.rentoutorder_item_rentuser, "租号方:" + item.getZukeUserid()).setText(R.id.rentoutorder_item_paysave, "押金" + item.getBzmoney() + "元");
        // The loading image is used both as the placeholder and as the error image.
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_home_list), item.getGameimgUrl(), R.mipmap.ic_image_loading, R.mipmap.ic_image_loading);
    }
}
