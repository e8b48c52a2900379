/*
 * Declares a view and presenter for loading a list of SplitHitoryBean records, with progress and
 * failure callbacks on the view.
 */
package com.callenix.zuhaowan.ui.activitys.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.SplitHitoryBean;

import java.util.HashMap;
import java.util.List;

public interface SplitRedHistoryContract {

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadSplitHistory(List<SplitHitoryBean> datas, boolean isReFresh);

    }

    interface Presenter extends IBasePresenter {

        /**
         * The view callback of the same name has a matching isReFresh parameter for the result.
         */
        void loadSplitHistory(HashMap<String, Object> map,String url,boolean isReFresh);

    }



}
