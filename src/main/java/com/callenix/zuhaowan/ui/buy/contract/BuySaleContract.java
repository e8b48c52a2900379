/*
 * Declares the MVP pair for sale listings. The presenter loads them from a parameter map and a
 * string. The view receives the SaleBean list, isofficalsell or noofficalsell, a failure message
 * and progress calls.
 */
package com.callenix.zuhaowan.ui.buy.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.buyno.bean.SaleBean;

import java.util.HashMap;
import java.util.List;

//出售contract
public interface BuySaleContract {
    interface View extends IBaseView {
        void loadSaleDataResult(List<SaleBean> sellBeanList);
        void isofficalsell();
        void noofficalsell();
        void showLoadFailMsg(String tag);
        void showProgress();
        void hideProgress();
    }
    interface Presenter extends IBasePresenter {
        void loadSaleData(HashMap<String, Object> map, String result);
    }
}
