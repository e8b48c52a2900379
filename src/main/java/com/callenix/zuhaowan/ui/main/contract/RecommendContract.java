/*
 * Declares the account recommendation list's view and presenter, with separate refresh and more
 * loads, each from a parameter map and a tag.
 */
package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.AccountRecommBean;

import java.util.HashMap;

public interface RecommendContract {

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void loadRentDataMore( AccountRecommBean data);

        /**
         * Both callbacks carry AccountRecommBean, so which method is called is what tells a
         * refresh from a more result.
         */
        void loadRentDataRefresh(AccountRecommBean data);

        void showLoadFailMsg(String msg);
    }

    interface Presenter extends IBasePresenter {

        void loadRentDataMore(HashMap<String, Object> params, String tag);

        void loadRentDataRefresh(HashMap<String, Object> params, String tag);
    }
}
