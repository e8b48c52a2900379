package com.callenix.zuhaowan.ui.leasemine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentOutOrderBean;

import java.util.HashMap;
import java.util.List;

/**
 * MVP pair that loads one page of rented-out orders.
 */
public interface RentOutOrderContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void getDataResult(List<RentOutOrderBean> list);

        /*
         * The answers of the older list (MyLeaseOorderFragment) to its first load, refresh and
         * next page; the current screens get getDataResult instead.
         */
        default void loadRentOutData(List<RentOutOrderBean> list) {
        }

        default void loadRentOuttRefresh(List<RentOutOrderBean> list) {
        }

        default void loadRentOutMore(List<RentOutOrderBean> list) {
        }

    }

    interface Presenter extends IBasePresenter {
        void getData(HashMap<String, Object> map, String url);

    }

}
