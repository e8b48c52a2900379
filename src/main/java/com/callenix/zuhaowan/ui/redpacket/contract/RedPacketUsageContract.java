/*
 * Defines the view and presenter for red packet usage records, where each load request carries a
 * parameter map and a URL and is answered through the view's list callbacks.
 */
package com.callenix.zuhaowan.ui.redpacket.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RedPacketUsageBean;

import java.util.HashMap;
import java.util.List;

public interface RedPacketUsageContract {
    interface View extends IBaseView {
        void showProgress();
        void hideProgress();
        void showLoadFailMsg(String msg);
        void loadRedPacketData(List<RedPacketUsageBean> list);

        /**
         * Separate refresh and more callbacks let the view either replace its list or append a
         * page, matching the presenter's three load methods.
         */
        void loadRedPacketDataRefresh(List<RedPacketUsageBean> list);

        void loadRedPacketDataMore(List<RedPacketUsageBean> list);
    }

    interface Presenter extends IBasePresenter {
        void loadData(HashMap<String, Object> params, String url);

        void loadDataRefresh(HashMap<String, Object> params, String url);

        void loadDataMore(HashMap<String, Object> params, String url);
    }
}
