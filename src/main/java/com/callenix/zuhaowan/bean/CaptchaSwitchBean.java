/*
 * Holds one int switch value, which stays 0 until something assigns it.
 */
package com.callenix.zuhaowan.bean;

/**
 * 验证码开关Bean
 */
public class CaptchaSwitchBean {
    public int captcha_switch;
}
