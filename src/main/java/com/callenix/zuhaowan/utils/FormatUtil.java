/*
 * Formats byte counts with the platform file-size formatter and multiplies two doubles into a
 * two-decimal string.
 */
package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.math.BigDecimal;

public class FormatUtil {
    /**
     * 格式化文件的大小
     */
    public static String formatSize(Context context, long size) {

        return Formatter.formatFileSize(context, size);
    }


    /**
     * 格式化小数点
     * double乘积，保留两位小数
     */
    public static String m2(double v, double f){
        // Going through the string forms keeps the decimal values exact; e.g. 1.005 × 2 = 2.010,
        // rounded half up to 2.01, and the float step drops trailing zeros, so 1.25 × 2 gives
        // "2.5".
        return String.valueOf(new BigDecimal(v + "").multiply(new BigDecimal(f+"")).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
    }

}
