/*
 * Backs a rent-out goods detail screen: doLoadDesc fills it with a RentGoodsDetailbean, and the
 * other presenter requests (deleteShelf, real-name verification, Djinfo edit and posting, putting
 * on rent, opening and renewing insurance) each take a url and parameter map. Results return
 * through paired view callbacks, several carrying the order id.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.HashMap;

public interface RentOutDescContract {
    interface View extends IBaseView {
        void showProcess();

        void cacleProcess();

        void fillDescData(RentGoodsDetailbean result);

        void deleteShelfSuccess(String orderId);

        /**
         * Unlike deleteShelfSuccess, the failure also carries an int code alongside the order id.
         */
        void deleteShelfFail(int code, String orderId);

        void loadFail(String message);

        void loadJmFail(String msg);

        void loadgmFail(String msg);

        void verifyRealNameSuccess();

        /**
         * Besides the code and message, the failure passes an int auth_way.
         */
        void verifyRealNameFail(int code, String message, int auth_way);

        void loadEditDjInfo(String orderId);

        void insuranceResult();

        void shelvesResult();

        void doPostDjSuccess(String orderId);

        void gotoRecharge();
    }

    interface Presenter extends IBasePresenter {
        void doLoadDesc(String url, HashMap<String, Object> map);

        void deleteShelf(String url, HashMap<String, Object> map);

        void loadVerifyRealName(String url, HashMap<String, Object> map);

        void postEditDjinfo(String url, HashMap<String, Object> map);

        void postDjAcc(String url, HashMap<String, Object> map);

        void doRentoutAccountOnRent(String url, HashMap<String, Object> map);

        void doRentoutAccountOpenInsurance(String url, HashMap<String, Object> map);

        void doRentoutAccountRenewInsurance(String url, HashMap<String, Object> map);

    }

}
