/*
 * Turns numbers written as decimal strings into text: each number is divided by four and each
 * quotient becomes one char. decodeCharCodeArray does the division and joins the quotients with
 * commas. It then passes them to parseCharCodes, which splits them again and casts each to a char.
 */
package com.callenix.library.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 描述： 算法
 */
public class KeyUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Overwrites keyArr in place with the quotients, so the caller's array changes. Example:
     * {"260","264"} becomes {"65","66"}, is joined as "65,66" and is returned as "AB".
     */
    public static String decodeCharCodeArray(String[] keyArr) {
        String resultStr;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keyArr}, null, changeQuickRedirect, true, 462, new Class[]{String[].class}, String.class);
        if (proxy.isSupported) {
            resultStr = (String) proxy.result;
        } else {
            for (int k = 0; k < keyArr.length; k++) {
                String tempResult = "" + divideByFour(Integer.parseInt(keyArr[k]));
                keyArr[k] = tempResult;
            }
            int L = keyArr.length;
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < L; i++) {
                if (i != L - 1) {
                    sb.append(keyArr[i]);
                    sb.append(",");
                } else {
                    sb.append(keyArr[i]);
                }
            }
            resultStr = parseCharCodes(sb.toString());
        }
        return resultStr;
    }

    public static String parseCharCodes(String str) {
        String resultStr;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 463, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            resultStr = (String) proxy.result;
        } else {
            StringBuffer sb = new StringBuffer();
            String[] arr = str.split(",");
            for (String anArr : arr) {
                // A non-numeric piece throws NumberFormatException. The cast keeps only the low 16
                // bits of code.
                int code = Integer.parseInt(anArr);
                char chr = (char) code;
                sb.append(chr);
            }
            resultStr = sb.toString();
        }
        return resultStr;
    }

    /**
     * Arithmetic shift, so the result rounds toward negative infinity: 263 gives 65, and -5 gives
     * -2.
     */
    private static int divideByFour(int x) {
        return x >> 2;
    }
}
