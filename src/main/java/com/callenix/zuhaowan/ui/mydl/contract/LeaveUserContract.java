/*
 * Declares the contract for a list of LeaveUserBean entries. The view offers separate show, append
 * and filter callbacks for the list, and the presenter has three map-and-url requests.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.LeaveUserBean;

import java.util.HashMap;
import java.util.List;

public interface LeaveUserContract {
    interface View extends IBaseView {
        void showLoading();
        void hideLoading();
        void showLeaveUsers(List<LeaveUserBean> list);
        /**
         * This shares its list type with showLeaveUsers. An implementation decides from the method
         * called whether to replace the list or extend it.
         */
        void appendLeaveUsers(List<LeaveUserBean> list);
        void showLeaveFilter(List<LeaveUserBean> list);
        void showError(String msg);
    }
    interface Presenter extends IBasePresenter {
        /**
         * All three requests put the map before the url.
         */
        void requestLeaveUsers(HashMap<String,Object> map,String url);
        void requestLeavePage(HashMap<String,Object> map,String url);
        void requestLeaveAction(HashMap<String,Object> map,String url);
    }
}
