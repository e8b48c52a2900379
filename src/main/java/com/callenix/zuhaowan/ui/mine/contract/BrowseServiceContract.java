/*
 * Pairs a view and presenter for browsing services. The presenter takes a params map and a url for
 * read, submit, delete and update requests. The view receives a BrowseServiceBean through the
 * single-item, list or detail callbacks, or a failure string.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.BrowseServiceBean;

import java.util.HashMap;

public interface BrowseServiceContract {

    interface BrowseServiceView extends IBaseView{

        void showService(BrowseServiceBean key);

        void showServiceList(BrowseServiceBean key);

        void showMessage(String key);

        void showLoading();

        void hideLoading();

        void showServiceDetail(BrowseServiceBean key);

        void showFailure(String key);

    }

    interface BrowseServicePresenter extends IBasePresenter {

        /**
         * All four presenter methods take params first and url second, the reverse of most other
         * contracts in this package.
         */
        void requestData(HashMap<String, Object> params, String url);

        void submitData(HashMap<String, Object> params, String url);

        void deleteData(HashMap<String, Object> params, String url);

        void updateData(HashMap<String, Object> params, String url);
    }
}
