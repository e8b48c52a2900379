/*
 * Declares the MVP pair for the appraisal list. The presenter has three loads, each taking a
 * parameter map and a string: first page, load-more and refresh. The view has a matching receiver
 * for each of these list results, plus failure and progress callbacks.
 */
package com.callenix.zuhaowan.ui.buy.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentAppraiseBean;

import java.util.HashMap;
import java.util.List;

//评价contract
public interface BuyAppraiseContract {
    interface View extends IBaseView {
        void loadRentData(List<RentAppraiseBean> rentAppraiseBeanList);
        void loadRentDataMore(List<RentAppraiseBean> rentAppraiseBeanList);
        void loadRentDataRefresh(List<RentAppraiseBean> rentAppraiseBeanList);
        void showLoadFailMsg(String tag);
        void showProgress();
        void hideProgress();

    }
    interface Presenter extends IBasePresenter {
        void loadData(HashMap<String, Object> map, String result);
        void loadDataMore(HashMap<String, Object> map, String result);
        void loadDataRefresh(HashMap<String, Object> map, String result);
    }
}
