// Stand-in for JVerification (cn.jiguang.verifysdk.api.JVerificationInterface), not served by any
// registry: only the members the app calls. Carrier one-tap login needs the carrier gateway, which
// this host cannot reach, so the environment check says no and pre-login/login answer with failure
// codes; the app then falls back to SMS login as written.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {

    /** Pre-login failed (success would be 7000). */
    private static final int PRELOGIN_FAILED = 7001;
    /** Login auth failed (success would be 6000). */
    private static final int LOGIN_AUTH_FAILED = 6001;
    private static final String NOT_AVAILABLE = "carrier one-tap login is not available on this device";

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static boolean debugMode;
    private static boolean initialized;
    private static JVerifyUIConfig uiConfig;

    public static void init(Context context) {
        initialized = true;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** No carrier gateway is reachable, so the network never supports verification. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(PRELOGIN_FAILED, NOT_AVAILABLE);
            }
        });
    }

    /** The auth page cannot be opened, so no page event is sent and the listener gets a failure. */
    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(LOGIN_AUTH_FAILED, NOT_AVAILABLE, null);
            }
        });
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    /** No auth page is ever shown, so there is nothing to close. */
    public static void dismissLoginAuthActivity() {
    }

    /** No pre-login result is ever cached. */
    public static void clearPreLoginCache() {
    }
}
