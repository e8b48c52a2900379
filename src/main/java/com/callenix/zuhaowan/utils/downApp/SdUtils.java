/*
 * Builds absolute paths on the primary external storage for its root, its Download folder and its
 * DCIM/Camera folder, each ending with a separator. It also looks up the file path behind a media
 * content Uri through the content resolver.
 */
package com.callenix.zuhaowan.utils.downApp;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

public class SdUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getRootPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12979, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The trailing separator lets callers append a file name directly, e.g.
        // "/storage/emulated/0" becomes "/storage/emulated/0/".
        String path = Environment.getExternalStorageDirectory() + File.separator;
        return path;
    }

    public static String getDownloadPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12980, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator;
        return path;
    }

    public static String getCameraPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12981, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // For that same root this gives "/storage/emulated/0/DCIM/Camera/".
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        return path;
    }


    /**
     * Returns the DATA column of the first row the Uri resolves to. Returns null when the query
     * yields no cursor or no rows.
     */
    public static String getResultPhotoPath(Context context, Uri contentUri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, contentUri}, null, changeQuickRedirect, true, 12982, new Class[]{Context.class, Uri.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String[] proj = {MediaStore.Images.Media.DATA};
        // Only the DATA column is requested, with no selection or sort order.
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null) {
            return null;
        }
        // The cursor is closed on the empty path too, so this early return does not leave it open.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        int column_index = cursor.getColumnIndex(proj[0]);
        String res = cursor.getString(column_index);
        cursor.close();
        return res;
    }
}
