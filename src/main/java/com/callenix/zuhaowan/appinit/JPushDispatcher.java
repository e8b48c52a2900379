package com.callenix.zuhaowan.appinit;

import android.content.Context;

/**
 * JPushHelper's entry to the alias requests; they are sent and retried by TagAliasOperatorHelper.
 */
public class JPushDispatcher {

    private static final JPushDispatcher instance = new JPushDispatcher();

    /** One alias request: action is TagAliasOperatorHelper.ACTION_SET / ACTION_DELETE. */
    public static class JPushRequest {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }

    public static JPushDispatcher getInstance() {
        return instance;
    }

    public void handleAction(Context context, int sequence, JPushRequest request) {
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        bean.a = request.action;
        bean.c = request.alias;
        bean.d = request.isAliasAction;
        TagAliasOperatorHelper.getInstance().handleAction(context, sequence, bean);
    }
}
