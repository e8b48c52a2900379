/*
 * Defines the saved-items presenter's requests: refresh, load more and cancel, each taking a url
 * and parameters.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.util.Map;

public interface CollectPresenterImpl {
    void doRefreshCollectList(String url, Map<String, String> map);

    void doLoadMoreCollectList(String url, Map<String, String> map);

    void doCancelCollectResult(String url, Map<String, String> map);
}
