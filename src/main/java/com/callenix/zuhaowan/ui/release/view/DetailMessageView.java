/*
 * Callbacks for a screen that receives a string-keyed map of shelf-type beans, progress toggles,
 * results of adding or editing an account and of a picture upload, and failure messages.
 */
package com.callenix.zuhaowan.ui.release.view;

import com.callenix.zuhaowan.bean.TimeLimitShelfTypeBean;

import java.util.Map;

public interface DetailMessageView {
    void loadData(Map<String, TimeLimitShelfTypeBean> data);
    void showProgress();
    void hideProgress();
    void onEditAccountSuccess(String msg);
    void onAddAccountSuccess(String msg, String id);

    void showLoadFailMsg(String msg);

    void onPicUploadSuccess(String imgStr);
}
