package com.callenix.zuhaowan.utils;

import android.text.TextUtils;

import com.callenix.library.utils.MatcherUtils;

/**
 * Text helpers of the older screens, on top of StringUtil and the library MatcherUtils.
 */
public class StringUtils extends StringUtil {

    public static boolean isMobile(String mobile) {
        return MatcherUtils.isMobile(mobile);
    }

    public static boolean isValidTagAndAlias(String s) {
        return MatcherUtils.isValidTagAndAlias(s);
    }

    /** The object serialized and Base64-encoded (read back with ObjectInputStream). */
    public static String objectToString(Object o) {
        return serializeToBase64(o);
    }

    public static String deleteAllHTMLTag(String html) {
        return stripHtml(html);
    }

    /** True for null, "" and the text "null" the server sends for a missing value. */
    public static boolean strIsEmpty(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s);
    }

    /** The text itself, or "" when strIsEmpty. */
    public static String strEmpty(String s) {
        return strIsEmpty(s) ? "" : s;
    }

    /** The parts that are neither null nor empty, joined with sep. */
    public static String joinKnown(String sep, String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null && part.length() > 0) {
                if (sb.length() > 0) {
                    sb.append(sep);
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
