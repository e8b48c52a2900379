/*
 * Declares the view and presenter pair for a split history list. The presenter takes a parameter
 * map, a URL and a refresh flag, and the view gets loading, list and error callbacks.
 */
package com.callenix.zuhaowan.ui.activitys.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.SplitHitoryBean;

import java.util.HashMap;
import java.util.List;

public interface SplitHistoryContract {
    interface SplitHistoryView extends IBaseView {
        void showLoading();

        void showHistory(List<SplitHitoryBean> list, boolean isRefresh);

        void showError(String errorMsg);

        void hideLoading();
    }

    interface SplitHistoryPresenter extends IBasePresenter {
        /**
         * The map comes first and the URL second, the reverse of the order in the area contract's
         * loadAreas.
         */
        void loadHistory(HashMap<String, Object> params,String url, boolean isRefresh);

    }

}
