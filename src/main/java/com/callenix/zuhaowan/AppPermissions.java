/*
 * Groups three permission names, each prefixed with the app's package, as constants in a nested
 * static class.
 */
package com.callenix.zuhaowan;

public final class AppPermissions {

    /**
     * Static nested, so fields are read as AppPermissions.Permissions.NAME with no outer instance.
     */
    public static final class Permissions{

        public final static String SAFE_ACCESS_PERMISSION = "com.callenix.zuhaowan.permission.SAFE_ACCESS";

        public final static String MIPUSH_RECEIVE_PERMISSION = "com.callenix.zuhaowan.permission.MIPUSH_RECEIVE";                               //小米推送权限名

        public static final String JPUSH_MESSAGE_PERMISSION = "com.callenix.zuhaowan.permission.JPUSH_MESSAGE";                               //极光推送权限

    }

}
