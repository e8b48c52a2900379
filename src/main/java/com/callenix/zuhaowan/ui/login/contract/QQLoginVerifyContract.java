/*
 * Contract in which getNeedVerify takes a URL and a parameter map, and the view receives
 * renderVerifyResult with an int type and a LoginCheckBean.
 */
package com.callenix.zuhaowan.ui.login.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.LoginCheckBean;

import java.util.HashMap;

public interface QQLoginVerifyContract {

    interface View extends IBaseView {
        void renderVerifyResult(int type,LoginCheckBean data);
    }

    interface Presenter extends IBasePresenter {

        void getNeedVerify(String url, HashMap<String, Object> map);
    }
}
