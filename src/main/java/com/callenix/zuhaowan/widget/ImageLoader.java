/*
 * Wraps Glide calls that load a URL into an ImageView with center cropping and an error drawable,
 * sharing one instance through getInstance. Each method first checks that its context, activity or
 * fragment can still be used, and otherwise only logs a message instead of loading. The methods
 * differ in the error drawable, the rounding transform, the cross-fade, and which lifecycle owner
 * Glide binds the request to.
 */
package com.callenix.zuhaowan.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.callenix.library.image.glide.GlideRoundTransform;
import com.callenix.zuhaowan.R;

public class ImageLoader {

    private String TAG = "ImageLoader";

    /**
     * The JVM creates INSTANCE once, when InstanceHolder is first loaded by the first call here.
     */
    public static ImageLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final ImageLoader INSTANCE = new ImageLoader();
    }


    public void loadImage(Context context, String imageUrl, ImageView imageView) {
        if (context != null) {
            Glide.with(context).load(imageUrl).centerCrop()
                    .error(R.mipmap.ic_image_loading)
                    .into(imageView);
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    public void loadRoundImage(Context context, String imageUrl, ImageView imageView) {
        if (context != null) {
            Glide.with(context).load(imageUrl)
                    .error(R.mipmap.ic_image_loading)
                    .transform(new CenterCrop(context), new GlideRoundTransform(context, 4))
                    .thumbnail(1f)
                    .into(imageView);
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    /**
     * Activity.isDestroyed needs API 17, hence the annotation; the activity itself must not be
     * null.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void loadImageForActivity(Activity activity, String imageUrl, ImageView imageView, @DrawableRes int resId) {
        if (!activity.isDestroyed()) {
            Glide.with(activity).load(imageUrl).centerCrop()
                    .error(resId)
                    .crossFade()
                    .into(imageView);
        } else {
            Log.i(TAG, "Picture loading failed,activity is Destroyed");
        }
    }

    public void loadImageForFragment(Fragment fragment, String imageUrl, ImageView imageView, @DrawableRes int resId) {
        if (fragment != null && fragment.getActivity() != null) {
            // Binds the request to the host activity rather than the support fragment, so the
            // request follows the activity's lifecycle.
            Glide.with(fragment.getActivity()).load(imageUrl).centerCrop()
                    .error(resId)
                    .crossFade()
                    .into(imageView);
        } else {
            Log.i(TAG, "Picture loading failed,fragment is null");
        }
    }

    public void loadImageForAppFragment(android.app.Fragment fragment, String imageUrl, ImageView imageView, @DrawableRes int resId) {
        if (fragment != null && fragment.getActivity() != null) {
            // Unlike the support-fragment variant, this passes the fragment itself to Glide.
            Glide.with(fragment).load(imageUrl).centerCrop()
                    .error(resId)
                    .crossFade()
                    .into(imageView);
        } else {
            Log.i(TAG, "Picture loading failed,android.app.Fragment is null");
        }
    }

}
