/*
 * Pairs the account recommendation screen with its presenter: the presenter gets a parameter map
 * and a URL and loads either the first results or more results. It replies through the View's show
 * methods, its request start and finish hooks, or showError. View2 routes those two hooks to its
 * progress methods by default.
 */
package com.callenix.zuhaowan.ui.collect.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.AccountRecommBean;

import java.util.HashMap;

public interface AccountRecommContract {

    interface View extends IBaseView {

        void showAccountRecomm(AccountRecommBean data);
        void showMoreAccountRecomm(AccountRecommBean data);

        void onRequestStart();

        void onRequestFinish();

        void showError(String msg);
    }

    /**
     * The view as the collect tab's RecommendFragment names it; the request start and finish of
     * the View reach its progress methods.
     */
    interface View2 extends View {
        void showProgress();

        void hideProgress();

        @Override
        default void onRequestStart() {
            showProgress();
        }

        @Override
        default void onRequestFinish() {
            hideProgress();
        }
    }

    interface Presenter extends IBasePresenter {

        void loadAccountRecomm(HashMap<String, Object> params , String url);
        void loadMoreAccountRecomm(HashMap<String, Object> params , String url);
    }
}
