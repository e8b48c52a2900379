/*
 * Mutable holder for three int values, limitRedStatus, remainTime and continueTime, each read and
 * written through its own getter and setter with no checks between them.
 */
package com.callenix.zuhaowan.event;

import com.callenix.library.event.BaseEvent;
import com.meituan.robust.ChangeQuickRedirect;

public class LimitRedPacketEvent implements BaseEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 红包雨的状态
     * 1.无红包雨；2.有，可领取；3.有，请等待；4.有，已领取；5.有，任务已完成
     */
    private int limitRedStatus;
    /**
     * 剩余可领取
     */
    private int remainTime;
    /**
     * 持续时间
     */
    private int continueTime;

    public int getContinueTime() {
        return continueTime;
    }

    public void setContinueTime(int continueTime) {
        this.continueTime = continueTime;
    }

    public int getLimitRedStatus() {
        return limitRedStatus;
    }

    /**
     * No range check is made, so a value outside the five statuses listed above is stored as
     * given.
     */
    public void setLimitRedStatus(int limitRedStatus) {
        this.limitRedStatus = limitRedStatus;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }
}
