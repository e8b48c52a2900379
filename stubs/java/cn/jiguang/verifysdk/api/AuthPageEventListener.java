// Stand-in for JVerification (cn.jiguang.verifysdk.api.AuthPageEventListener), not served by any
// registry: the auth-page event callback the app implements.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int code, String message);
}
