/*
 * Declares the block-list and forced-removal actions: each presenter request takes an endpoint url
 * and a parameter map, and answers through its matching view callback. showProgress, hideProgress
 * and showLoadFailMsg cover the shared loading and error states.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.BlackListBean;
import com.callenix.zuhaowan.bean.ForceOutBean;

import java.util.List;
import java.util.Map;

public interface BlackNameManageContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        /**
         * Only the two list queries return typed beans; every action callback gets just a message
         * string.
         */
        void getForceOutResult(List<ForceOutBean> list);

        void doForceOutResult(String msg);

        void getBlackNameResult(List<BlackListBean> list);

        void doPullBlackName(String msg);

        void doUnLockResult(String msg);

        void doRemoveBlackName(String msg);

    }

    interface Presenter extends IBasePresenter {
        void getForceOutList(String url, Map<String, Object> map);

        void doForceOutShs(String url, Map<String, Object> map);

        void getBlackNameList(String url, Map<String, Object> map);

        void doPullBlack(String url, Map<String, Object> map);

        void doUnLock(String url, Map<String, Object> map);

        void doRemoveBlack(String url, Map<String, Object> map);

    }

}
