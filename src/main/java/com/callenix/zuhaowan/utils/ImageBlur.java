/*
 * Blurs the bitmap shown in an ImageView and puts the blurred copy back in the view. makeBlur
 * takes the view's bitmap. blurRenderScript copies it to ARGB_8888 through RGB565toARGB888 and
 * runs RenderScript's intrinsic Gaussian blur over it. Each method first offers the call to
 * PatchProxy with the shared changeQuickRedirect field. When PatchProxy reports the call
 * supported, its result is used and the body is skipped.
 */
package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 高斯模糊
 */
public class ImageBlur {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a new bitmap and leaves the input unchanged. The conversion comes first because the
     * blur runs with a U8_4 element, which needs four bytes per pixel, and the output bitmap is
     * ARGB_8888 to match.
     */
    private static Bitmap blurRenderScript(Bitmap bitmap, int radius, Context context){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap, new Integer(radius), context}, null, changeQuickRedirect, true, 12770, new Class[]{Bitmap.class,Integer.TYPE,Context.class}, Bitmap.class);
        if (result.isSupported){
            return (Bitmap) result.result;
        }else {
            bitmap = RGB565toARGB888(bitmap);
            Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            RenderScript renderScript = RenderScript.create(context);

            Allocation allocInput = Allocation.createFromBitmap(renderScript, bitmap);
            Allocation allocOutput = Allocation.createFromBitmap(renderScript, outBitmap);
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            scriptIntrinsicBlur.setInput(allocInput);
            scriptIntrinsicBlur.setRadius(radius); // 0-25f
            scriptIntrinsicBlur.forEach(allocOutput);

            allocOutput.copyTo(outBitmap);
            // The context is created afresh on each call and destroyed only after the result has
            // been copied back into outBitmap.
            renderScript.destroy();

            return outBitmap;
        }
    }

    /**
     * Blurs at radius 25, the top of the intrinsic's range. A drawable that is not a
     * BitmapDrawable, or no drawable at all, throws inside the try and is only printed, so the
     * image stays as it was.
     */
    public static void makeBlur(ImageView imageView,Context context){
        if (PatchProxy.proxy(new Object[]{imageView,context}, null, changeQuickRedirect, true, 12769, new Class[]{ImageView.class,Context.class} ,Void.TYPE ).isSupported){
            return;
        }else {
            try {
                BitmapDrawable bd= (BitmapDrawable)imageView.getDrawable();
                Bitmap bitmap=bd.getBitmap();
                imageView.setImageBitmap(blurRenderScript(bitmap,25,context));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Always makes a new ARGB_8888 copy, whatever the source config. getPixels returns each pixel
     * as a packed ARGB int, for example 5,000 ints for a 100×50 image, and setPixels writes them
     * into the new bitmap.
     */
    private static Bitmap RGB565toARGB888(Bitmap img){
        PatchProxyResult result = PatchProxy.proxy(new Object[] {img}, null, changeQuickRedirect,true, 12771, new Class[]{Bitmap.class} ,Bitmap.class);
        if (result.isSupported){
            return (Bitmap) result.result;
        }else {
            int numPixels=img.getWidth()*img.getHeight();
            int[] pixels=new int[numPixels];
            img.getPixels(pixels,0,img.getWidth(),0,0,img.getWidth(),img.getHeight());

            Bitmap resultImg= Bitmap.createBitmap(img.getWidth(),img.getHeight(),Bitmap.Config.ARGB_8888);
            resultImg.setPixels(pixels,0,resultImg.getWidth(),0,0,resultImg.getWidth(),resultImg.getHeight());
            return resultImg;
        }
    }


}
