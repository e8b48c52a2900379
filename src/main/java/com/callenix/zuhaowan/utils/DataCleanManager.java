package com.callenix.zuhaowan.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Sizes and empties the app's cache folders for the settings screen.
 */
public class DataCleanManager {

    /** Empties the internal cache folder. */
    public static void cleanInternalCache(Context context) {
        deleteChildren(context.getCacheDir());
    }

    /** Empties the internal and the external cache folders. */
    public static void cleanApplicationData(Context context) {
        cleanInternalCache(context);
        deleteChildren(context.getExternalCacheDir());
    }

    /**
     * Deletes everything under dir except the files and folders named keepName (kept whole).
     */
    public static void deleteFileAll(File dir, String keepName) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().equals(keepName)) {
                continue;
            }
            if (child.isDirectory()) {
                deleteFileAll(child, keepName);
            }
            child.delete();
        }
    }

    /** The folder size as shown to the user, e.g. "1.25MB". */
    public static String getCacheSize(File file) {
        return getFormatSize(getFolderSize(file));
    }

    /** Bytes in the folder and all below it; 0 for a missing folder. */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** A byte count as KB, MB, GB or TB with two decimals ("0K" below one kilobyte). */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return scale(gigaByte) + "GB";
        }
        return scale(teraBytes) + "TB";
    }

    private static String scale(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static void deleteChildren(File dir) {
        deleteFileAll(dir, null);
    }
}
