// Stand-in for SocialSDK (tsy, com.tsy.sdk.social.PlatformType), not served by any registry: the
// platforms the app names.
package com.tsy.sdk.social;

public enum PlatformType {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA_WB
}
