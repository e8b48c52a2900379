/*
 * Fills a grid of hot games. Each cell shows the game logo as a rounded image through DFImage,
 * with mydl_banner_bg as both fallback images, and the title below it. The adapter is created with
 * null data, so cells appear only after data is given to the base adapter.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NewHomeDataBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeHotGridAdapter extends BaseQuickAdapter<NewHomeDataBean.HotgameBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;

    public HomeHotGridAdapter(int layoutResId, Context context) {
        // No initial data is passed, so the adapter starts with no cells.
        super(layoutResId, null);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder helper, NewHomeDataBean.HotgameBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 968, new Class[]{BaseViewHolder.class, NewHomeDataBean.HotgameBean.class}, void.class).isSupported) {
            return;
        }
        ImageView imgGame = helper.getView(R.id.iv_home_grid);
        // The same mipmap fills both drawable arguments, so the cell shows the banner background
        // whenever the logo is not displayed.
        DFImage.getInstance().displayRoundImg(imgGame, item.getApp_logo(), R.mipmap.mydl_banner_bg, R.mipmap.mydl_banner_bg);
        helper.setText(R.id.tv_home_grid, item.getTitle());
    }
}
