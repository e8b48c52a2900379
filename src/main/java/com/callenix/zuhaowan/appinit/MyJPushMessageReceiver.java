/*
 * Receiver for the results of the JPush SDK's tag, alias and mobile-number operations. Each of the
 * four callbacks first hands the result to the TagAliasOperatorHelper singleton, the same helper
 * that JPush's handler submits alias requests to, and then calls the superclass method. When a
 * patch reports isSupported, neither the helper nor the superclass is called.
 */
package com.callenix.zuhaowan.appinit;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;//热修复

    /**
     * @param context
     * @param jPushMessage
     * @Description 查询tag的操作会在此方法中回调结果。
     */
    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        if (PatchProxy.proxy(new Object[]{context, jPushMessage}, this, changeQuickRedirect, false, 1232, new Class[]{Context.class, JPushMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        // The helper sees the result before the superclass does. Tag queries and tag changes
        // arrive through separate callbacks.
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    /**
     * @param context
     * @param jPushMessage
     * @Description tag增删查改的操作会在此方法中回调结果。
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        if (PatchProxy.proxy(new Object[]{context, jPushMessage}, this, changeQuickRedirect, false, 1231, new Class[]{Context.class, JPushMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    /**
     * @param context
     * @param jPushMessage
     * @Description alias相关的操作会在此方法中回调结果。
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        if (PatchProxy.proxy(new Object[]{context, jPushMessage}, this, changeQuickRedirect, false, 1233, new Class[]{Context.class, JPushMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        // Results of the alias requests submitted by JPush's handler arrive here and go back to
        // that same helper.
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    /**
     * @param context
     * @param jPushMessage
     * @Description 设置手机号码会在此方法中回调结果
     */
    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        if (PatchProxy.proxy(new Object[]{context, jPushMessage}, this, changeQuickRedirect, false, 1234, new Class[]{Context.class, JPushMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        // Mobile-number results follow the same order: helper first, then superclass.
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
