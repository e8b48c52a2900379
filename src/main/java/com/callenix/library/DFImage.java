/*
 * Wraps an ImageLoader, a GlideImageLoader by default, behind a lazily created singleton and
 * passes display, shape and cache calls through to it. Every display method that takes a URL first
 * runs it through checkUrl, so a protocol-relative address gains an https scheme; the resource-id
 * overloads go straight through. The constructor configures the loader with a
 * DefaultRequestBuilder and with the placeholder and error ids read from DFProxyApplication, so
 * DFProxyApplication.init must have run before the first getInstance. Apart from init, each method
 * first lets PatchProxy substitute its behaviour through changeQuickRedirect.
 */
package com.callenix.library;

import android.content.Context;
import android.widget.ImageView;

import com.callenix.library.image.IRequestBuilder;
import com.callenix.library.image.ImageLoader;
import com.callenix.library.image.glide.DefaultRequestBuilder;
import com.callenix.library.image.glide.GlideImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DFImage {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructor body runs after the field initialisers, so mImageLoader already holds
     * DEFAULT_LOADER when these three setters are called.
     */
    private DFImage() {
        setBuilder(new DefaultRequestBuilder());
        // DFProxyApplication.getInstance throws UnsupportedOperationException if init was never
        // called. Because this runs inside LazyHolder's static initialiser, that failure surfaces
        // as ExceptionInInitializerError, and later getInstance calls then hit
        // NoClassDefFoundError. If no IDFApp was given, both ids arrive as 0.
        setloadingId(DFProxyApplication.getInstance().getLoadingId());
        setErrorId(DFProxyApplication.getInstance().getErrorId());
    }

    private static final ImageLoader DEFAULT_LOADER = new GlideImageLoader();
    private ImageLoader mImageLoader = DEFAULT_LOADER;

    public static DFImage getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 152, new Class[0], DFImage.class);
        if (result.isSupported) {
            return (DFImage) result.result;
        }
        // LazyHolder loads only on this first call, which delays reading the loading and error ids
        // until then.
        return LazyHolder.INSTANCE;
    }

    private static final class LazyHolder {
        private static final DFImage INSTANCE = new DFImage();
    }

    public void setloadingId(int loadingId) {
        if (PatchProxy.proxy(new Object[]{loadingId}, this, changeQuickRedirect, false, 165, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        mImageLoader.setloadingId(loadingId);
    }

    public void setErrorId(int errorId) {
        if (PatchProxy.proxy(new Object[]{errorId}, this, changeQuickRedirect, false, 166, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        mImageLoader.setErrorId(errorId);
    }

    /**
     * Replaces the loader without passing the current builder or ids to it. setBuilder,
     * setloadingId and setErrorId each reach only the loader held at the time of the call, so call
     * them again afterwards if the new loader needs these settings. This method also skips the
     * PatchProxy check.
     */
    public void init(ImageLoader loader){
        mImageLoader=loader;
    }
    public void setBuilder(IRequestBuilder builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 167, new Class[]{IRequestBuilder.class}, void.class).isSupported) {
            return;
        }
        mImageLoader.setBuilder(builder);
    }
    public String checkUrl(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 168, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return  url != null&&url.startsWith("//")?"https:"+url:url;
    }
    public void display(ImageView imageView, String url) {
        if (PatchProxy.proxy(new Object[]{imageView, url}, this, changeQuickRedirect, false, 153, new Class[]{ImageView.class, String.class}, void.class).isSupported) {
            return;
        }
        mImageLoader.display(imageView,checkUrl(url));
    }
    /**
     * Resource ids skip checkUrl because there is no URL to normalise.
     */
    public void display(ImageView imageView, int resourceId) {
        if (PatchProxy.proxy(new Object[]{imageView, resourceId}, this, changeQuickRedirect, false, 154, new Class[]{ImageView.class, int.class}, void.class).isSupported) {
            return;
        }
        mImageLoader.display(imageView,resourceId);
    }
    /**
     * dpWidth and dpHeight are forwarded to the loader as given, after the URL has been
     * normalised.
     */
    public void display(ImageView imageView, String url, int dpWidth, int dpHeight) {
        if (PatchProxy.proxy(new Object[]{imageView, url, dpWidth, dpHeight}, this, changeQuickRedirect, false, 155,
                new Class[]{ImageView.class, String.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        mImageLoader.display(imageView,checkUrl(url),dpWidth,dpHeight);
    }
    public void displayCircleImg(ImageView imageView, int resourceId) {
        if (PatchProxy.proxy(new Object[]{imageView, resourceId}, this, changeQuickRedirect, false, 156, new Class[]{ImageView.class, int.class}, void.class).isSupported) {
            return;
        }
        mImageLoader.displayCircleImg(imageView,resourceId);
    }
    public void displayCircleImg(ImageView imageView, String url) {
        if (PatchProxy.proxy(new Object[]{imageView, url}, this, changeQuickRedirect, false, 157, new Class[]{ImageView.class, String.class}, void.class).isSupported) {
            return;
        }
        mImageLoader.displayCircleImg(imageView,checkUrl(url));
    }
    public void displayCircleImg(ImageView imageView, String url, int dpWidth, int dpHeight) {
        if (PatchProxy.proxy(new Object[]{imageView, url, dpWidth, dpHeight}, this, changeQuickRedirect, false, 158,
                new Class[]{ImageView.class, String.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        mImageLoader.displayCircleImg(imageView,checkUrl(url),dpWidth,dpHeight);
    }
    /**
     * conner is forwarded together with the resource id; the two-argument overload below passes no
     * corner value at all.
     */
    public void displayRoundImg(ImageView imageView, int resourceId, int conner) {
        if (PatchProxy.proxy(new Object[]{imageView, resourceId, conner}, this, changeQuickRedirect, false, 160,
                new Class[]{ImageView.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        mImageLoader.displayRoundImg(imageView,resourceId,conner);
    }
    public void displayRoundImg(ImageView imageView, int resourceId) {
        if (PatchProxy.proxy(new Object[]{imageView, resourceId}, this, changeQuickRedirect, false, 159, new Class[]{ImageView.class, int.class}, void.class).isSupported) {
            return;
        }
        mImageLoader.displayRoundImg(imageView,resourceId);
    }
    public void displayRoundImg(ImageView imageView, String url) {
        if (PatchProxy.proxy(new Object[]{imageView, url}, this, changeQuickRedirect, false, 161, new Class[]{ImageView.class, String.class}, void.class).isSupported) {
            return;
        }
        mImageLoader.displayRoundImg(imageView,checkUrl(url));
    }
    public void displayRoundImg(ImageView imageView, String url, int conner) {
        if (PatchProxy.proxy(new Object[]{imageView, url, conner}, this, changeQuickRedirect, false, 162,
                new Class[]{ImageView.class, String.class, int.class}, void.class).isSupported) {
            return;
        }
        mImageLoader.displayRoundImg(imageView,checkUrl(url),conner);
    }
    public void displayRoundImg(ImageView imageView, String url, int dpWidth, int dpHeight) {
        if (PatchProxy.proxy(new Object[]{imageView, url, dpWidth, dpHeight}, this, changeQuickRedirect, false, 163,
                new Class[]{ImageView.class, String.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        mImageLoader.displayRoundImg(imageView,checkUrl(url),dpWidth,dpHeight);
    }
    /**
     * The fullest rounded variant: checkUrl normalises the URL, then size and corner are forwarded
     * together.
     */
    public void displayRoundImg(ImageView imageView, String url, int dpWidth, int dpHeight, int conner) {
        if (PatchProxy.proxy(new Object[]{imageView, url, dpWidth, dpHeight, conner}, this, changeQuickRedirect, false, 164,
                new Class[]{ImageView.class, String.class, int.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        mImageLoader.displayRoundImg(imageView,checkUrl(url),dpWidth,dpHeight,conner);
    }
    /**
     * DFProxyApplication.clearMemory calls this with the application context.
     */
    public void clearMemoryCache(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 169, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        mImageLoader.clearMemoryCache(context);
    }
    /**
     * Clears only the disk cache; the memory cache has its own method above.
     */
    public void clearDiskCache(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 170, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        mImageLoader.clearDiskCache(context);
    }
}
