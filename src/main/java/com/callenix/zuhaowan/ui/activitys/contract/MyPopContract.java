/*
 * Declares a view and presenter for loading MyVavaReBean data in three modes: first load, more and
 * refresh. Each presenter call has its own view callback for the result.
 */
package com.callenix.zuhaowan.ui.activitys.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.MyVavaReBean;

import java.util.HashMap;

public interface MyPopContract {

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadDataS(MyVavaReBean bean);

        void loadMoreS(MyVavaReBean bean);
        void loadRefreshS(MyVavaReBean bean);

    }

    interface Presenter extends IBasePresenter {
         /**
          * Takes the map before the URL, the reverse of ActivityAreaContract.doData.
          */
         void doData(HashMap<String, Object> map,String url);
        void doMoreData(HashMap<String, Object> map,String url);
        void doRefreshData(HashMap<String, Object> map,String url);
    }



}
