/*
 * Defines the view and presenter pair for fetching update information, which the view receives as
 * string lists.
 */
package com.callenix.zuhaowan.ui.search.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.List;
import java.util.Map;

public interface UpdateInfoContract {
    interface UpdateInfoView extends IBaseView {
        void showRequestLoading();

        /**
         * The lists are parallel: index i of key pairs with index i of value.
         */
        void showUpdateInfo(List<String> key, List<String> value);

        void hideRequestLoading();

    }

    interface UpdateInfoPresenter extends IBasePresenter{
        void loadUpdateInfo(String url,Map<String, Object> map);
    }

}
