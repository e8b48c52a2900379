/*
 * Turns bitmaps into JPEG bytes or drawables into bitmaps, and saves bitmaps to storage and the
 * system gallery. saveBitmapRefresh writes a PNG to a given path, inserts it into MediaStore,
 * broadcasts a scan and shows a toast. url2bitmap downloads and decodes an image; save2Album
 * writes it as JPEG, and onSaveSuccess posts the scan and toast to the UI thread. Every method
 * first lets PatchProxy take the call if changeQuickRedirect supports it.
 */
package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.callenix.library.utils.ToastUtils;
import com.callenix.zuhaowan.App;
import com.lzy.okgo.utils.HttpUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BitmapUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Encodes at JPEG quality 100, so any alpha channel is lost, and can recycle the bitmap after
     * encoding.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        if (PatchProxy.isSupport(new Object[]{bitmap, new Byte(needRecycle ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 12328, new Class[]{Bitmap.class, Boolean.TYPE}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{bitmap, new Byte(needRecycle ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 12328, new Class[]{Bitmap.class, Boolean.TYPE}, byte[].class);
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        // Recycling comes after compress has written the pixels. Once it runs, the caller's bitmap
        // can no longer be drawn or read.
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the backing bitmap of a BitmapDrawable. A NinePatchDrawable is rendered into a new
     * bitmap at its intrinsic size, and every other drawable type gives null.
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, null, changeQuickRedirect, true, 12329, new Class[]{Drawable.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{drawable}, null, changeQuickRedirect, true, 12329, new Class[]{Drawable.class}, Bitmap.class);
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            // Translucent or transparent drawables get ARGB_8888 to keep alpha, while opaque ones
            // get the smaller RGB_565. For example, a translucent 48x32 nine-patch yields a 48x32
            // ARGB_8888 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must match the bitmap, or draw uses whatever bounds the drawable already had
            // and may leave the canvas blank.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * Writes photo as PNG to bit_path, adds it to the gallery under fileName, broadcasts a scan
     * and shows a toast. The direct Toast call needs a Looper thread, such as the UI thread.
     */
    public static void saveBitmapRefresh(String bit_path, String fileName, Bitmap photo, Context context) {
        if (PatchProxy.isSupport(new Object[]{bit_path, fileName, photo, context}, null, changeQuickRedirect, true, 12330, new Class[]{String.class, String.class, Bitmap.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bit_path, fileName, photo, context}, null, changeQuickRedirect, true, 12330, new Class[]{String.class, String.class, Bitmap.class, Context.class}, Void.TYPE);
            return;
        }

        File file = new File(bit_path);
        try {
            // The result is ignored. An existing file is reused and then truncated by the stream
            // opened below, and that open alone decides whether saving continues.
            file.createNewFile();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        photo.compress(Bitmap.CompressFormat.PNG, 100, fos);

        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 把文件插入到系统图库

        try {
            // insertImage stores its own copy in MediaStore with fileName as the title. A missing
            // file is only logged, and the broadcast and toast after it still run.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 保存文件后刷新相册

        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + file.getPath())));

        Toast.makeText(context, "保存成功!", Toast.LENGTH_SHORT).show();
    }

    /**
     * 保存到系统相册后
     */
    public static void onSaveSuccess(final File file) {
        if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, true, 12333, new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{file}, null, changeQuickRedirect, true, 12333, new Class[]{File.class}, Void.TYPE);
            return;
        }
        HttpUtils.runOnUiThread(() -> {
            if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, true, 12334, new Class[]{File.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{file}, null, changeQuickRedirect, true, 12334, new Class[]{File.class}, Void.TYPE);
                return;
            }
            App._context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

            ToastUtils.longToast(App._context, "保存成功");
        });
    }


    /**
     * 保存文件到系统，通过URL下载的网络图片 url:就是图片的URL
     */
    public static void save2Album(Bitmap bmp, String url) {
        if (PatchProxy.isSupport(new Object[]{bmp, url}, null, changeQuickRedirect, true, 12332, new Class[]{Bitmap.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bmp, url}, null, changeQuickRedirect, true, 12332, new Class[]{Bitmap.class, String.class}, Void.TYPE);
            return;
        }
        //1.创建保存的文件夹
        File dcim = new File(Environment.getExternalStorageDirectory(), "");
        if (!dcim.exists()) {
            dcim.mkdir();
        }
        //2.截取图片的名字
        String[] arr = url.split("/");
        // split drops trailing empty strings, so "a/b/pic.jpg" gives "pic.jpg" while "a/b/" gives
        // "b". A query string stays in the name, so "x.jpg?w=1" is kept whole.
        final String picName = arr[arr.length - 1];
        //3.把图片保存到文件夹
        final File file = new File(dcim, picName);
        // An existing file with the same name is overwritten. Try-with-resources closes the stream
        // again after the explicit close, which FileOutputStream allows.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            onSaveSuccess(file);

        } catch (IOException e) {
            // The failure toast is posted to the UI thread because this path runs on url2bitmap's
            // calling thread.
            HttpUtils.runOnUiThread(() -> {
                if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 12335, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], null, changeQuickRedirect, true, 12335, new Class[0], Void.TYPE);
                    return;
                }
                ToastUtils.longToast(App._context, "保存失败");
            });

            e.printStackTrace();
        }

    }

    /**
     * Downloads synchronously on the calling thread, which on Android must not be the main thread,
     * then saves through save2Album. A malformed URL or failed request is only logged, with no
     * toast.
     */
    public static void url2bitmap(final String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, 12331, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{url}, null, changeQuickRedirect, true, 12331, new Class[]{String.class}, Void.TYPE);
            return;
        }
        URL myFileUrl = null;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }
        InputStream is = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            Bitmap bmp = BitmapFactory.decodeStream(is);
            is.close();
            // decodeStream returns null for data that is not an image. In that case nothing is
            // saved and no toast appears.
            if (bmp != null) {
                save2Album(bmp, url);
            }

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
