/*
 * Pairs a fast setting screen with a presenter: getDataInfo takes a url and a parameter map, and
 * the View can receive a GameInfo or a failure message.
 */
package com.callenix.zuhaowan.ui.release.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.GameInfo;

import java.util.Map;

public interface FastSettingContract {
    interface View extends IBaseView{
        void showProgress();
        void hideProgress();
        void showLoadFailMsg(String msg);
        void loadGameInfo(GameInfo info);
    }
    interface Presenter extends IBasePresenter{
        void getDataInfo(String url, Map<String, Object> params);
    }
}
