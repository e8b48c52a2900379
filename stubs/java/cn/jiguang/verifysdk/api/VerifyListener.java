// Stand-in for JVerification (cn.jiguang.verifysdk.api.VerifyListener), not served by any
// registry: the login-auth result callback (the app passes a lambda).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
