// Stand-in for OkGo 3 (com.lzy.okgo), not served by any registry: only the members the app calls.
package com.lzy.okgo.model;

/**
 * Global request headers: the User-Agent set here is sent with every request.
 */
public class HttpHeaders {
    private static volatile String userAgent;

    public static void setUserAgent(String agent) {
        userAgent = agent;
    }

    public static String getUserAgent() {
        return userAgent;
    }
}
