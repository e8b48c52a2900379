/*
 * Pairs one presenter request, doAdService with a URL and parameter map, with View callbacks that
 * show or hide progress, report a failure message and receive the parsed AdServeBean.
 */
package com.callenix.zuhaowan.ui.adserve.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.AdServeBean;

import java.util.Map;

/**
 * des:我的广告服务
 */

public interface AdServeContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void doMyAdServiceResult(AdServeBean attentionGamesBeans);
    }

    interface Presenter extends IBasePresenter {
        void doAdService(String url, Map<String, Object> parammap);
    }
}
