/*
 * MVP interfaces for the official-sell listing, grouped as two presenter/view pairs. The first
 * pair reports results through loadData, loadOutlet and loadFail and has progress hooks. The
 * second pair takes the request url from the caller and reports through show methods, including an
 * empty state and a refresh stop.
 */
package com.callenix.zuhaowan.buyno.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.buyno.bean.OfficalSellBean;
import com.callenix.zuhaowan.buyno.bean.OutletBean;

import java.util.HashMap;
import java.util.List;

public interface OfficalSellContract {

    interface Presenter extends IBasePresenter {
        /**
         * isShowAnim is a String, not a boolean. Implementations decide which values turn the
         * loading animation on.
         */
        void doListData(HashMap<String, Object> params, String isShowAnim);

        void doOutletData(HashMap<String, Object> params, String isShowAnim);

    }

    interface View extends IBaseView  {
        void loadData(List<OfficalSellBean> data);

        void loadFail(String msg);

        void showProgress();

        void loadOutlet(OutletBean outlet);

        void hideProgress();

    }

    /**
     * Presenter of the sell-template list (SellTemplatePresenter): both calls post to the url the
     * caller gives.
     */
    interface OfficalSellPresenter extends IBasePresenter {
        void loadOutlets(HashMap<String, Object> params, String url);

        void loadOfficalSells(HashMap<String, Object> params, String url);
    }

    /**
     * Offers showEmpty and hideRefresh apart from showOfficalSells, so an empty result and the end
     * of a pull-to-refresh can be signalled on their own.
     */
    interface OfficalSellView extends IBaseView {
        void showOfficalSells(List<OfficalSellBean> data);

        void showOutlet(OutletBean outlet);

        void showMessage(String msg);

        void showEmpty();

        void hideRefresh();
    }
}
