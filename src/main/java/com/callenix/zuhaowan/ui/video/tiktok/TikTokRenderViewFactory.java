/*
 * Gives the player library a render-view factory that wraps a fresh TextureRenderView in a
 * TikTokRenderView on every createRenderView call; create is a static shortcut that returns a new
 * factory.
 */
package com.callenix.zuhaowan.ui.video.tiktok;

import android.content.Context;

import com.dueeeke.videoplayer.render.IRenderView;
import com.dueeeke.videoplayer.render.TextureRenderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 抖音风格的RenderView工厂
 */
public class TikTokRenderViewFactory extends com.dueeeke.videoplayer.render.RenderViewFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static TikTokRenderViewFactory create() {
        // As in each method here, PatchProxy.proxy lets an installed Robust patch supply the
        // result; when isSupported is false, the normal body below runs instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12184, new Class[0], TikTokRenderViewFactory.class);
        if (proxy.isSupported) {
            return (TikTokRenderViewFactory) proxy.result;
        }
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 12185, new Class[]{Context.class}, IRenderView.class);
        return proxy.isSupported ? (IRenderView) proxy.result : new TikTokRenderView(new TextureRenderView(context));
    }
}
