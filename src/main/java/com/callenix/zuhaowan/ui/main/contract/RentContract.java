/*
 * Declares the rent list view and presenter: the presenter declares only getData, from a parameter
 * map and a tag. The view must implement the progress toggles, getDataResult and the failure
 * message.
 */
package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.AllGameBean;
import com.callenix.zuhaowan.bean.HotGameBean;
import com.callenix.zuhaowan.bean.RentListBean;

import java.util.HashMap;
import java.util.List;

public interface RentContract {

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void getDataResult(List<RentListBean> dataSource);

        void showLoadFailMsg(String msg);

        /**
         * Answers of RentPresenter.loadData / loadDataRefresh / loadDataMore / loadGameAll, as the
         * older free-trial list (FreeRentFragment) names them.
         */
        default void loadRentData(List<RentListBean> list) {
        }

        /**
         * Each of these defaults is empty, so a view that overrides none of them still compiles
         * and ignores these results.
         */
        default void loadRentDataRefresh(List<RentListBean> list) {
        }

        default void loadRentDataMore(List<RentListBean> list) {
        }

        default void loadAllGame(List<AllGameBean> list) {
        }

        default void loadHotGame(List<HotGameBean> list) {
        }
    }

    interface Presenter extends IBasePresenter {
        void getData(HashMap<String, Object> params, String tag);
    }
}
