package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Straightens a camera photo whose EXIF orientation says it was taken turned: the turned picture
 * is saved as a JPEG in the app's cache folder and that path is returned. A photo needing no turn,
 * or one that cannot be read, keeps its own path.
 */
public class PhotoBitmapUtils {

    public static String amendRotatePhoto(String originalPath, Context context) {
        int degree = readPictureDegree(originalPath);
        if (degree == 0) {
            return originalPath;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(originalPath);
        if (bitmap == null) {
            return originalPath;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File out = new File(context.getCacheDir(), "rotate_" + new File(originalPath).getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            rotated.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return originalPath;
        } finally {
            if (rotated != bitmap) {
                rotated.recycle();
            }
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }

    private static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
