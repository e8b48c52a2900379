/*
 * Splits a tag screen into View callbacks and Presenter requests, each request taking a parameter
 * map and an api string. Tag data arrives as a TagsGameBean, and the add-tag result arrives as a
 * raw String.
 */
package com.callenix.zuhaowan.ui.newgame.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.TagsGameBean;

import java.util.HashMap;

public interface GameTagContract {
    interface View extends IBaseView {
        void loadTData(TagsGameBean bean);
        void loadAddSuccess(String result);
        // 加载失败
        void loadFailMsg(String msg);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends IBasePresenter {
        void loadTData(HashMap<String, Object> params, String api);
        void loadAddTag(HashMap<String, Object> params, String api);
    }
}
