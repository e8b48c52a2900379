/*
 * Keeps the JPush alias in step with the stored user id and passes activity pause and resume to
 * JPush. setAlias and deleteAlias read the id from the private "spnameuser" prefs and post a
 * message to a main-looper Handler. The Handler turns that message into a JPushRequest for
 * JPushDispatcher. The static callback records success in prefs and, on code 6002, posts the set
 * request again after 60 seconds. Pause and resume are skipped for the Alipay H5PayActivity.
 */
package com.callenix.zuhaowan.appinit;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alipay.sdk.app.H5PayActivity;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.utils.SpUtil;

import java.util.Set;

public class JPushHelper {

    private static final String LOG_TAG = "JIGUANG";

    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_DELETE_ALIAS = 1002;
    public static final int ACTION_SET_ALIAS = 2;
    public static final int ACTION_DELETE_ALIAS = 3;

    private static final TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    L.i(LOG_TAG,"Set tag and alias success");
                    // The success flag is written only when the result carries a non-empty alias.
                    if (!TextUtils.isEmpty(alias)){
                        // 记录别名设置成功
                        SpUtil.putPrivateValue("spnameuser", "spnameuserregisterjpush", true);
                    }

                    break;
                // The retry is posted after 1000 * 60 = 60000 ms. When it runs, the handler reads
                // the stored user id again and does not use the alias carried in the message.
                case 6002:
                    L.i(LOG_TAG,"Failed to set alias and tags due to timeout. Try again after 60s.");
                    // 延迟60秒来调用Handler设置别名
                    aliasHandler.sendMessageDelayed(aliasHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    L.e(LOG_TAG,"Failed with errorCode = " + code);
            }
        }
    };

    /**
     * Runs on the main looper, so requests go out on the UI thread whatever thread posted them.
     * aliasCallback is declared above but reads this field only inside gotResult, which runs after
     * static setup has finished.
     */
    private static final Handler aliasHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int action;
            String alias = null;

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    L.d(LOG_TAG,"Set alias in handler.");
                    // 请求设置别名
                    action = ACTION_SET_ALIAS;
                    alias = (String) SpUtil.getPrivateValue("spnameuser", "spnameuserid", "");
                    // With no stored user id, the set request is dropped and nothing reaches the
                    // dispatcher.
                    if (TextUtils.isEmpty(alias)) {
                        return;
                    }
                    break;

                case MSG_DELETE_ALIAS:
                    L.d(LOG_TAG,"Del alias in handler.");
                    // 请求删除别名
                    action = ACTION_DELETE_ALIAS;
                    // A delete leaves alias null; only the action and the alias marker go to the
                    // dispatcher.
                    break;

                default:
                    L.i(LOG_TAG,"Unhandled msg - " + msg.what);
                    return;
            }

            JPushDispatcher.JPushRequest request = new JPushDispatcher.JPushRequest();
            request.action = action;
            request.alias = alias;
            request.isAliasAction = true;

            JPushDispatcher.getInstance().handleAction(App._context, 1, request);

        }
    };

    public static void onPause(Activity activity) {
        // Pause and resume are not reported to JPush while the Alipay H5PayActivity is in front.
        if (!(activity instanceof H5PayActivity)) {
            JPushInterface.onPause(activity);
        }
    }

    public static void onResume(Activity activity) {
        if (!(activity instanceof H5PayActivity)) {
            JPushInterface.onResume(activity);
        }
    }

    /**
     * 设置别名
     */
    public static void setAlias() {
        String alias = (String) SpUtil.getPrivateValue("spnameuser", "spnameuserid", "");
        // A request is posted when the id is empty or passes MatcherUtils.isValidTagAndAlias; a
        // non-empty id that fails the check is silently ignored.
        if (TextUtils.isEmpty(alias) || MatcherUtils.isValidTagAndAlias(alias)) {
            aliasHandler.sendMessage(aliasHandler.obtainMessage(MSG_SET_ALIAS, alias));
        }
    }

    /**
     * 删除别名
     */
    public static void deleteAlias() {
        // The id read here only decides whether to post. The handler does not use the message
        // object for a delete.
        String alias = (String) SpUtil.getPrivateValue("spnameuser", "spnameuseruserid", "");
        if (TextUtils.isEmpty(alias) || MatcherUtils.isValidTagAndAlias(alias)) {
            aliasHandler.sendMessage(aliasHandler.obtainMessage(MSG_DELETE_ALIAS, alias));
        }
    }

}
