/*
 * Turns views, files, content URIs and video sources into Bitmap objects, and writes bitmaps back
 * out as PNG or JPEG. getBitmapFormUri decodes in two passes, reading the size first and the
 * pixels second. It then hands the result to compressImage, which re-encodes as JPEG until the
 * data is about 100 KB. Most failures are logged through L and become null or false.
 */
package com.callenix.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.callenix.library.DFProxyApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class BitmapUtils {

    /**
     * Read by the PatchProxy.proxy check at the top of each method; when a patch claims the call,
     * its result is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * PNG is lossless, so the quality value 100 has no effect; the whole encoded image is held in
     * memory as one array.
     */
    public static byte[] bitmap2Bytes(Bitmap bm) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bm}, null, changeQuickRedirect, true, 419, new Class[]{Bitmap.class}, byte[].class);
        if (patchProxyResult.isSupported) {
            return (byte[]) patchProxyResult.result;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Allocates an ARGB_8888 bitmap of the view's current width and height, so the view must
     * already be laid out with a non-zero size. A null view gives null.
     */
    public static Bitmap loadBitmapFromView(View v) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 418, new Class[]{View.class}, Bitmap.class);
        if (patchProxyResult.isSupported) {
            return (Bitmap) patchProxyResult.result;
        }
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        // Shifting by the negative scroll offsets places the scrolled-to content at the bitmap's
        // origin, so the capture matches what is on screen.
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return screenshot;
    }

    public static Bitmap getBitmapByView(View v) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 417, new Class[]{View.class}, Bitmap.class);
        if (patchProxyResult.isSupported) {
            return (Bitmap) patchProxyResult.result;
        }
        // The drawing cache is turned on and stays on after this returns.
        v.setDrawingCacheEnabled(true);
        return v.getDrawingCache();
    }

    public static void saveBitmap(String absolutePath, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{absolutePath, bitmap}, null, changeQuickRedirect, true, 420, new Class[]{String.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty path or a null bitmap writes nothing. createNewFile does nothing for an
        // existing file, and the stream then overwrites its contents. An IOException is printed
        // and not passed on, and the method returns nothing either way.
        if (!TextUtils.isEmpty(absolutePath) && bitmap != null) {
            try {
                File file = new File(absolutePath);
                file.createNewFile();
                FileOutputStream fOut = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                } finally {
                    fOut.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * Writes JPEG at the given quality (0 to 100) through the ContentResolver. Returns true once
     * the stream has opened and compress has been called. Returns false for a null URI or bitmap,
     * a null stream, or a FileNotFoundException.
     */
    public static boolean saveBitmap(Context context, Uri url, Bitmap bitmap, int quality) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, url, bitmap, quality}, null, changeQuickRedirect, true, 421, new Class[]{Context.class, Uri.class, Bitmap.class, Integer.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        if (url != null && bitmap != null) {
            boolean saved = false;
            OutputStream outStream = null;

            boolean result;
            try {
                outStream = context.getContentResolver().openOutputStream(url);
                if (outStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outStream);
                    saved = true;
                }

                // The finally block still runs after this return and closes the stream; errors
                // from close are only logged.
                return saved;
            } catch (FileNotFoundException ex) {
                L.e(ex);
                result = false;
            } finally {
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (Throwable closeError) {
                        L.e(closeError);
                    }
                }

            }

            return result;
        } else {
            return false;
        }
    }

    /**
     * Reads url through MediaMetadataRetriever, so the result is a frame from a video source.
     * Returns null if setting the source or grabbing the frame throws a RuntimeException.
     */
    public static Bitmap getBitmapFormUrl(String url) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 424, new Class[]{String.class}, Bitmap.class);
        if (patchProxyResult.isSupported) {
            return (Bitmap) patchProxyResult.result;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap emptyBitmap = null;

        try {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    // The overload that takes a header map, here given an empty map, exists from
                    // API 14 on; older releases use the single-argument form.
                    retriever.setDataSource(url, new HashMap());
                } else {
                    retriever.setDataSource(url);
                }

                emptyBitmap = retriever.getFrameAtTime();
            } catch (RuntimeException ex) {
                L.e(ex);
            }
        } finally {
            try {
                // release runs even when reading failed, so the retriever is freed in every case;
                // a RuntimeException from it is logged.
                retriever.release();
            } catch (RuntimeException releaseError) {
                L.e(releaseError);
            }

        }

        return emptyBitmap;
    }

    public static Bitmap getBitmapFormUri(Uri uri) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{uri}, null, changeQuickRedirect, true, 422, new Class[]{Uri.class}, Bitmap.class);
        if (patchProxyResult.isSupported) {
            return (Bitmap) patchProxyResult.result;
        }
        Bitmap bitmap = null;

        try {
            InputStream input = DFProxyApplication.getInstance().getContext().getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the header to learn the size and allocates no pixels. It
            // consumes the stream, which is why the stream is opened again below. An outWidth or
            // outHeight of -1 means the data is not a decodable image.
            options.inJustDecodeBounds = true;
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapFactory.decodeStream(input, null, options);
            input.close();
            int originalWidth = options.outWidth;
            int originalHeight = options.outHeight;
            if (originalWidth == -1 || originalHeight == -1) {
                return null;
            }

            // Scale down to fit roughly within 480x800
            float be = 1.0F;
            // Only the longer side is checked: a landscape image against 480, a portrait image
            // against 800. A square image matches neither branch and keeps full size. Example:
            // 1920x1080 gives be 4.0; 1080x1920 gives 2.4.
            if (originalWidth > originalHeight && (float) originalWidth > 480.0F) {
                be = (float) originalWidth / 480.0F;
            } else if (originalWidth < originalHeight && (float) originalHeight > 800.0F) {
                be = (float) originalHeight / 800.0F;
            }

            if (be <= 0.0F) {
                be = 1.0F;
            }

            options.inJustDecodeBounds = false;
            // The cast drops the fraction (2.4 becomes 2, 3.9 becomes 3). BitmapFactory then
            // rounds a sample size down to a power of two, so 3 decodes at half size per side.
            options.inSampleSize = (int) be;
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            input = DFProxyApplication.getInstance().getContext().getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(input, null, options);
            input.close();
        } catch (FileNotFoundException ex) {
            L.e(ex);
        } catch (IOException ex) {
            L.e(ex);
        }

        // If either pass threw, bitmap is still null here, and compressImage returns null for it.
        return compressImage(bitmap);
    }

    /**
     * Encodes to JPEG and decodes again, so the pixel dimensions stay the same while detail and
     * any transparency are lost. A null input gives null.
     */
    public static Bitmap compressImage(Bitmap image) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{image}, null, changeQuickRedirect, true, 423, new Class[]{Bitmap.class}, Bitmap.class);
        if (patchProxyResult.isSupported) {
            return (Bitmap) patchProxyResult.result;
        }
        byte options = 100;
        if (image != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            // Lower the JPEG quality until the data is at most 100 KB
            for (int sizeKb = baos.toByteArray().length / 1024; options > 0 && sizeKb > 100; sizeKb = baos.toByteArray().length / 1024) {
                baos.reset();
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 10;
            }

            ByteArrayInputStream input = new ByteArrayInputStream(baos.toByteArray());
            return BitmapFactory.decodeStream(input, null, null);
        } else {
            return null;
        }
    }
}
