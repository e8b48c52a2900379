/*
 * Declares the view callbacks and presenter requests for a screen built on SplitRedBean and
 * SplitRedListBean data. The view has a separate callback for each loading outcome, such as over
 * the limit, past due or none available, plus result callbacks for WX binding, phone binding and
 * SMS codes. Every presenter request carries a URL and a parameter map.
 */
package com.callenix.zuhaowan.ui.activitys.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.SplitRedBean;
import com.callenix.zuhaowan.bean.SplitRedListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface SplitRedContract {

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        /**
         * 获取大额未分享会话
         */
        void loadSplitRed(SplitRedBean bean);

        /**
         * 获取超限Sessaion信息
         */
        void loadOutDataRed(SplitRedBean bean);

        /**
         * 超出限制的提示信息
         */
        void loadOutOfLimit(String msg);

        /**
         * 无可领Session
         */
        void loadNoneSplitRed();

        /**
         * 过期的Session
         */
        void loadPastDue(String msg);

        /**
         * 获取拆分信息
         */
        void loadSplitList(List<SplitRedListBean> datas);

        /**
         * 获取分享前的信息
         */
        void loadFrpInfo(SplitRedBean bean);

        /**
         * 提醒返还
         */
        void loadNoChangeSend();

        void bindWXSuccess(String msg);

        void bindWXFaile(String msg);

        void showLoadFailMsg(String msg);
        //绑定手机
        void doBindPhoneResult(String msg);
        //验证码
        void doCodeSmsResult(String msg);

    }

    interface Presenter extends IBasePresenter {

        void getSplitRed(HashMap<String, Object> map,String url);

        void getFrpInfo(HashMap<String, Object> map,String url);

        void getSplitList(HashMap<String, Object> map,String url);

        /**
         * doBindPhone and doGetCode take the URL first and accept any Map, unlike the other
         * presenter methods, which take a HashMap followed by the URL.
         */
        void bindWX(HashMap<String, Object> map,String url);
        void doBindPhone(String url,Map<String,Object> params);
        void doGetCode(String url,Map<String,Object> params);
    }


}
