// Stand-in for SocialSDK (tsy, com.tsy.sdk.social.SocialApi), not served by any registry: only the
// members the app calls. The WeChat/QQ/Weibo client SDKs are not here, so every share and sign-in
// answers as on a device without the client app: the listener's onError says it is not installed,
// unless a test grants the next sign-in (grantNextSignIn), as the client app would on the user's yes.
package com.tsy.sdk.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tsy.sdk.social.listener.AuthListener;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.IShareMedia;

import java.util.Map;

public class SocialApi {
    private static SocialApi instance;
    private static PlatformType grantedPlatform;
    private static Map<String, String> grantedInfo;

    private final Context context;

    private SocialApi(Context context) {
        this.context = context;
    }

    public static synchronized SocialApi get(Context context) {
        if (instance == null) {
            instance = new SocialApi(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void doShare(Activity activity, PlatformType platformType, IShareMedia shareMedia, ShareListener listener) {
        if (listener != null) {
            listener.onError(platformType, clientName(platformType) + "未安装");
        }
    }

    /** The next sign-in on platformType completes with info (WeChat: code; QQ: access_token, openid). */
    public static void grantNextSignIn(PlatformType platformType, Map<String, String> info) {
        grantedPlatform = platformType;
        grantedInfo = info;
    }

    public void doOauthVerify(Activity activity, PlatformType platformType, AuthListener listener) {
        if (platformType == grantedPlatform && listener != null) {
            grantedPlatform = null;
            listener.onComplete(platformType, grantedInfo);
        } else if (listener != null) {
            listener.onError(platformType, clientName(platformType) + "未安装");
        }
    }

    /** No platform activity was ever started, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String clientName(PlatformType platformType) {
        switch (platformType) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "微信";
            case QQ:
            case QZONE:
                return "QQ";
            case SINA_WB:
                return "微博";
            default:
                return String.valueOf(platformType);
        }
    }
}
