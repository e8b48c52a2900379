/*
 * Fills each FrequentlyLeaseBean row with title, zone, server, price, role name, a small platform
 * badge and a rounded image. The badge shows only for yx "android" or "ios".
 */
package com.callenix.zuhaowan.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.FrequentlyLeaseBean;

import java.util.List;

public class LeaseOfftenDataAdapter extends BaseQuickAdapter<FrequentlyLeaseBean, BaseViewHolder> {

    public LeaseOfftenDataAdapter(int layoutResId, @Nullable List<FrequentlyLeaseBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FrequentlyLeaseBean item) {

        // Concatenation renders a null pmoney as "null/" and a null jsm as "角色名：null".
        helper.setText(R.id.tv_rent_introduce, item.getPn())
                .setText(R.id.rent_item_gamequ, item.getGame_zone_name())
                .setText(R.id.rent_item_gameservice, item.getGame_server_name())
                .setText(R.id.tv_rent_item_amount, item.getPmoney() + "/")
                .setText(R.id.tv_home_deal, "角色名："+item.getJsm());

        // A null or unrecognized yx hides the badge. The recognized values use the small mipmap
        // variants, unlike LeaseLikeAdapter.
        if (item!=null&&item.getYx()!=null){
            if (item.getYx().equals("android")) {
                helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
                helper.getView(R.id.rent_item_gametype).setBackgroundResource(R.mipmap.game_android_new_smaill);
            } else if (item.getYx().equals("ios")) {
                helper.getView(R.id.rent_item_gametype).setVisibility(View.VISIBLE);
                helper.getView(R.id.rent_item_gametype).setBackgroundResource(R.mipmap.game_ios_new_smaill);
            } else {
                helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
            }
        }else {
            helper.getView(R.id.rent_item_gametype).setVisibility(View.GONE);
        }
        // Passes 2 and ic_image_loading for both resource arguments on to DFImage.displayRoundImg.
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_home_list), item.getImgurl(),2,R.mipmap.ic_image_loading,R.mipmap.ic_image_loading);//设置圆角
    }
}
