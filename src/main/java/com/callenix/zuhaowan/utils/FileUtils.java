package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.callenix.library.utils.L;
import com.callenix.zuhaowan.App;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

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

    public static void copyAssetToFile(Context context, String source, String cacheDirPath,String cacheFileName) {

        // The copy runs only when the target file is absent, and an existing file is never
        // overwritten or compared.
        String cacheFilePath = cacheDirPath + "/" + cacheFileName;
        File cacheDir = new File(cacheDirPath);

        if (!cacheDir.exists()) {
            // mkdir creates only the last directory level, so the parent of cacheDirPath must
            // already exist.
            cacheDir.mkdir();
        }

        try {
            File cacheFile = new File(cacheFilePath);
            if (!cacheFile.exists()) {
                L.e("安装文件","开始复制apk");
                InputStream is = context.getResources().getAssets().open(source);

                FileOutputStream fos = null;
                boolean copied = false;
                try {
                    fos = new FileOutputStream(cacheFilePath);
                    byte[] buffer = new byte[7 * 1024];
                    int count = 0;
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                    fos.close();
                    fos = null;
                    copied = true;
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (!copied) {
                        cacheFile.delete();
                    }
                    is.close();
                }
            }else{
                L.e("安装文件","已经存在apk");
            }
        } catch (Exception e) {
            L.e("安装文件","复制异常"+e.getMessage());
            ThrowableExtension.printStackTrace(e);
        }

    }


    /**
     * 计算出某文件的MD5值
     * @param file 需要进行MD5值计算的文件
     * @return 如果计算过程发生异常，则返回null，否则返回MD5值
     */
    public String computeMd5(File file) {
        try {
            MessageDigest ma = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = in.read(buffer, 0, buffer.length)) > 0) {
                    ma.update(buffer, 0, len);
                }
            } finally {
                in.close();
            }
            // BigInteger drops leading zeros, so a digest starting with 0x0a yields hex text
            // starting with "a", which is shorter than 32 characters.
            return (new BigInteger(1, ma.digest())).toString(16);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (NoSuchAlgorithmException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }


    /**
     * 比较两个文件的长度和MD5值是否一致
     * @param patchFile 第一个文件路径
     * @param originFile 第二个文件路径
     * @return 长度相同且MD5一致（或第一个文件的MD5无法计算）时返回true
     */
    public boolean isSameFile(String patchFile,String originFile) {
        boolean result = false;
        File pfile = new File(patchFile);
        File ofile = new File(originFile);

        // Lengths are compared first so hashing only runs for equal sizes; a missing file reports
        // length 0.
        if(pfile.length()== ofile.length()){
            String patchMd5 = computeMd5(pfile);
            String originMd5 = computeMd5(ofile);
            if(patchMd5==null || patchMd5.equals(originMd5)){
                result = true;
            }
        }
        return result;
    }
}
