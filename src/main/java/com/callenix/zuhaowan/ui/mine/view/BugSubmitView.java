/*
 * Callbacks a bug-report screen implements: progress and error display, a list of BugSubmitBean,
 * an uploaded picture's url and the submit result.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.bean.BugSubmitBean;

import java.util.List;

public interface BugSubmitView {
    void showLoadFailMsg(String msg);

    void hideProgress();

    void showProgress();

    void onLoadData(List<BugSubmitBean> list);

    void onPicUploadSuccess(String url);

    void onBugSubmitSuccess(String result);

}
