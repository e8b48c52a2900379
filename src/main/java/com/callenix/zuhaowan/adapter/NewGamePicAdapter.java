/*
 * Shows a list of image address strings, one rounded image per row in the newgame_img view, loaded
 * through DFImage.
 */
package com.callenix.zuhaowan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.library.DFImage;
import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class NewGamePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NewGamePicAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // A supported PatchProxy result skips the load. Otherwise each string goes to DFImage
        // unchanged as the image to display.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1044, new Class[]{BaseViewHolder.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.newgame_img), item);
    }
}
