// Stand-in for JPush (cn.jpush.android.api.JPushInterface), not served by any registry: only the
// members the app calls. No push service can be reached from this host, so init and the lifecycle
// calls succeed but register nothing, and an alias/tag request answers with a failure code.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    // Intent actions and extras the app's receivers read, under the SDK's names.
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    /** Result code of an alias/tag request made while no push connection exists. */
    private static final int ERROR_NOT_REGISTERED = -997;

    private static boolean debugMode;
    private static boolean initialized;
    private static boolean stopped;
    private static BasicPushNotificationBuilder defaultBuilder;
    private static final java.util.Map<Integer, BasicPushNotificationBuilder> builders = new java.util.HashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    /**
     * No push connection can be made here, so the callback always gets a failure code (never 0,
     * and not the 6002 timeout that callers retry), on the main thread as a later answer.
     */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(ERROR_NOT_REGISTERED, alias, tags);
            }
        });
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    public static void setPushNotificationBuilder(int id, BasicPushNotificationBuilder builder) {
        builders.put(id, builder);
    }

    /** Nothing is reported: there is no push server to report to. */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSdk) {
    }
}
