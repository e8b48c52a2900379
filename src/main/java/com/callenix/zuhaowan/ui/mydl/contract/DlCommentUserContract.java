/*
 * Pairs a view with a presenter for one user's comment data. The view gets a DlCommentUserBean or
 * a plain message; the presenter sends either of two map-and-url requests.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.DlCommentUserBean;

import java.util.HashMap;

public interface DlCommentUserContract {
    interface View extends IBaseView {
        void showLoading();
        void hideLoading();
        void showCommentUser(DlCommentUserBean user);
        void showResult(String msg);
        void showError(String msg);
    }
    interface Presenter extends IBasePresenter {
        /**
         * Both requests take the map before the url.
         */
        void requestUserComment(HashMap<String,Object> map,String url);
        void requestCommentAction(HashMap<String,Object> map,String url);
    }
}
