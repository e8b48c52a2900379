/*
 * View and presenter pair for the appraisal list. Each presenter request has its own view
 * callback: loadData goes with loadRentData, loadDataRefresh with loadRentDataRefresh, and
 * loadDataMore with loadRentDataMore. Each of these delivers a List<RentAppraiseBean>. doCollect
 * pairs with collectResult, which carries no data.
 */
package com.callenix.zuhaowan.ui.rent.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentAppraiseBean;

import java.util.HashMap;
import java.util.List;

/**
 * 租号市场评价契约接口
 *
 */

public interface RentAppraiseContract {
    interface View extends IBaseView {
        void loadRentData(List<RentAppraiseBean> list);

        void loadRentDataRefresh(List<RentAppraiseBean> list);

        void loadRentDataMore(List<RentAppraiseBean> list);

        void showLoadFailMsg(String msg);
        void showProgress();
        void hideProgress();

        void collectResult();
    }
    interface Presenter extends IBasePresenter {
        void loadData(HashMap<String,Object>mMap, String url) ;

        void loadDataRefresh(HashMap<String,Object>mMap, String url);
        void loadDataMore(HashMap<String,Object>mMap, String url);

        void doCollect(HashMap<String,Object>mParams,String url);
    }
}
