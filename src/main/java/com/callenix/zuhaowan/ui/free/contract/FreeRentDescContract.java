/*
 * Pairs five Presenter requests, each taking a URL and then a parameter map, with a View whose
 * callbacks deliver detail data, share IDs, share URLs and messages. The View also receives
 * login-failure, phone-binding, exit and progress events.
 */
package com.callenix.zuhaowan.ui.free.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.HashMap;

public interface FreeRentDescContract {
    interface Presenter extends IBasePresenter {
        void doLoadDesc(String url, HashMap<String, Object> map);

        void doCollect(String url, HashMap<String, Object> map);

        void getShareId(String url, HashMap<String, Object> map);

        void getExshareUrl(String url, HashMap<String, Object> map);

        void doFreeTastenum(String url, HashMap<String, Object> map);
    }

    interface View extends IBaseView {
        void fillDescData(RentGoodsDetailbean result);

        /**
         * Receives a message string, not a numeric count.
         */
        void freeTastenumSuccess(String msg);

        void loginFail(String message);

        void collectResult();

        void exitCurrentActivity();

        void toBindPhone(String phone);

        void showProcess();

        /**
         * Counterpart of showProcess; implementations must override it under this exact spelling.
         */
        void cacleProcess();

        void onGetShareIdSuccess(String shareID);

        void onGetExshareUrlSuccess(String result);

        void freeDetailDel(String msg);

    }
}
