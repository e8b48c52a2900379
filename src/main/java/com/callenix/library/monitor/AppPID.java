/*
 * Holds two shared string constants and has no state or behaviour.
 */
package com.callenix.library.monitor;

public class AppPID {
    public static final String SP_NAME_APP = "spnameapp";
    public static final String SP_NAME_APP_PID = "app_pid";
}
