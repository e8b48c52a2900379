// Stand-in for Meituan Robust (com.meituan.robust), not served by any registry: only the members the app calls.
package com.meituan.robust;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads the hash of the base APK that Robust's build step stores as the asset "robust.apkhash".
 * This host's build writes no such asset, so the answer is then "".
 */
public class RobustApkHashUtils {
    private static final String APK_HASH_ASSET = "robust.apkhash";
    private static String cachedHash;

    public static synchronized String readRobustApkHash(Context context) {
        if (cachedHash != null) {
            return cachedHash;
        }
        String hash = "";
        try (InputStream in = context.getAssets().open(APK_HASH_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            hash = new String(out.toByteArray(), "UTF-8").trim();
        } catch (Exception e) {
            // no hash asset in this APK
        }
        cachedHash = hash;
        return hash;
    }
}
