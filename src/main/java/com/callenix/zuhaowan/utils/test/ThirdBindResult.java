/*
 * Keeps one OnResult callback in a lazily created singleton, so one component can register it and
 * another can retrieve it for third-party login binding.
 */
package com.callenix.zuhaowan.utils.test;

/**
 * @description : 第三方登录绑定
 */
public class ThirdBindResult {
    OnResult result;
    static ThirdBindResult instance;

    /**
     * The method is synchronized, so concurrent first calls still create only one instance.
     */
    synchronized public static ThirdBindResult getInstance() {
        if (instance == null) {
            instance = new ThirdBindResult();
        }
        return instance;
    }

    public OnResult getResult() {
        return result;
    }

    public void setResult(OnResult result) {
        this.result = result;
    }

    public interface OnResult {
        void result();
    }
}
