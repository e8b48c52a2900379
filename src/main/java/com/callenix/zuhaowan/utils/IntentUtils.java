package com.callenix.zuhaowan.utils;

/**
 * Network checks of the video and register screens (the ones of NetworkUtils).
 */
public class IntentUtils extends NetworkUtils {

    /**
     * True on mobile data (not on Wi-Fi) while the "warn before playing without Wi-Fi" switch is
     * on: the caller then asks before playing a video.
     */
    public static boolean isWifi() {
        return isNonWifiVideoAllowed();
    }
}
