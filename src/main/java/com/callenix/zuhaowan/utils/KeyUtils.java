/*
 * Turns an array of numeric strings into text. decodeShiftedCodes divides each number by four with
 * a right shift and joins the results with commas. decodeCharCodes then maps each number to the
 * char with that code.
 */
package com.callenix.zuhaowan.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class KeyUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String decodeShiftedCodes(String[] codes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codes}, null, changeQuickRedirect, true, 12786, new Class[]{String[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Overwrites the caller's array with the divided values. For example, {"260","264"}
        // becomes {"65","66"}, is joined to "65,66" and decodes to "AB".
        for (int i = 0; i < codes.length; ++i) {
            codes[i] = divideByFour(Integer.parseInt(codes[i])) + "";
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < codes.length; ++i) {
            if (i != codes.length - 1) {
                buffer.append(codes[i]).append(",");
            } else {
                buffer.append(codes[i]);
            }
        }
        String str = decodeCharCodes(buffer.toString());

        return str;
    }

    private static int divideByFour(int num) {
        // Rounds down for negative numbers as well: -5 >> 2 is -2.
        return num >> 2;
    }


        public static String decodeCharCodes(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 12787, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuffer buffer = new StringBuffer();
        // An empty str splits into one empty piece, and parseInt rejects it with
        // NumberFormatException, as it does any non-numeric piece. The char cast keeps only the
        // low 16 bits, so 65601 gives the same char as 65.
        String[] temps = str.split(",");
        for (int i = 0; i < temps.length; ++i) {
            char tem = (char) Integer.parseInt(temps[i]);
            buffer.append(tem);
        }
        return buffer.toString();
    }
}
