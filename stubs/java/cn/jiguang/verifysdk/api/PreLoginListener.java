// Stand-in for JVerification (cn.jiguang.verifysdk.api.PreLoginListener), not served by any
// registry: the pre-login result callback (the app passes a lambda).
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String message);
}
