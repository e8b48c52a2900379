// Stand-in for SocialSDK (tsy, com.tsy.sdk.social.listener.AuthListener), not served by any
// registry: the sign-in result callback the app implements.
package com.tsy.sdk.social.listener;

import com.tsy.sdk.social.PlatformType;

import java.util.Map;

public interface AuthListener {
    void onComplete(PlatformType platformType, Map<String, String> map);

    void onError(PlatformType platformType, String errMsg);

    void onCancel(PlatformType platformType);
}
