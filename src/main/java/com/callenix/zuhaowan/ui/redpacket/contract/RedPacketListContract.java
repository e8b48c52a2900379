/*
 * Declares the contract for a red packet list screen: four Presenter loads, each taking a
 * parameter map and a request key, whose results reach matching View methods.
 */
package com.callenix.zuhaowan.ui.redpacket.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ActivateHbBean;
import com.callenix.zuhaowan.bean.RedPacketBean;

import java.util.HashMap;
import java.util.List;

public interface RedPacketListContract {
    /**
     * showToastMsg, used by the presenter when a response status fails, is inherited from
     * IBaseView.
     */
    interface View extends IBaseView {
        void showRedPacketList(List<RedPacketBean> list);

        void showLoadingView();

        void hideLoadingView();

        void showActivateResult(ActivateHbBean bean);

        void showMoreRedPackets(List<RedPacketBean> list);

        void showExtraRedPackets(List<RedPacketBean> list);

        void showError(String msg);
    }


    /**
     * In RedPacketListPresenter the four loads follow one callback pattern and differ only in the
     * model method used and the View method that gets the result.
     */
    interface Presenter extends IBasePresenter {
        void loadRedPacketList(HashMap<String,Object> map, String key);

        void loadActivateHb(HashMap<String,Object> map, String key);
        void loadMoreRedPackets(HashMap<String,Object> map, String key);
        void loadExtraRedPackets(HashMap<String,Object> map, String key);

    }
}
