/*
 * Pairs a view that renders a MineFreeBean, an error, progress and an empty state with a presenter
 * offering loadMine and loadMineOrders, each given a parameter map then a URL.
 */
package com.callenix.zuhaowan.ui.free.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.MineFreeBean;

import java.util.HashMap;

public interface MineFreeContract {

    interface MineFreeView extends IBaseView {
        void showMine(MineFreeBean mineFreeBean);

        void showError(String errorMsg);

        void showProgress();

        void hideProgress();

        /**
         * showEmpty is a separate call from showError, so the view offers distinct entry points
         * for no data and for a failure message.
         */
        void showEmpty();
    }

    interface MineFreePresenter extends IBasePresenter {
        void loadMine(HashMap<String, Object> param, String url);

        void loadMineOrders(HashMap<String, Object> map, String url);
    }

}
