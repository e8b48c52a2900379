/*
 * Declares a view and presenter pair for paged complaint loading, where each page reaches the view
 * with a last-page flag.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ComplainBean;

import java.util.HashMap;
import java.util.List;

public interface ComplainPagingContract {
    interface View extends IBaseView {
        void showPage(List<ComplainBean> list, boolean isLastPage);

        void showPageError(String msg);

        void onStartLoading();

        void onFinishLoading();
    }

    interface Presenter extends IBasePresenter {
        /**
         * Takes the URL first and the params second, the reverse of the other contracts in this
         * package.
         */
        void loadComplainPage(String url, HashMap<String,Object> params);
    }
}
