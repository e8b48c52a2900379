package com.callenix.zuhaowan;

import android.app.IUriGrantsManager;
import android.content.pm.ParceledListSlice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.Collections;

/**
 * The device's URI-grants service, which every phone has and Robolectric's service table lacks
 * (UriGrantsManager.getService() gives null there). Baidu Stat's device-id thread, started by
 * App.onCreate, reads the persisted URI permissions through it; without it that thread dies and
 * the app's crash handler (Bugly) ends the process. No app holds any grant here. Installed for
 * every test by src/test/resources/robolectric.properties.
 */
@Implements(className = "android.app.UriGrantsManager", isInAndroidSdk = false)
public class ShadowUriGrantsManager {

    @Implementation
    protected static IUriGrantsManager getService() {
        return (IUriGrantsManager) Proxy.newProxyInstance(ShadowUriGrantsManager.class.getClassLoader(),
                new Class<?>[]{IUriGrantsManager.class}, (proxy, method, args) -> {
                    if (method.getReturnType() == ParceledListSlice.class) {
                        return new ParceledListSlice<>(Collections.emptyList());
                    }
                    return method.getReturnType() == int.class ? 0 : null;
                });
    }
}
