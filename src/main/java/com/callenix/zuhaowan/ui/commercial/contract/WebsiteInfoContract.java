/*
 * Pairs a view and a presenter for submitting website information and fetching a QQ record. The
 * presenter's submit and getQQ each take request params and a URL. Results come back through
 * dredgeSuccess, getQQResult, showLoadFailMsg and the progress methods.
 */
package com.callenix.zuhaowan.ui.commercial.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.QQDataBean;

import java.util.HashMap;
import java.util.Map;

public interface WebsiteInfoContract extends IBaseView {

    public interface View extends IBaseView {
        void showLoadFailMsg(String msg);

        void showProgress();

        void hideProgress();

        void dredgeSuccess();

        void getQQResult(QQDataBean data);
    }

    public interface Presenter extends IBasePresenter {
        void submit(Map<String, Object> params, String url);

        void getQQ(HashMap<String, Object> params, String url);
    }
}
