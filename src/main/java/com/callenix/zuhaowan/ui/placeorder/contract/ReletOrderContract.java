/*
 * Declares the contract for the relet order screen: the presenter loads order goods, submits the
 * order and requests health-time authorization, each with a uid and params map, while the view
 * gets progress, goods data, recharge, login-failure, success and authorization-result callbacks.
 */
package com.callenix.zuhaowan.ui.placeorder.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.OrderSuccessBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.HashMap;

public interface ReletOrderContract {
    interface View extends IBaseView {

        public void showProcess();

        public void cacleProcess();

        public void loginFail(String msg);

        void doRecharge();

        void fillGoodsData(RentGoodsDetailbean detailbean);

        void dealOrderSuccess(OrderSuccessBean orderSuccessBean);
        public void showHealthTimeAuthResult(int retcode,String msg);
    }

    interface Presenter extends IBasePresenter {

        public void doOrderSubmit(String uid, HashMap<String, Object> params);
        public void doGetOrderGoods(String uid, HashMap<String,Object> params) ;
        /**
         * The health-time request and its view result keep the same shape as in
         * PlaceOrderContract.
         */
        public void requestHealthTimeAuth(String uid, HashMap<String,Object> params);

    }
}
