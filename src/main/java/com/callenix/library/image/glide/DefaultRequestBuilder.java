/*
 * Supplies a request hook that makes Glide center-crop each image into its target and show it
 * without the default fade animation.
 */
package com.callenix.library.image.glide;

import com.bumptech.glide.DrawableRequestBuilder;
import com.callenix.library.image.IRequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DefaultRequestBuilder implements IRequestBuilder<DrawableRequestBuilder> {
    /**
     * Set by the Robust patch runtime when a patch replaces a method here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public DrawableRequestBuilder applyBuilder(DrawableRequestBuilder drawableRequestBuilder) {
        if (PatchProxy.isSupport(new Object[]{drawableRequestBuilder}, this, changeQuickRedirect, false, 300, new Class[]{DrawableRequestBuilder.class}, DrawableRequestBuilder.class)) {
            return (DrawableRequestBuilder) PatchProxy.accessDispatch(new Object[]{drawableRequestBuilder}, this, changeQuickRedirect, false, 300, new Class[]{DrawableRequestBuilder.class}, DrawableRequestBuilder.class);
        }
        // Changes and returns the same builder so the caller can keep chaining on it.
        return drawableRequestBuilder.centerCrop().dontAnimate();
    }
}
