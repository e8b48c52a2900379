/*
 * Pairs the view and presenter interfaces of the main circle screen. Each presenter method takes
 * an endpoint url plus a parameter map, and its outcome comes back through the matching View
 * callback, such as doLoadMoreCircleGameList to doLoadMoreGameCircleResult or onDelete to
 * onDeleteSuccess.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.CircleNumBean;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;

import java.util.List;
import java.util.Map;

public interface CircleMainContract {
    interface View extends IBaseView {
        void doRefreshGameCircleResult(List<GameCircleBean> item);//下拉－刷新

        void doLoadMoreGameCircleResult(List<GameCircleBean> item);//上拉－加载更多

        public void showUnReadMessage(CircleNumBean bean);//显示通知

        void showLoadFailMsg(String message);

        void showProgress();

        void hideProgress();

        /**
         * The three success callbacks each pass back a single String, named deleteId in all of
         * them, rather than a result object.
         */
        void onDeleteSuccess(String deleteId);
        void onLickSuccess(String deleteId);
        void onAttentionSuccess(String deleteId);
    }

    interface Presenter extends IBasePresenter {

        public void doLoadMoreCircleGameList(String url, Map<String, Object> params);

        void doRefreshCircleGameList(String url, Map<String, Object> params);

        void showUnReadMessage(String url, Map<String, Object> params);
        void onDelete(String url, Map<String, Object> params);
        void onLick(String url, Map<String, Object> params);
        void onAttention(String url, Map<String, Object> params);
    }
}
