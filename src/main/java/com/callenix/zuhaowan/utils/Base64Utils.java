/*
 * Decodes Base64 text with the platform default charset, and returns the input unchanged if
 * decoding throws.
 */
package com.callenix.zuhaowan.utils;

import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Base64Utils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getFromBASE64(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, null, changeQuickRedirect, true, 12327, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{s}, null, changeQuickRedirect, true, 12327, new Class[]{String.class}, String.class);
        }
        try {
            byte[] b = Base64.decode(s.getBytes(), Base64.DEFAULT);
            return new String(b);
        } catch (Exception e) {
            e.printStackTrace();
            return s;
        }
    }

}
