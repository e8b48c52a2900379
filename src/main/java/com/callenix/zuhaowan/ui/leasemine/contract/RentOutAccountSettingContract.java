/*
 * Five presenter requests, each taking a parameter map and url, pair with five view callbacks:
 * doLoadAccountStatus receives a string map, setImStatusSuccess a status code, and doOffLine,
 * doSellerSelfDeal and doSavePercent carry no data. showProgress, hideProgress and showLoadFailMsg
 * cover loading and errors.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;
import java.util.Map;

public interface RentOutAccountSettingContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void doLoadAccountStatus(Map<String, String> datas);

        void doOffLine();

        void doSellerSelfDeal();

        void doSavePercent();

        void setImStatusSuccess(String statusCode);
    }

    interface Presenter extends IBasePresenter {
        void loadLoadAccountStatus(HashMap<String, Object> map, String url);

        void loadOffLine(HashMap<String, Object> map, String url);

        void loadSellerSelfDeal(HashMap<String, Object> map, String url);

        void loadSavePercent(HashMap<String, Object> map, String url);

        void doSetImStatus(HashMap<String, Object> map, String url);
    }

}
