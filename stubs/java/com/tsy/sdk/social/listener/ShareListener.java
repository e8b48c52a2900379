// Stand-in for SocialSDK (tsy, com.tsy.sdk.social.listener.ShareListener), not served by any
// registry: the share result callback the app implements.
package com.tsy.sdk.social.listener;

import com.tsy.sdk.social.PlatformType;

public interface ShareListener {
    void onComplete(PlatformType platformType);

    void onError(PlatformType platformType, String errMsg);

    void onCancel(PlatformType platformType);
}
