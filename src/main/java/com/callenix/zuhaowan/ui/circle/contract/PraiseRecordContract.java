/*
 * Declares a praise-record list. Three void loaders take a URL and a parameter map and report
 * through view callbacks, with first and further results both arriving as PraisedBean lists.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.ui.circle.bean.PraisedBean;

import java.util.List;
import java.util.Map;

public interface PraiseRecordContract {
    interface Presenter extends IBasePresenter {
        void loadPraiseRecords(String url, Map<String, Object> map);

        /**
         * Unlike loadPraiseRecords, this and loadMorePraiseRecords take the page number as a
         * separate int rather than inside the map.
         */
        void loadPraiseRecordsPage(String url, Map<String, Object> map, int page);

        void loadMorePraiseRecords(String url, Map<String, Object> map, int page);
    }

    interface View extends IBaseView {
        void showLoading();

        void showPraiseRecords(List<PraisedBean> records);

        void showError(String msg);

        void hideLoading();

        void showMorePraiseRecords(List<PraisedBean> records);

        void showToast(String msg);
    }
}
