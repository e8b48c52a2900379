/*
 * Loads each image string into the iv_screen_shot view of its row through Glide, using the
 * application-wide context held in App._context. Images are cached on disk and cross-fade in once
 * loaded.
 */
package com.callenix.zuhaowan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 截图
 */

public class ScreenShotRcvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ScreenShotRcvAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 1135,
                new Class[]{BaseViewHolder.class, String.class}, void.class).isSupported) {
            return;
        }
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, so scrolling
        // back to a screenshot reads it from cache.
        Glide.with(App._context).load(item).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().
                into((ImageView) helper.getView(R.id.iv_screen_shot));

    }
}
