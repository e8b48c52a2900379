/*
 * All three presenter methods take a HashMap rather than any Map and return nothing. The view's
 * only data callback, showFans, carries a refresh flag with the bean. Follow and unfollow have no
 * dedicated callback, so their outcome can only surface through showFans, showToast or showError.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.FansBean;

import java.util.HashMap;

/**
 * Presenter and View for the fan list, with follow and unfollow actions.
 */
public interface FansContract {

    interface Presenter extends IBasePresenter {
        void loadFans(String url, HashMap<String, Object> hashMap);

        void followUser(String url, HashMap<String, Object> hashMap);

        void unfollowUser(String url, HashMap<String, Object> hashMap);
    }

    interface View extends IBaseView {
        void showLoading();

        void showError(String msg);

        void showFans(boolean refresh , FansBean fansBean);

        void hideLoading();

        void showToast(String msg);
    }
}
