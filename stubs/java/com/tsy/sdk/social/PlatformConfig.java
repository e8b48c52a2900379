// Stand-in for SocialSDK (tsy, com.tsy.sdk.social.PlatformConfig), not served by any registry:
// holds the app ids the app registers for each platform.
package com.tsy.sdk.social;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<PlatformType, String> appIds = new EnumMap<>(PlatformType.class);

    public static void setWeixin(String appId) {
        appIds.put(PlatformType.WEIXIN, appId);
        appIds.put(PlatformType.WEIXIN_CIRCLE, appId);
    }

    public static void setQQ(String appId) {
        appIds.put(PlatformType.QQ, appId);
        appIds.put(PlatformType.QZONE, appId);
    }

    public static void setSinaWB(String appKey) {
        appIds.put(PlatformType.SINA_WB, appKey);
    }
}
