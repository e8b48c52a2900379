/*
 * Contract the message-list screen calls to request either the first page or a further page, from
 * a URL with form parameters.
 */
package com.callenix.zuhaowan.ui.leavemessage.presenter;

import java.util.Map;

/**
 * Class Description:留言
 */
public interface LeaveMessagePresenterImpl {
    void loadData(String url, Map<String, String> maps);

    void loadDataMore(String url, Map<String, String> maps);
}
