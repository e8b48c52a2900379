/*
 * Event carrying an int status fixed at construction and read back through getStatus; the class
 * offers no setter, so it cannot change afterwards.
 */
package com.callenix.zuhaowan.event;

import com.callenix.library.event.BaseEvent;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 重新加载页面
 */

public class NeedReloadEvent implements BaseEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NeedReloadEvent(int status) {
        this.status = status;
    }

    /**
     * 0 初始化
     * 1 需要重新加载游戏列表
     */
    private int status;

    public int getStatus() {
        return status;
    }


}
