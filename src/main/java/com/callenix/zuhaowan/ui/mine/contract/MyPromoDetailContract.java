/*
 * Mirrors MyPromoContract, but with lists of MyPromoDetailBean. The View/Presenter pair splits
 * loading into first, more and refresh requests, each answered by its own list callback.
 * MyPromoDetailView and MyPromoDetailPresenter provide url-keyed request, submit and delete calls
 * with three list-showing callbacks. The two pairs share no supertype beyond IBaseView and
 * IBasePresenter, so a class implementing one does not satisfy the other.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.MyPromoDetailBean;

import java.util.HashMap;
import java.util.List;

/**
 * 推广详情
 */

public interface MyPromoDetailContract {
    interface View extends IBaseView {

        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadDetailList(List<MyPromoDetailBean> list);

        void loadMoreDetailList(List<MyPromoDetailBean> list);

        void loadRefreshDetailList(List<MyPromoDetailBean> list);

    }

    interface Presenter extends IBasePresenter {

        /**
         * All three load methods take the parameter map first and the tag second, matching
         * MyBrowseContract rather than the tag-first contracts.
         */
        void doDetailList(HashMap<String,Object> params, String tag);

        void doMoreDetailList(HashMap<String,Object> params,String tag);

        void doRefreshDetailList(HashMap<String,Object> params,String tag);

    }

    interface MyPromoDetailView extends IBaseView {

        void showProgress();

        void hideProgress();

        void showMessage(String msg);

        void showPromoDetails(List<MyPromoDetailBean> list);

        void showPromoRecords(List<MyPromoDetailBean> list);

        void showPromoSummary(List<MyPromoDetailBean> list);
    }

    interface MyPromoDetailPresenter extends IBasePresenter {

        void requestData(HashMap<String, Object> params, String url);

        void submitData(HashMap<String, Object> params, String url);

        void deleteData(HashMap<String, Object> params, String url);
    }
}
