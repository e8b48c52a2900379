package com.callenix.zuhaowan.appinit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.callenix.library.utils.L;
import com.callenix.zuhaowan.utils.SpUtil;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.TagAliasCallback;

/**
 * Sends the JPush alias (and tag) requests of the app and handles their results: a request that
 * timed out (6002) is sent again a minute later; a set alias that succeeded is remembered in SP
 * "spnameuserregisterjpush".
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "JIGUANG-TagAliasHelper";

    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_CLEAN = 4;
    public static final int ACTION_GET = 5;
    public static final int ACTION_CHECK = 6;

    private static final int ERROR_TIMEOUT = 6002;
    private static final long RETRY_DELAY = 60 * 1000;

    private static TagAliasOperatorHelper instance;
    private final SparseArray<TagAliasBean> pending = new SparseArray<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * One request: a = action (ACTION_*), b = tags, c = alias, d = whether it is an alias request.
     */
    public static class TagAliasBean {
        public int a;
        public Set<String> b;
        public String c;
        public boolean d;

        @Override
        public String toString() {
            return "TagAliasBean{action=" + a + ", tags=" + b + ", alias='" + c + "', isAliasAction=" + d + "}";
        }
    }

    private TagAliasOperatorHelper() {
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void handleAction(final Context context, final int sequence, final TagAliasBean bean) {
        if (context == null || bean == null) {
            return;
        }
        pending.put(sequence, bean);
        String alias = null;
        Set<String> tags = null;
        if (bean.d) {
            // Setting an empty alias removes it.
            alias = bean.a == ACTION_DELETE || bean.a == ACTION_CLEAN ? "" : bean.c;
        } else {
            tags = bean.b;
        }
        L.i(TAG, "handleAction " + sequence + " " + bean);
        JPushInterface.setAliasAndTags(context.getApplicationContext(), alias, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                onResult(context, sequence, code, alias);
            }
        });
    }

    private void onResult(final Context context, final int sequence, int code, String alias) {
        TagAliasBean bean = pending.get(sequence);
        if (code == 0) {
            pending.remove(sequence);
            if (bean != null && bean.d && bean.a == ACTION_SET) {
                SpUtil.putPrivateValue("spnameuser", "spnameuserregisterjpush", true);
            }
            L.i(TAG, "action " + sequence + " done, alias " + alias);
        } else if (code == ERROR_TIMEOUT && bean != null) {
            L.i(TAG, "action " + sequence + " timed out, sent again in 60 s");
            final TagAliasBean retry = bean;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleAction(context, sequence, retry);
                }
            }, RETRY_DELAY);
        } else {
            pending.remove(sequence);
            L.e(TAG, "action " + sequence + " failed, errorCode = " + code);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        onResult(context, jPushMessage.getSequence(), jPushMessage.getErrorCode(), jPushMessage.getAlias());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        onResult(context, jPushMessage.getSequence(), jPushMessage.getErrorCode(), jPushMessage.getAlias());
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        onResult(context, jPushMessage.getSequence(), jPushMessage.getErrorCode(), jPushMessage.getAlias());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        L.i(TAG, "mobile number " + jPushMessage.getMobileNumber() + ", errorCode = " + jPushMessage.getErrorCode());
    }
}
