/*
 * View and presenter pair for a special-zone list. getData pairs with getDataResult, loadFilterArr
 * with loadFilter, and loadServiceGame with loadService, which takes the same GameServiceBean list
 * as the screening contract.
 */
package com.callenix.zuhaowan.ui.rent.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.bean.SpecialFilterBean;
import com.callenix.zuhaowan.bean.SpecialListBean;

import java.util.HashMap;
import java.util.List;

public interface SpecialZoneContract {
    interface View extends IBaseView {
        void getDataResult(SpecialListBean mBean);

        void showLoadFailMsg(String msg);

        void showProgress();

        void hideProgress();

        void loadFilter(SpecialFilterBean mBean);

        void loadService(List<GameServiceBean> mList);
    }

    interface Presenter extends IBasePresenter {
        void getData(HashMap<String, Object> mMap, String url);

        void loadFilterArr(HashMap<String, Object> mMap, String url);

        void loadServiceGame(HashMap<String, Object> mMap, String url);
    }
}
