/*
 * Binds each HaoInfoBean name and value into a row, cycling four background and icon pairs by
 * adapter position modulo 4, and shows the view_seat view only on the first row.
 */
package com.callenix.zuhaowan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.AccountDetailNewBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class AccountDetailInfoAdapter extends BaseQuickAdapter<AccountDetailNewBean.HaoInfoBean, BaseViewHolder> {
    /**
     * Static hook checked first by convert; an isSupported result skips the whole binding.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AccountDetailInfoAdapter(int layoutResId, @Nullable List<AccountDetailNewBean.HaoInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AccountDetailNewBean.HaoInfoBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 783, new Class[]{BaseViewHolder.class, AccountDetailNewBean.HaoInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Row 0 sets view_seat visible; every other row passes false to setGone, which removes it
        // from the layout.
        int position = helper.getAdapterPosition();
        if (position == 0) {
            helper.setVisible(R.id.view_seat, true);
        } else {
            helper.setGone(R.id.view_seat, false);
        }

        // Position 5 gives 1, so the row gets the fffffcf2 background and item_pic_1.
        // getAdapterPosition returns -1 for a detached holder, and -1 % 4 is -1 in Java, which
        // falls to the default case of both helpers.
        int res = position % 4;
        int drawableBg = getBg(res);

        helper.setBackgroundRes(R.id.fl_all, drawableBg);
        ImageView imageView = helper.getView(R.id.iv_image);
        imageView.setImageResource(getImageRes(res));

        helper.setText(R.id.item_recy_name, item.getName()).setText(R.id.item_recy_value, item.getValue());

    }

    /**
     * Maps a remainder of 0 to 3 to one of four rounded backgrounds; any other value gets the same
     * one as 0.
     */
    private int getBg(int res) {
        int drawableBg;
        switch (res) {
            case 0:
                drawableBg = R.drawable.bg_en_fffff7f7_fill_8dp;
                break;
            case 1:
                drawableBg = R.drawable.bg_en_fffffcf2_fill_8dp;
                break;
            case 2:
                drawableBg = R.drawable.bg_en_fff5fff5_fill_8dp;

                break;
            case 3:
                drawableBg = R.drawable.bg_en_fff2fcff_fill_8dp;

                break;
            default:
                drawableBg = R.drawable.bg_en_fffff7f7_fill_8dp;
        }
        return drawableBg;
    }

    /**
     * Icon for the same remainder as getBg, so background and icon stay paired; other values fall
     * back to item_pic_0.
     */
    private int getImageRes(int res) {
        int drawableImage;
        switch (res) {
            case 0:
                drawableImage = R.mipmap.item_pic_0;
                break;
            case 1:
                drawableImage = R.mipmap.item_pic_1;
                break;
            case 2:
                drawableImage = R.mipmap.item_pic_2;

                break;
            case 3:
                drawableImage = R.mipmap.item_pic_3;

                break;
            default:
                drawableImage = R.mipmap.item_pic_0;
        }
        return drawableImage;
    }
}
