/*
 * Declares two view and presenter pairs for one goods detail. Each presenter takes a leading
 * String and a parameter map. Each view receives a RentGoodsDetailbean plus start, end and failure
 * callbacks.
 */
package com.callenix.zuhaowan.ui.buy.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.HashMap;

public interface GoodsDetailContract {
    interface View  extends IBaseView {

        void onRequestStart();

        void onMsg(RentGoodsDetailbean data );

        void onError(String msg);

        /**
         * Paired with onActionEnd and separate from the onError and onRequestEnd pair, so the view
         * holds two independent request lifecycles.
         */
        void onActionError(String msg);

        void onRequestEnd();

        void onActionEnd();
    }

    interface Presenter extends IBasePresenter {

        /**
         * The leading String is an innerno here but a URL in Presenter2, so the same argument
         * position carries different values.
         */
        void requestData(String innerno, HashMap<String, Object> params);

        void submitData(String innerno, HashMap<String, Object> params);

        void loadData(String innerno, HashMap<String, Object> params);
    }

    interface Presenter2 extends IBasePresenter {

        void loadGoodsDetail(String url, HashMap<String, Object> params);

        void loadGoodsPrice(String url, HashMap<String, Object> params);

        void loadGoodsStatus(String url, HashMap<String, Object> params);
    }

    interface View2 extends IBaseView {

        void onLoadFailed(String msg);

        void onGoodsDetailLoaded(RentGoodsDetailbean data);

        void onSubmitSuccess();

        void onRequestEnd();

        void onRequestStart();

        void onActionFailed(String msg);
    }
}
