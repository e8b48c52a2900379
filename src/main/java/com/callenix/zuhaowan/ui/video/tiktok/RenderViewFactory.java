/*
 * Defines the factory contract for render views: a subclass's createRenderView builds and returns
 * a new IRenderView for the given Context.
 */
package com.callenix.zuhaowan.ui.video.tiktok;

import android.content.Context;

import com.dueeeke.videoplayer.render.IRenderView;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class RenderViewFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    //创建一个新的RenderView
    public abstract IRenderView createRenderView(Context context);
}
