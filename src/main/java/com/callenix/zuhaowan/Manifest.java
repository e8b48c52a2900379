package com.callenix.zuhaowan;

public final class Manifest {
    /**
     * Custom permission names. Each carries the app package prefix com.callenix.zuhaowan, so they
     * do not clash with names declared by other apps.
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "com.callenix.zuhaowan.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.callenix.zuhaowan.permission.JPUSH_MESSAGE";
        public static final String PROCESS_PUSH_MSG = "com.callenix.zuhaowan.permission.PROCESS_PUSH_MSG";
        public static final String MIPUSH_RECEIVE = "com.callenix.zuhaowan.permission.MIPUSH_RECEIVE";
        public static final String SAFE_ACCESS = "com.callenix.zuhaowan.permission.SAFE_ACCESS";
        public static final String PUSH_PROVIDER = "com.callenix.zuhaowan.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.callenix.zuhaowan.permission.PUSH_WRITE_PROVIDER";
    }
}
