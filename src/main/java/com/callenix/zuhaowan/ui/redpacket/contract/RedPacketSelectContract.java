/*
 * Defines the view and presenter for choosing a red packet: the presenter loads packet lists and
 * activation data from a parameter map and URL, and the view gets them along with progress and
 * failure callbacks.
 */
package com.callenix.zuhaowan.ui.redpacket.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ActivateHbBean;
import com.callenix.zuhaowan.bean.RedPacketBean;

import java.util.HashMap;
import java.util.List;

public interface RedPacketSelectContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadRedPacketData(List<RedPacketBean> list);

        void loadActivateHb(ActivateHbBean activateHbBean);
    }

    interface Presenter extends IBasePresenter {
        void loadData(HashMap<String, Object> params, String url);
        void loadActivateHb(HashMap<String,Object> params,String url);

    }
}
