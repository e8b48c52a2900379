/*
 * Declares a pricing contract. The view gets one DlPriceBean and several unit lists, each typed on
 * its own bean class. The presenter mixes url-only requests with map-and-url requests.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.DLDwBean;
import com.callenix.zuhaowan.bean.DLWzDwBean;
import com.callenix.zuhaowan.bean.DlLolDwBean;
import com.callenix.zuhaowan.bean.DlPriceBean;

import java.util.HashMap;
import java.util.List;

public interface DlPriceContract {
    interface View extends IBaseView {
        void showLoading();
        void hideLoading();
        void showPrice(DlPriceBean bean);
        /**
         * The three unit callbacks take different bean types, so each needs its own adapter or
         * handler. showFilteredWzUnits reuses DLWzDwBean from showWzUnits.
         */
        void showDwUnits(List<DLDwBean> list);
        void showWzUnits(List<DLWzDwBean> list);
        void showLolUnits(List<DlLolDwBean> list);
        void showFilteredWzUnits(List<DLWzDwBean> list);
        void showError(String msg);
    }
    interface Presenter extends IBasePresenter {
        /**
         * requestPrice, requestUnitList and requestPriceDetail take only a url, so any query
         * values must already be inside it. The other two put the map before the url.
         */
        void requestPrice(String url);
        void requestUnitList(String url);
        void requestPriceList(HashMap<String,Object> map,String url);
        void requestFilteredUnitList(HashMap<String,Object> map,String url);
        void requestPriceDetail(String url);
    }
}
