/*
 * Pairs a Presenter that requests a ShareGoodsBean list and a share URL with a View that toggles
 * progress. The View receives the list, a failure string and the URL result.
 */
package com.callenix.zuhaowan.ui.free.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ShareGoodsBean;

import java.util.HashMap;
import java.util.List;

public interface MyShareAccountContract {
    interface Presenter extends IBasePresenter {
        void getData(HashMap<String, Object> map, String url);

        /**
         * Unlike getData, this takes the URL before the map.
         */
        void getExshareUrl(String url, HashMap<String, Object> map);
    }

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void getDataResult(List<ShareGoodsBean> list);

        void showLoadFailMsg(String str);

        void onGetExshareUrlSuccess(String result);
    }
}
