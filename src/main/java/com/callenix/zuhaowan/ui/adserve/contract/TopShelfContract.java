/*
 * Declares a two-method presenter, requestData and submitData, paired with a view that shows a
 * full list and a purchased list of TopShelfBean items along with loading and message callbacks.
 */
package com.callenix.zuhaowan.ui.adserve.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.TopShelfBean;

import java.util.List;
import java.util.Map;

public interface TopShelfContract {

    interface Presenter extends IBasePresenter {
        void requestData(String tag, Map<String, Object> params);

        void submitData(String tag, Map<String, Object> params);
    }

    interface View extends IBaseView {
        void startLoading();

        void stopLoading();

        void showMessage(String msg);

        void showError(String msg);

        void showShelfList(List<TopShelfBean> topShelfBeans);

        /**
         * Shares its element type with showShelfList, so the two lists are told apart only by
         * which method is called.
         */
        void showPurchasedShelves(List<TopShelfBean> topShelfBeans);

        void onActionFailed(String msg);
    }
}
