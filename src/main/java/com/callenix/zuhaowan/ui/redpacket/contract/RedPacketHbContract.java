/*
 * Declares the contract for a red packet screen built on the base MVP view and presenter types.
 * The Presenter starts requests from a parameter map and a request key, and the View receives
 * their results along with loading and error updates.
 */
package com.callenix.zuhaowan.ui.redpacket.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ActivateHbBean;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.bean.RedPacketCountBean;

import java.util.HashMap;
import java.util.List;

/**
 * Contract between the red packet screen and its presenter. Each load method has a matching show
 * method on View for its result.
 */
public interface RedPacketHbContract {
    /**
     * Implemented by the screen. showToastMsg, which the presenter calls when a response status
     * fails, comes from IBaseView rather than from this interface.
     */
    interface View extends IBaseView {
        void showRedPacketCount(RedPacketCountBean bean);

        void showLoadingView();

        void hideLoadingView();

        void showRedPacketList(List<RedPacketBean> list);

        void showActivateResult(ActivateHbBean bean);

        void showRedPacketListPage(List<RedPacketBean> list);

        void showError(String msg);
        void showRedPacketListMore(List<RedPacketBean> list);
    }

    interface Presenter extends IBasePresenter {

        /**
         * In RedPacketHbPresenter the map and key are passed unchanged to the model, which posts
         * them through DFHttp.
         */
        void loadRedPacketCount(HashMap<String,Object> map,String key);

        void loadRedPacketList(HashMap<String,Object> map, String key);

        void loadActivateHb(HashMap<String,Object> map, String key);

        void loadRedPacketListPage(HashMap<String,Object> map, String key);
        void loadRedPacketListMore(HashMap<String,Object> map, String key);
    }
}
