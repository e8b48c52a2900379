/*
 * Acts as the pull-to-refresh indicator for QMUIPullRefreshLayout by showing a fixed GIF drawable
 * in a square view.
 */
package com.callenix.zuhaowan.widget.qmui;

import android.content.Context;
import android.view.ViewGroup;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.utils.DisplayUtil;
import com.meituan.robust.ChangeQuickRedirect;

import pl.droidsonroids.gif.GifImageView;

/**
 * 下拉刷新gif样式
 */
public class GifRefreshView extends GifImageView implements QMUIPullRefreshLayout.IRefreshView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GifRefreshView(Context context) {
        super(context);
        setImageResource(R.drawable.home_loadnew);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The dimension resource is resolved to pixels and used for both sides, overriding the
        // WRAP_CONTENT values set just above.
        int size = (int) DisplayUtil.getDimenVal(context, R.dimen.dp_80);
        lp.height = size;
        lp.width = size;
        setLayoutParams(lp);
    }

    /**
     * All three callbacks are empty, so pull distance, refresh start and stop leave the view as it
     * is.
     */
    @Override
    public void onPull(int scrollState, int currentPos, int refreshHeight) {

    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void stop() {

    }
}
