package com.callenix.zuhaowan.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.callenix.zuhaowan.App;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The library file helpers plus the share thumbnail: getImagePath takes what a view shows and
 * also saves it as a PNG in the external cache folder "temp".
 */
public class FileUtils extends com.callenix.library.utils.FileUtils {

    public static Bitmap getImagePath(View view) {
        Bitmap bitmap = null;
        File dir = new File(App._context.getExternalCacheDir(), "temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            view.setDrawingCacheEnabled(true);
            bitmap = view.getDrawingCache();
            if (bitmap != null) {
                FileOutputStream out = new FileOutputStream(new File(dir, System.currentTimeMillis() + ".png"));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            }
        } catch (OutOfMemoryError e) {
            bitmap = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
