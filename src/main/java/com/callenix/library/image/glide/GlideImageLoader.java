/*
 * Implements the image-display contract on Glide's DrawableRequestBuilder. Every public display
 * call finds the view's host context and builds a request from a URL or a resource id through one
 * of the two loadImage overloads. Both overloads finish in applyBuilder, which attaches the
 * placeholder and error drawables and runs the optional hook. The display call then adds a circle
 * or rounded-corner transform where asked and starts the load into the view. The short overloads
 * fill in default placeholders or a radius of 4 and delegate to the fuller ones. The setters hold
 * state shared across calls: the hook used by every request, and default placeholder and error ids
 * that only displayRoundImg(view, url, radius) reads. Every method except the setters first offers
 * its call to the Robust patch dispatcher and runs its own body only when no patch claims it.
 */
package com.callenix.library.image.glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.callenix.library.R;
import com.callenix.library.image.IRequestBuilder;
import com.callenix.library.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GlideImageLoader implements ImageLoader<DrawableRequestBuilder> {
    /**
     * Robust patch hook; each non-setter method checks it through PatchProxy before running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional hook run last on each request inside applyBuilder; null leaves the request as
     * built.
     */
    private IRequestBuilder<DrawableRequestBuilder> builder;
    /**
     * Default placeholder read only by displayRoundImg(view, url, radius); stays 0, meaning no
     * placeholder, until setloadingId is called.
     */
    private int loadingId;
    /**
     * Default error drawable with the same single reader; 0 until setErrorId is called.
     */
    private int errorId;

    /**
     * Attaches the placeholder and error drawables, skipping either id when it is 0, since 0 is
     * never a valid resource id. It then hands the builder to the hook, which may return a
     * different builder, and that returned builder is what callers chain on. Example: (builder,
     * R.drawable.preload_default, 0) gets a placeholder but no error drawable.
     */
    private DrawableRequestBuilder applyBuilder(DrawableRequestBuilder drawableRequestBuilder, int loadingId, int ErrorId) {
        // When a patch claims this method, its result replaces everything below; the same guard
        // opens each non-setter method in this class.
        if (PatchProxy.isSupport(new Object[]{drawableRequestBuilder, new Integer(loadingId), new Integer(ErrorId)}, this, changeQuickRedirect, false, 304, new Class[]{DrawableRequestBuilder.class, Integer.TYPE, Integer.TYPE}, DrawableRequestBuilder.class)) {
            return (DrawableRequestBuilder) PatchProxy.accessDispatch(new Object[]{drawableRequestBuilder, new Integer(loadingId), new Integer(ErrorId)}, this, changeQuickRedirect, false, 304, new Class[]{DrawableRequestBuilder.class, Integer.TYPE, Integer.TYPE}, DrawableRequestBuilder.class);
        }
        if (loadingId != 0) {
            drawableRequestBuilder.placeholder(loadingId);
        }
        if (ErrorId != 0) {
            drawableRequestBuilder.error(ErrorId);
        }
        if (null != builder) {
            return builder.applyBuilder(drawableRequestBuilder);
        } else {
            return drawableRequestBuilder;
        }
    }

    // Unwraps the view's context until an Activity is found, if any
    private Context getContextByActivity(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 305, new Class[]{View.class}, Context.class)) {
            return (Context) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 305, new Class[]{View.class}, Context.class);
        }
        // If no Activity is found, the loop stops at the first context that is not a
        // ContextWrapper, and that context is returned instead.
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private DrawableRequestBuilder loadImage(Context context, String url, int loadingId, int errorId) {
        if (PatchProxy.isSupport(new Object[]{context, url, new Integer(loadingId), new Integer(errorId)}, this, changeQuickRedirect, false, 306, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE}, DrawableRequestBuilder.class)) {
            return (DrawableRequestBuilder) PatchProxy.accessDispatch(new Object[]{context, url, new Integer(loadingId), new Integer(errorId)}, this, changeQuickRedirect, false, 306, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE}, DrawableRequestBuilder.class);
        }
        // A missing context yields null rather than a request.
        if (null == context) {
            return null;
        }
        // Glide.with ties the request to the context it gets: an Activity lets the load follow
        // that Activity's lifecycle, while other contexts fall back to Glide's application-wide
        // handling.
        DrawableRequestBuilder drawableRequestBuilder = Glide.with(context).load(url);
        return applyBuilder(drawableRequestBuilder, loadingId, errorId);
    }

    private DrawableRequestBuilder loadImage(Context context, int id, int loadingId, int errorId) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(id), new Integer(loadingId), new Integer(errorId)}, this, changeQuickRedirect, false, 307, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, DrawableRequestBuilder.class)) {
            return (DrawableRequestBuilder) PatchProxy.accessDispatch(new Object[]{context, new Integer(id), new Integer(loadingId), new Integer(errorId)}, this, changeQuickRedirect, false, 307, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, DrawableRequestBuilder.class);
        }
        // Boxing the id selects Glide's resource-id load instead of the String overload.
        DrawableRequestBuilder drawableRequestBuilder = Glide.with(context).load(Integer.valueOf(id));
        return applyBuilder(drawableRequestBuilder, loadingId, errorId);
    }

    @Override
    public void display(ImageView imageView, String url) {
        if (PatchProxy.isSupport(new Object[]{imageView, url}, this, changeQuickRedirect, false, 309, new Class[]{ImageView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{imageView, url}, this, changeQuickRedirect, false, 309, new Class[]{ImageView.class, String.class}, Void.TYPE);
        } else {
            // The same drawable serves as both the placeholder and the error image.
            display(imageView, url, R.drawable.preload_default, R.drawable.preload_default);
        }
    }

    @Override
    public void display(ImageView imageView, String url, int loadingId, int errorId) {
        if (PatchProxy.isSupport(new Object[]{imageView, url, new Integer(loadingId), new Integer(errorId)}, this, changeQuickRedirect, false, 310, new Class[]{ImageView.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{imageView, url, new Integer(loadingId), new Integer(errorId)}, this, changeQuickRedirect, false, 310, new Class[]{ImageView.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        Context context = getContextByActivity(imageView);
        // into starts the load and replaces whatever request the view held before.
        loadImage(context, url, loadingId, errorId).into(imageView);
    }

    @Override
    public void display(ImageView imageView, @DrawableRes int id) {
        if (PatchProxy.isSupport(new Object[]{imageView, new Integer(id)}, this, changeQuickRedirect, false, 308, new Class[]{ImageView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{imageView, new Integer(id)}, this, changeQuickRedirect, false, 308, new Class[]{ImageView.class, Integer.TYPE}, Void.TYPE);
        } else {
            Context context = getContextByActivity(imageView);
            // Resource loads use the default drawable for both states, with no caller override.
            loadImage(context, id, R.drawable.preload_default, R.drawable.preload_default).into(imageView);
        }
    }

    /**
     * 设置图片为圆形
     *
     * @param imageView
     * @param url
     */
    @Override
    public void displayCircleImg(ImageView imageView, String url) {
        if (PatchProxy.isSupport(new Object[]{imageView, url}, this, changeQuickRedirect, false, 312, new Class[]{ImageView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{imageView, url}, this, changeQuickRedirect, false, 312, new Class[]{ImageView.class, String.class}, Void.TYPE);
        } else {
            // Circle images default to the circle-styled preload drawable for both the placeholder
            // and the error state.
            displayCircleImg(imageView, url, R.drawable.preload_cicle, R.drawable.preload_cicle);
        }
    }

    @Override
    public void displayCircleImg(ImageView imageView, @DrawableRes int id) {
        if (PatchProxy.isSupport(new Object[]{imageView, new Integer(id)}, this, changeQuickRedirect, false, 311, new Class[]{ImageView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{imageView, new Integer(id)}, this, changeQuickRedirect, false, 311, new Class[]{ImageView.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Context context = getContextByActivity(imageView);
        // The circle transform is added after applyBuilder has already run the hook on this
        // request.
        loadImage(context, id, R.drawable.preload_cicle, R.drawable.preload_cicle)
                .transform(new GlideCircleTransform(context))
                .into(imageView);
    }

    @Override
    public void displayCircleImg(ImageView imageView, String url, int loadingId, int errorId) {
        if (PatchProxy.isSupport(new Object[]{imageView, url, new Integer(loadingId), new Integer(errorId)}, this, changeQuickRedirect, false, 313, new Class[]{ImageView.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{imageView, url, new Integer(loadingId), new Integer(errorId)}, this, changeQuickRedirect, false, 313, new Class[]{ImageView.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        Context context = getContextByActivity(imageView);
        loadImage(context, url, loadingId, errorId)
                .transform(new GlideCircleTransform(context))
                .into(imageView);
    }

    /**
     * 设置图片为圆角
     *
     * @param imageView
     * @param url
     */
    @Override
    public void displayRoundImg(ImageView imageView, String url) {
        if (PatchProxy.isSupport(new Object[]{imageView, url}, this, changeQuickRedirect, false, 316, new Class[]{ImageView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{imageView, url}, this, changeQuickRedirect, false, 316, new Class[]{ImageView.class, String.class}, Void.TYPE);
        } else {
            // The default corner radius is 4; placeholder and error then come from the fields, so
            // both are absent unless the setters have run.
            displayRoundImg(imageView, url, 4);
        }
    }

    /**
     * 设置图片为圆角
     *
     * @param imageView
     * @param url
     * @param radius
     */
    @Override
    public void displayRoundImg(ImageView imageView, String url, int radius) {
        if (PatchProxy.isSupport(new Object[]{imageView, url, new Integer(radius)}, this, changeQuickRedirect, false, 317, new Class[]{ImageView.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{imageView, url, new Integer(radius)}, this, changeQuickRedirect, false, 317, new Class[]{ImageView.class, String.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Unlike the other overloads, this one reads the instance fields. For example, after
            // setloadingId(R.drawable.preload_default) with no setErrorId call, a failed load
            // shows no error drawable because errorId is still 0.
            displayRoundImg(imageView, url, radius, loadingId, errorId);
        }
    }

    @Override
    public void displayRoundImg(ImageView imageView, String url, int loadingId, int errorId) {
        if (PatchProxy.isSupport(new Object[]{imageView, url, new Integer(loadingId), new Integer(errorId)}, this, changeQuickRedirect, false, 318, new Class[]{ImageView.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{imageView, url, new Integer(loadingId), new Integer(errorId)}, this, changeQuickRedirect, false, 318, new Class[]{ImageView.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Radius 4 is the default here as well.
            displayRoundImg(imageView, url, 4, loadingId, errorId);
        }
    }

    @Override
    public void displayRoundImg(ImageView imageView, String url, int radius, int loadingId, int errorId) {
        if (PatchProxy.isSupport(new Object[]{imageView, url, new Integer(radius), new Integer(loadingId), new Integer(errorId)}, this, changeQuickRedirect, false, 319, new Class[]{ImageView.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{imageView, url, new Integer(radius), new Integer(loadingId), new Integer(errorId)}, this, changeQuickRedirect, false, 319, new Class[]{ImageView.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        Context context = getContextByActivity(imageView);
        // This local builder shadows the hook field. transform and thumbnail change it in place,
        // so their return values can be dropped.
        DrawableRequestBuilder builder = loadImage(context, url, loadingId, errorId);
        // Crop first and then round, so the corners are cut on the final cropped bitmap; in the
        // other order the crop could trim the rounded corners off.
        builder.transform(new CenterCrop(context), new GlideRoundTransform(context, radius));
        // A size multiplier of 1.0 makes the thumbnail request the same size as the main load,
        // which into then starts.
        builder.thumbnail(1.0f)
                .into(imageView);
    }

    /**
     * 设置图片为圆角 资源方式
     *
     * @param imageView
     * @param id
     */
    @Override
    public void displayRoundImg(ImageView imageView, @DrawableRes int id) {
        if (PatchProxy.isSupport(new Object[]{imageView, new Integer(id)}, this, changeQuickRedirect, false, 314, new Class[]{ImageView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{imageView, new Integer(id)}, this, changeQuickRedirect, false, 314, new Class[]{ImageView.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Rounded resource images also default to radius 4.
            displayRoundImg(imageView, id, 4);
        }
    }

    /**
     * 设置图片为圆角
     *
     * @param imageView
     * @param id
     * @param radius
     */
    @Override
    public void displayRoundImg(ImageView imageView, @DrawableRes int id, int radius) {
        if (PatchProxy.isSupport(new Object[]{imageView, new Integer(id), new Integer(radius)}, this, changeQuickRedirect, false, 315, new Class[]{ImageView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{imageView, new Integer(id), new Integer(radius)}, this, changeQuickRedirect, false, 315, new Class[]{ImageView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        Context context = getContextByActivity(imageView);
        // This path ignores the placeholder and error fields and uses the default drawable for
        // both states.
        DrawableRequestBuilder builder = loadImage(context, id, R.drawable.preload_default, R.drawable.preload_default);
        builder.transform(new CenterCrop(context), new GlideRoundTransform(context, radius));
        builder.thumbnail(1.0f)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 320, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 320, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Glide clears memory only on the main thread; from any other thread this call does
        // nothing.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        }
    }

    @Override
    public void clearDiskCache(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 321, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 321, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Disk clearing is the reverse, since Glide requires a background thread for it. On the
        // main thread this call is a no-op, so callers must run it off the main thread.
        if(Looper.myLooper() != Looper.getMainLooper()) {
            Glide.get(context).clearDiskCache();
        }
    }

    @Override
    public void setloadingId(@DrawableRes int loadingId) {
        // Only displayRoundImg(view, url, radius) reads this value; 0 turns the placeholder off.
        this.loadingId = loadingId;
    }

    @Override
    public void setErrorId(@DrawableRes int ErrorId) {
        // Read by the same single overload; 0 means no error drawable.
        this.errorId = ErrorId;
    }

    @Override
    public void setBuilder(IRequestBuilder<DrawableRequestBuilder> builder) {
        // Affects requests built after this call; null removes the hook.
        this.builder = builder;
    }

}
