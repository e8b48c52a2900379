package com.callenix.autologin.utils;

/**
 * The auto-login code's name for the app's RC4 (com.callenix.zuhaowan.utils.RC4): encry_RC4_string
 * and decry_RC4 are the same.
 */
public class RC4 extends com.callenix.zuhaowan.utils.RC4 {
}
