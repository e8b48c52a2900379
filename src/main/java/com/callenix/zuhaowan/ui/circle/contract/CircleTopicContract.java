/*
 * Declares a topic screen. Its two void loaders take a URL and a HashMap. The view has loading,
 * error, toast and topic-post callbacks, with posts delivered as a plain string and no callback
 * dedicated to loadTopic.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface CircleTopicContract {

    interface Presenter extends IBasePresenter {
        void loadTopic(String url, HashMap<String, Object> hashMap);

        void loadTopicPosts(String url, HashMap<String, Object> hashMap);
    }

    interface View extends IBaseView {
        void showLoading();

        void showError(String msg);

        void hideLoading();

        void showToast(String msg);

        void showTopicPosts(String msg);
    }
}
