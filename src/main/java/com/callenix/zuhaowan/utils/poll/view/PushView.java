/*
 * Receiver for the push list PushPresenter delivers after a successful fetch.
 */
package com.callenix.zuhaowan.utils.poll.view;

import com.callenix.zuhaowan.bean.PushBean;

import java.util.List;

public interface PushView {
    /**
     * 消息接口回掉
     */
    public void showNotificationList(List<PushBean> list);
}
