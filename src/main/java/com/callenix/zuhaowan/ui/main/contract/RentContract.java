package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentListBean;

import java.util.HashMap;
import java.util.List;

public interface RentContract {

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void getDataResult(List<RentListBean> dataSource);

        void showLoadFailMsg(String msg);

    }

    interface Presenter extends IBasePresenter {
        /**
         * Params come first and must be a HashMap, unlike the notice contracts. The View's list
         * callback is getDataResult.
         */
        void getData(HashMap<String, Object> params, String tag);
    }
}
