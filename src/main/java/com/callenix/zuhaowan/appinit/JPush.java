/*
 * Static helpers that manage the push alias for the logged-in user and pass activity pause and
 * resume on to the JPush SDK. setAlias and delAlias read the stored user id, return early when a
 * non-empty id fails MatcherUtils.isValidTagAndAlias, and post a message to a Handler on the main
 * looper. The handler builds a TagAliasBean and hands it to TagAliasOperatorHelper; the results
 * come back through MyJPushMessageReceiver. Callers may use any thread, because the actual work
 * runs on the main thread.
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
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Set;

public class JPush {
    public static ChangeQuickRedirect changeQuickRedirect;//热修复

    private static final String TAG = "JIGUANG";

    /**
     * Message codes for mHandler; any other code is logged and ignored.
     */
    private static final int MSG_SET_ALIAS = 1001;//别名
    private static final int MSG_DEL_ALIAS = 1002;//别名

    /**
     * Action values placed into the TagAliasBean for setting or deleting the alias.
     */
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    // 设置好账号的别名
    public static void setAlias() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1221, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 调用 Handler 来异步设置别名
        String jpushinfo = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        // An empty id still posts a message. The handler then drops the set request, because it
        // reads the id again itself.
        if (!TextUtils.isEmpty(jpushinfo) && !MatcherUtils.isValidTagAndAlias(jpushinfo)) {
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, jpushinfo));
    }

    // 清空好账号的别名
    public static void delAlias() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1222, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 调用 Handler 来异步删除别名
        String jpushinfo = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
        if (!TextUtils.isEmpty(jpushinfo) && !MatcherUtils.isValidTagAndAlias(jpushinfo)) {
            return;
        }
        // The handler ignores the message object, so a delete request is always sent with a null
        // id.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_DEL_ALIAS, jpushinfo));
    }

    public static void onPause(Activity mContext) {
        if (PatchProxy.proxy(new Object[]{mContext}, null, changeQuickRedirect, true, 1219, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Pause and resume are not forwarded for the Alipay SDK's H5PayActivity; every other
        // activity is passed on to JPushInterface.
        if (!(mContext instanceof H5PayActivity)) {
            JPushInterface.onPause(mContext);
        }

    }

    public static void onResume(Activity mContext) {
        if (PatchProxy.proxy(new Object[]{mContext}, null, changeQuickRedirect, true, 1220, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!(mContext instanceof H5PayActivity)) {
            JPushInterface.onResume(mContext);
        }

    }

    // 别名设置结果的回调
    private static final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            if (PatchProxy.proxy(new Object[]{code, alias, tags}, this, changeQuickRedirect, false, 1223, new Class[]{Integer.TYPE, String.class, Set.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (code) {
                case 0:
                    L.i(TAG, "Set tag and alias success");
                    //只有设置成功才进行标记
                    if (!TextUtils.isEmpty(alias))
                        SharedPreferencesUtils.setParam("spnameuser", "spnameuserregisterjpush", true);
                    break;
                case 6002:
                    L.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 60000);
                    break;
                default:
                    L.e(TAG, "Failed with errorCode = " + code);
            }
        }
    };

    /**
     * Bound to the main looper, so handleMessage runs on the main thread whatever thread posted
     * the message.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 1224, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            super.handleMessage(msg);
            int ACTION = ACTION_SET;
            String jpushinfo = null;
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    L.d(TAG, "Set alias in handler.");
                    // The id is read again when the message is handled instead of being taken from
                    // msg.obj. A set request therefore uses the latest stored id, and it is
                    // dropped if that id has since been cleared.
                    jpushinfo = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
                    if (TextUtils.isEmpty(jpushinfo)) {
                        return;
                    }
                    ACTION = ACTION_SET;
                    break;
                case MSG_DEL_ALIAS:
                    L.d(TAG, "Del alias in handler.");
                    ACTION = ACTION_DELETE;
                    break;
                default:
                    L.i(TAG, "Unhandled msg - " + msg.what);
                    return;
            }
            // Builds the request from the chosen action and the id (null for a delete) and passes
            // it to TagAliasOperatorHelper together with App._context.
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.a = ACTION;
            tagAliasBean.c = jpushinfo;
            tagAliasBean.d = true;
            TagAliasOperatorHelper.getInstance().handleAction(App._context, 1, tagAliasBean);
        }
    };
}
