/*
 * Pairs a view and presenter for managing red packets. Each presenter method takes a parameter map
 * and a URL. Results come back through the view's callbacks, which cover progress, failure
 * messages, packet counts, packet lists and activation payment data.
 */
package com.callenix.zuhaowan.ui.redpacket.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ActivateHbBean;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.bean.RedPacketCountBean;

import java.util.HashMap;
import java.util.List;

public interface RedPacketManageContract {
    interface View extends IBaseView {
        void showProgress();
        void hideProgress();
        void showLoadFailMsg(String msg);
        void loadRedPacketData(RedPacketCountBean redPacketCountBean);
        void getDataResult(List<RedPacketBean> listRenter);
        void loadActivateHb(ActivateHbBean activateHbBean);
        /**
         * Default no-op list callbacks let a view such as PlatformHbFragment implement only the
         * callbacks it actually uses.
         */
        default void loadRedPacketData(List<RedPacketBean> list) {
        }
        default void loadRedPacketDataRefresh(List<RedPacketBean> list) {
        }
        default void loadRedPacketDataMore(List<RedPacketBean> list) {
        }
    }

    interface Presenter extends IBasePresenter {
        void getHbcount(HashMap<String, Object> params, String url);
        void getData(HashMap<String, Object> params,  String url);
        void loadActivateHb(HashMap<String,Object> params,String url);
    }
}
