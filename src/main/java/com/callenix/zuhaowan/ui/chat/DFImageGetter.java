/*
 * Lets Html-built text show images from URLs. Each image tag gets an empty placeholder drawable at
 * once. Glide then loads the bitmap in the background, fills the placeholder, and makes the
 * TextView lay out again.
 */
package com.callenix.zuhaowan.ui.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class DFImageGetter implements Html.ImageGetter {

    Context context;
    TextView textView;


    public DFImageGetter(TextView textView,Context context) {
        this.context = context;
        this.textView = textView;

    }

    @Override
    public Drawable getDrawable(String source) {
        // Returned right away while Glide is still loading, so the text first lays out with an
        // empty drawable.
        LevelListDrawable levelDrawable = new LevelListDrawable();

        Glide.with(context)
                .load(source)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource != null) {
                            Drawable d = new BitmapDrawable(resource);
                            levelDrawable.addLevel(1, 1, d);
                            // Pads the bounds by 10 pixels on each axis, so a 100×50 bitmap takes
                            // a 110×60 area.
                            levelDrawable.setBounds(0, 0, resource.getWidth() + 10, resource.getHeight() + 10);
                            levelDrawable.setLevel(1);
                            textView.invalidate();
                            // Setting the same text again makes the TextView measure the
                            // placeholder's new bounds; invalidate alone only redraws.
                            textView.setText(textView.getText());
                        }
                    }
                });

        return levelDrawable;
    }
}
