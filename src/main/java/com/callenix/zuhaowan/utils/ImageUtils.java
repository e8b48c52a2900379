/*
 * Encodes a Bitmap to JPEG bytes, rasterises a BitmapDrawable or NinePatchDrawable into a Bitmap,
 * and saves a Bitmap as PNG before registering it with the media store and the media scanner.
 */
package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     *
     * @param bitmap {@link Bitmap}
     * @param needRecycle 是否回收
     * @return 转换后的Jpeg图片字节数组
     */
    public static byte[] toJpegBytes(Bitmap bitmap, boolean needRecycle) {

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Compression must happen before recycle, because a recycled bitmap can no longer be
        // compressed. Quality 100 is the JPEG maximum.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }

        // The bytes are copied out first. Closing a ByteArrayOutputStream does not affect its
        // buffer, so the try only satisfies the declared exception.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return result;
    }

    /**
     * 将Drawable 转化为Bitmap
    **/

    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;

        // A BitmapDrawable hands back the bitmap it draws, so recycling the result affects the
        // drawable too. Any other type, including null, returns null.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }else if (drawable instanceof NinePatchDrawable) {
            // Translucent nine-patches need the alpha channel of ARGB_8888. Opaque ones use
            // RGB_565, which takes half the bytes per pixel.
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                    : Bitmap.Config.RGB_565;            // 取 drawable 的颜色格式
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    config);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    public static void saveBitmapToGallery(String filePath,String title ,Bitmap bitmap, Context context){
        File file = new File(filePath);
        try {
            // A failed createNewFile is only logged. Opening the stream next is what decides
            // whether saving continues; the method returns early if the file cannot be opened.
            file.createNewFile();
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
            return;
        }
        //save image into file
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        try {
            outputStream.flush();
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
        try {
            outputStream.close();
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }

        //insert file into android media store
        try {
            // insertImage adds a separate media store entry with the given title, and the
            // broadcast then asks the scanner to index the file path itself. The success toast is
            // shown even if these steps logged errors.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), title, null);
        } catch (FileNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        }
        //发送广播，通知刷新图库的显示
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath())));
        Toast.makeText(context,"保存成功!",Toast.LENGTH_SHORT).show();
    }

}
