/*
 * Declares the MVP pair for goods details. The presenter sends detail, collect and add-visit
 * requests, each to a caller-given URL with a parameter map. The view gets the detail bean, a
 * collect result and a visit result string, plus showProcess, cacleProcess and loginFail.
 */
package com.callenix.zuhaowan.ui.buy.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.HashMap;

//商品详情contract
public interface BuyDescContract {
    interface View extends IBaseView {
        void showProcess();
        void cacleProcess();
        void loginFail(String mes);
        void fillDescData(RentGoodsDetailbean rentGoodsDetailbean);
        void collectResult();
        void addVisitSuccess(String result);
    }
    interface Presenter extends IBasePresenter {
        void doLoadDesc(String url, HashMap<String, Object> hashMap);
        void doCollect(String url, HashMap<String, Object> hashMap);
        void doAddVisit(String url, HashMap<String, Object> hashMap);
    }
}
