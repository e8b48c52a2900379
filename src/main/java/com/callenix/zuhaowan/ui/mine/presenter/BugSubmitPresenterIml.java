/*
 * Sets out the bug-report presenter's requests, each driven by a map of request parameters.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import java.io.File;
import java.util.Map;

public interface BugSubmitPresenterIml {
    void doLoadData(Map<String,String> map);

    void doBugSubmitRequest(Map<String,String> map);

    void doPicUploadRequest(Map<String,String> map,File[] file,String[] key);
}
