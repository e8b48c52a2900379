package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter and View for the rent goods list; View receives everything through the callbacks
 * below.
 */
public interface RentGoodsContract {
    interface Presenter extends IBasePresenter {
        /**
         * The caller supplies the endpoint URL and the refresh flag that showRentGoods later
         * receives.
         */
        void loadRentGoods(String url, HashMap<String, Object> hashMap, boolean refresh);
    }

    interface View extends IBaseView {
        void showLoading();

        void showError(String msg);

        void showRentGoods(boolean refresh, List<RentGoodsDetailbean> list);

        void hideLoading();
    }
}
