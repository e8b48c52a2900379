package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.widget.ImageView;

import com.callenix.library.DFImage;

/**
 * Image loading for list cells; goes through the app's image loader (DFImage).
 */
public class GlideLoadUtils {

    private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();

    private GlideLoadUtils() {
    }

    public static GlideLoadUtils getInstance() {
        return INSTANCE;
    }

    /** Loads url into imageView with rounded corners. */
    public void displayRoundImg(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        DFImage.getInstance().displayRoundImg(imageView, url);
    }
}
