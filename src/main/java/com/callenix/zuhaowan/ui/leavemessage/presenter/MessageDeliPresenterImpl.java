/*
 * Contract for issuing the single post-message request to a URL with form parameters.
 */
package com.callenix.zuhaowan.ui.leavemessage.presenter;

import java.util.Map;

/**
 * Class Description:发布留言
 */
public interface MessageDeliPresenterImpl {
    void loadData(String url, Map<String, String> maps);
}
