/*
 * Holds one nested record of three values reachable through getRealNameAuthHb; both classes are
 * plain holders whose getters return the stored field and whose setters replace it without checks.
 * The outer field is null until setRealNameAuthHb runs, so callers must check it before reading
 * the inner values.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

public class IdentityAuthBean extends BaseBean {
    /**
     * Static, so it is shared by all instances and is not part of any object's data; no method
     * here reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RealNameAuthHbBean realNameAuthHb;


    public RealNameAuthHbBean getRealNameAuthHb() {
        return realNameAuthHb;
    }

    public void setRealNameAuthHb(RealNameAuthHbBean realNameAuthHbBean) {
        this.realNameAuthHb = realNameAuthHbBean;
    }


    public static class RealNameAuthHbBean extends BaseBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int expire;
        private String money;
        private String use_threshold;

        public int getExpire() {
            return expire;
        }

        public String getMoney() {
            return money;
        }

        public String getUse_threshold() {
            return use_threshold;
        }

        public void setExpire(int expire) {
            this.expire = expire;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setUse_threshold(String use_threshold) {
            this.use_threshold = use_threshold;
        }
    }
}
