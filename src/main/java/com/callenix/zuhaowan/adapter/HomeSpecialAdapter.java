/*
 * Binds each special-offer entry in the home strip to a rounded game image, the game name and an
 * hourly special price; HomeRecomentHotAdapter creates one of these per strip and feeds it the
 * offer list.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.SpecialRentBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeSpecialAdapter extends BaseQuickAdapter<SpecialRentBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    public HomeSpecialAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, SpecialRentBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 978, new Class[]{BaseViewHolder.class, SpecialRentBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageView imageView = helper.getView(R.id.iv_home_grid);
        // The same banner background drawable is passed for both extra image arguments.
        DFImage.getInstance().displayRoundImg(imageView, item.getGame_img_url(), R.mipmap.mydl_banner_bg, R.mipmap.mydl_banner_bg);
        helper.setText(R.id.tv_home_grid, item.getGame_name());
        // The price reads as "¥ " + tejia_pmoney + "/时"; for example, 3.5 gives "¥ 3.5/时".
        helper.setText(R.id.tv_price, "¥ " + item.getTejia_pmoney() + "/时");
    }
}
