// Stand-in for the China UMS pay SDK (com.chinaums.pppay.util.Common), not served by any registry:
// the string check the in-tree PayTimeoutTimer calls.
package com.chinaums.pppay.util;

public class Common {
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
