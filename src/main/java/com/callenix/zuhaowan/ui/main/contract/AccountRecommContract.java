/*
 * Declares the view and presenter pair for loading recommendations; each presenter method takes a
 * parameter map and then a URL, and the view receives one AccountRecommBean per result.
 */
package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.AccountRecommBean;

import java.util.HashMap;

/**
 * Description: 页面接口
 */

public interface AccountRecommContract {
    interface View extends IBaseView {
        void onLoadStart();

        void onEnd();

        void onError(String message);

        void onRecommend(AccountRecommBean bean);

        /**
         * This callback takes the same bean type as onRecommend but is declared separately, so a
         * view can handle the two results differently.
         */
        void onMoreRecommend(AccountRecommBean data);
    }

    interface Presenter extends IBasePresenter {
        void fetchRecommend(HashMap<String, Object> params, String url);

        void fetchMoreRecommend(HashMap<String, Object> params, String url);
    }
}
