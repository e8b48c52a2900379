/*
 * Html.ImageGetter that loads each image source through Glide and fills it in later. getDrawable
 * returns an empty LevelListDrawable at once. When the bitmap arrives, it is added as level 1,
 * that level is selected, and the TextView's text is set again so the layout picks up the new
 * bounds.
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

public class GlideImageGetter implements Html.ImageGetter {

    Context context;//上下文
    TextView textView;//需要使用imageGetter的textview

    public GlideImageGetter(TextView textView, Context context) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable levelDrawable = new LevelListDrawable();
        Glide.with(context).load(source).asBitmap().into(new SimpleTarget() {
            @Override
            public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                setBitmap((Bitmap) resource, glideAnimation);
            }

            public void setBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                if (bitmap != null) {
                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                    levelDrawable.addLevel(1, 1, drawable);
                    // Bounds are the bitmap size plus 10 pixels each way, so a 40x30 bitmap gets
                    // bounds 0,0,50,40.
                    levelDrawable.setBounds(0, 0, bitmap.getWidth() + 10, bitmap.getHeight() + 10);
                    levelDrawable.setLevel(1);
                    textView.invalidate();
                    // Setting the same text again makes the TextView lay out the image span anew,
                    // which invalidate alone does not do.
                    textView.setText(textView.getText());
                }
            }
        });
        return levelDrawable;
    }

}
