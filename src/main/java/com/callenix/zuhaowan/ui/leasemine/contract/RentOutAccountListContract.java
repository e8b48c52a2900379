/*
 * Drives a list of rented-out accounts: getData fills it with RentGoodsDetailbean entries, and
 * doShelves, doFastEditPwd, doFastReBind and doTopRentoutAccountList act on entries, each taking a
 * parameter map and url and answering through its own view callback.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.HashMap;
import java.util.List;

public interface RentOutAccountListContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void getDataResult(List<RentGoodsDetailbean> list);

        void doShelvesSuccess(String id);

        void getFastReBind(String msg);

        void doTopRenoutAccountResult();

        void editPwdSuccess(String accountId, String newPwd);
    }

    interface Presenter extends IBasePresenter {
        void getData(HashMap<String, Object> map, String url);

        void doShelves(HashMap<String, Object> map, String url);

        /**
         * Unlike the other requests, this one takes the new password as its own argument beside
         * the map, matching the newPwd that editPwdSuccess receives.
         */
        void doFastEditPwd(HashMap<String, Object> map, String url, String newPwd);

        void doFastReBind(HashMap<String, Object> map, String url);

        void doTopRentoutAccountList(HashMap<String, Object> map, String url);
    }

}
