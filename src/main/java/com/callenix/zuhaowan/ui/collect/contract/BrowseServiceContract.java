/*
 * Pairs the browse-history screens with their presenter: four requests each take a parameter map
 * and a URL and get their reply through one View method, bracketed by onRequestStart and
 * onRequestFinish, with showError on failure. View2 lets a screen with its own loading handlers
 * serve as this View.
 */
package com.callenix.zuhaowan.ui.collect.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.BrowseServiceBean;

import java.util.HashMap;

public interface BrowseServiceContract {

    interface View extends IBaseView {

        void showBrowseList(BrowseServiceBean data);
        void showBrowseDetail(BrowseServiceBean data);
        void showBrowseStatus(BrowseServiceBean data);

        void onRequestStart();

        void onRequestFinish();

        void showError(String msg);

        /**
         * Gets the server message after removeBrowse succeeds; no data object comes with it.
         */
        void showSuccess(String s);
    }

    /**
     * View of the older footprint screen (ui.mine.view.MyBrowseActivity), whose own loading
     * handlers answer onRequestStart and onRequestFinish.
     */
    interface View2 extends View {

        void showBrowseLoading();

        void hideBrowseLoading();

        @Override
        default void onRequestStart() {
            showBrowseLoading();
        }

        @Override
        default void onRequestFinish() {
            hideBrowseLoading();
        }
    }

    interface Presenter extends IBasePresenter {

        void fetchBrowseList(HashMap<String, Object> params , String url);
        void fetchBrowseDetail(HashMap<String, Object> params , String url);
        void fetchBrowseStatus(HashMap<String, Object> params , String url);
        void removeBrowse(HashMap<String, Object> params , String url);


    }
}
