package com.callenix.library.utils;

import java.util.regex.Pattern;

/**
 * 字符串校验
 */
public class MatcherUtils {
    //中国大陆手机号: 1开头的11位数字
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    //极光推送的tag与alias: 字母、数字、下划线、汉字及 !@#$&*+=.|
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\\u4E00-\\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** The login screens show the number as "138 0000 0000" and check it in that form. */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.replace(" ", "")).matches();
    }

    public static boolean isValidTagAndAlias(String s) {
        return s != null && TAG_ALIAS.matcher(s).matches();
    }
}
