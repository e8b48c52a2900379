/*
 * Contract for starting a push-message fetch from a URL.
 */
package com.callenix.zuhaowan.utils.poll.presenter;

public interface PushPresenterImpl {
    void doPushMsg(String url);
}
