/*
 * Limits an Android text field to decimalDigits characters after the first '.' or ',' already in
 * it, and rejects a second separator or a leading '.'. filter returns "" to reject the typed text
 * and null to accept it unchanged, as InputFilter expects.
 */
package com.callenix.zuhaowan.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DecimalDigitsInputFilter implements InputFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, changeQuickRedirect, false, 12444, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        int dotPos = -1;
        int len = dest.length();
        for (int i = 0; i < len; i++) {
            char c = dest.charAt(i);
            if (c == '.' || c == ',') {
                dotPos = i;
                break;
            }
        }
        if (source.equals(".") && dstart == 0 && dend == 0)
            return "";
        if (dotPos >= 0) {
            // protects against many dots
            if (source.equals(".") || source.equals(","))
                return "";
            // if the text is entered before the dot
            if (dend <= dotPos)
                return null;
            // Edits before the separator returned earlier. For example, with decimalDigits 2,
            // "3.14" gives 4 - 1 = 3 > 2, so the input is rejected, while "3.1" gives 2 and is
            // accepted.
            if (len - dotPos > decimalDigits)
                return "";
        }
        return null;
    }
}
