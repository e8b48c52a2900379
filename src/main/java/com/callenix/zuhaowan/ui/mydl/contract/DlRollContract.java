/*
 * Declares a contract for roll data. The view accepts need lists, unit lists, a price bean, an
 * experience rule bean and plain messages, and the presenter issues four requests.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.DLDwBean;
import com.callenix.zuhaowan.bean.DlPriceBean;
import com.callenix.zuhaowan.bean.ExpRuleBean;
import com.callenix.zuhaowan.bean.RollNeedsBean;

import java.util.HashMap;
import java.util.List;

public interface DlRollContract {
    interface View extends IBaseView {
        void showLoading();
        void hideLoading();
        void showRollNeeds(List<RollNeedsBean> needsBean);

        void showDwUnits(List<DLDwBean> units);

        void showPrice(DlPriceBean price);

        void showExpRule(ExpRuleBean rule);

        void showResult(String msg);
        void showError(String msg);
    }
    interface Presenter extends IBasePresenter {
        /**
         * Argument order is not uniform here. requestRollList and submitRoll take the url first
         * and the map second, while requestRollDetail takes the map first. Callers must match each
         * signature.
         */
        void requestRollList(String url,HashMap<String,Object> map);
        /**
         * Takes only a url, with no parameter map.
         */
        void requestExpRule(String url);
        void submitRoll(String url,HashMap<String,Object> map);
        void requestRollDetail(HashMap<String,Object> map,String url);
    }
}
