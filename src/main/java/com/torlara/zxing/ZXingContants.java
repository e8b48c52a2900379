package com.torlara.zxing;

/**
 * 接口常量类
 */
public class ZXingContants {

    /**
     * Message type: Auto focus.
     */
    public static final int auto_focus = 1000000;
    /**
     * 解码
     */
    public static final int decode = 1000001;
    /**
     * Message type: Restart the preview and scanning.
     */
    public static final int restart_preview = 1000002;
    /**
     * Message type: Decode succeeded.
     */
    public static final int decode_succeeded =1000003;
    /**
     * Message type: Decode failed.
     */
    public static final int decode_failed = 1000004;
    /**
     * Message type: Return scan result.
     */
    public static final int return_scan_result = 1000005;
    /**
     * Message type: Launch product query.
     */
    public static final int launch_product_query = 1000006;
    /**
     *  Message type: Quit the app.
     */
    public static final int quit = 1000007;

}
