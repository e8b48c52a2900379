/*
 * Declares a praised-item list. Three void loaders take a URL and a parameter map and report
 * through view callbacks, with first and further results both arriving as PraisedBean lists.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.ui.circle.bean.PraisedBean;

import java.util.List;
import java.util.Map;

public interface PraiseListContract {
    interface Presenter extends IBasePresenter {
        void loadPraised(String url, Map<String, Object> map);

        /**
         * Unlike loadPraised, this and loadMorePraised take the page number as a separate int
         * rather than inside the map.
         */
        void loadPraisedPage(String url, Map<String, Object> map, int page);

        void loadMorePraised(String url, Map<String, Object> map, int page);
    }

    interface View extends IBaseView {
        void showLoading();

        void showPraised(List<PraisedBean> praisedBeans);

        void showError(String msg);

        void hideLoading();

        void showMorePraised(List<PraisedBean> praisedBeans);

        void showToast(String msg);
    }
}
