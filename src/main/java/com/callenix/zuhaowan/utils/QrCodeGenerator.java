/*
 * Renders a string as a QR code bitmap of exactly the requested width and height using ZXing, with
 * black for set modules and white elsewhere.
 */
package com.callenix.zuhaowan.utils;

import android.graphics.Bitmap;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeGenerator {

    /**
     * 用字符串生成二维码，字符串为空或编码失败时返回 null
     */
    public static Bitmap createQrCode(String str, int width, int height) {
        Bitmap bitmap = null;
        try {
            // 判断字符串是否为空
            if (str == null || "".equals(str) || str.length() < 1) {
                return null;
            }

            // The UTF-8 hint lets non-Latin text, such as Chinese, be encoded correctly.
            Hashtable<EncodeHintType, String> hs = new Hashtable<EncodeHintType, String>();
            // 字符转码格式设置
            hs.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 生成二维矩阵,编码时指定大小
            BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, width, height, hs);

            // Pixels are stored row by row at index y * width + x, so with width 200 the pixel at
            // (5, 2) sits at 405.
            int[] pixels = new int[width * height];

            // 逐行逐列填充二维码图片的像素
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            // 生成二维码图片的格式,使用ARGB_8888
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because the array holds rows back to back with no padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (WriterException e) {
            // An encoding failure is logged, and the still-null bitmap is returned.
            ThrowableExtension.printStackTrace(e);
        }

        return bitmap;
    }
}
