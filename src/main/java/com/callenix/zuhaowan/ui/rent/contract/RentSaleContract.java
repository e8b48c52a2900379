/*
 * View and presenter pair for the rental listing screen. The five presenter requests feed separate
 * view callbacks: rental lists arrive in loadRentDataReslut, one-step info in showOneStep, red
 * packets in getPushHbSuccess, search items in searchItemData, and the monitor result in
 * getAccountMonitorResult as a single RentListBean.
 */
package com.callenix.zuhaowan.ui.rent.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.OneStepBean;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.bean.SelectionBean;

import java.util.HashMap;
import java.util.List;

public interface RentSaleContract {
    interface View extends IBaseView {
        void loadRentDataReslut(List<RentListBean> list);

        void showLoadFailMsg(String msg);

        void hideProgress();

        void showProgress();

        void showOneStep(OneStepBean mBean);

        /**
         * Takes no argument, so the view has to clear whatever showOneStep put up.
         */
        void removeOneStep();

        void getPushHbSuccess(List<RedPacketBean> mData);

        void searchItemData(List<SelectionBean> mList);
        void getAccountMonitorResult(RentListBean mBean);
    }

    interface Presenter extends IBasePresenter {
        void loadRentData(HashMap<String, Object> mMap, String url);

        void getOneStepInfo(HashMap<String, Object> mMap, String url);

        void getPushHb(HashMap<String, Object> mMap, String url);

        /**
         * The only request here without a parameter map; only the URL is passed.
         */
        void getSearchItem(String url);
        void getAccountMonitor(HashMap<String, Object> mMap, String url);

    }
}
