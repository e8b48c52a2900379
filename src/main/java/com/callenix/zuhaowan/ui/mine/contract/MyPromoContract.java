/*
 * Holds two independent view/presenter pairs. View and Presenter fetch one promo list through
 * doPromoList. MyPromoView and MyPromoPresenter offer url-keyed requestData, submitData and
 * deleteData calls, and their three show methods all receive a MyPromoBean. The pairs do not
 * extend each other, so implementing one does not satisfy the other.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.MyPromoBean;

import java.util.HashMap;

/**
 * 我的推广
 */

public interface MyPromoContract {
    interface View extends IBaseView {

        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadPromoList(MyPromoBean bean);

    }

    interface Presenter extends IBasePresenter {

        void doPromoList(HashMap<String,Object> params,String tag);

    }

    interface MyPromoView extends IBaseView {

        void showProgress();

        void hideProgress();

        void showMessage(String msg);

        void showPromo(MyPromoBean bean);

        void showPromoDetail(MyPromoBean bean);

        void showPromoList(MyPromoBean bean);
    }

    interface MyPromoPresenter extends IBasePresenter {

        void requestData(HashMap<String, Object> params, String url);

        void submitData(HashMap<String, Object> params, String url);

        void deleteData(HashMap<String, Object> params, String url);
    }
}
