/*
 * Pairs the private-message screen with its presenter: each Presenter request takes a parameter
 * map and a URL, and its outcome comes back through one of the View callbacks.
 */
package com.callenix.zuhaowan.ui.personletter.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.PersonLetterBean;

import java.util.HashMap;

public interface PersonLetterContract {
    /**
     * Results arrive here; showErrorMessage gets both server-side failure messages and network
     * error text.
     */
    interface View extends IBaseView {
        void showProgress();
        void showLetterPage(PersonLetterBean bean, boolean isRefresh);
        void showLetterInfo(PersonLetterBean bean);
        void showContent(String s);
        void hideProgress();
        void showSendSuccess(String s);
        void showErrorMessage(String s);
    }

    /**
     * The isRefresh flag is only carried through to showLetterPage.
     */
    interface Presenter extends IBasePresenter {
        //私信界面
        void loadLetterPage(HashMap<String,Object> map, String url, boolean isRefresh);
        //所有私信内容
        void loadLetterInfo(HashMap<String,Object> map, String url);
        //私信内容
        void loadLetterContent(HashMap<String,Object> map, String url);
        //发私信
        void sendLetter(HashMap<String,Object> map, String url);
    }
}
