/*
 * Holds a shared UTF-8 Charset in a class that cannot be instantiated.
 */
package com.callenix.zuhaowan.utils.qiniu;

import java.nio.charset.Charset;

public final class Constants {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    private Constants() {
        // cannot be instantiated
    }
}
