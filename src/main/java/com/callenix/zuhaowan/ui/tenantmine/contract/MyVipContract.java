/*
 * Declares the view and presenter for buying a VIP plan. The presenter loads the plan list and
 * submits a purchase, and the view gets the list or a failure message.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.MineVipBean;

import java.util.HashMap;
import java.util.List;

public interface MyVipContract {

    interface View extends IBaseView {

        /**
         * doRecharge and doBuyVip on the view take no data, unlike the presenter's doBuyVip, which
         * takes params.
         */
        void doRecharge();

        void doBuyVip();

        void loadBuyVip(List<MineVipBean> data);

        void showLoadFailMsg(String msg);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends IBasePresenter {

        /**
         * Results come back through loadBuyVip as a List<MineVipBean>.
         */
        void loadBuyVip(HashMap<String, Object> params, String loadMore);

        void doBuyVip(HashMap<String, Object> params, String loadMore);
    }
}
