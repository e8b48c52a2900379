package com.callenix.zuhaowan.utils;

import android.graphics.Bitmap;

/**
 * QR code pictures, made by QrCodeGenerator.
 */
public class ZXingUtils {

    public static Bitmap createQRImage(String content, int width, int height) {
        return QrCodeGenerator.createQrCode(content, width, height);
    }
}
