package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.AppVersionBean;
import com.callenix.zuhaowan.bean.LimitRedPacketBean;
import com.callenix.zuhaowan.bean.RebateBean;
import com.callenix.zuhaowan.bean.UserEntrty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface MainContract {

    interface View extends IBaseView {
        void doAppVersionResult(AppVersionBean appVersion);

        void showReadMsgNum(String unRead);

        void loadUserData(UserEntrty data);

        void fillLimitRedMessage(List<LimitRedPacketBean> data, int code);

        void renderRebateData(int type, String orderno, RebateBean data);

        void doKilledAlert(String msg);

    }

    interface Presenter extends IBasePresenter {

        void doAppVersion();

        void loadAdData();

        void loadUserData(HashMap<String, Object> params, String tag);

        /**
         * Takes a plain Map, unlike the HashMap parameters elsewhere in this interface, so any Map
         * implementation is accepted.
         */
        void loadUnReadMsgNum(String tag, Map<String, Object> params);

        void getLimitRedPacket(HashMap<String, Object> params, String tag);

        /**
         * The only method in this interface that returns a value directly instead of having no
         * return value.
         */
        String checkApk(String path);

        void getApkPatch(HashMap<String, Object> params, String tag);

        void sendPushMsg(HashMap<String, Object> params, String tag);

        void getRebateData(HashMap<String, Object> params, String tag);

        /**
         * Like loadUnReadMsgNum, this takes the tag first and a plain Map.
         */
        void loadKilledAlert(String tag, Map<String, Object> params);
    }
}
