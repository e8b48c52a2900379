/*
 * Declares two independent presenter and view pairs for withdrawals, each request taking a URL and
 * a parameter map. Presenter fetches the available withdrawal types and submits a withdrawal. Its
 * View has separate failure callbacks for type loading, for withdrawing, for the general case and
 * for cannotWithdrawals, and its result carries an extra oid string. Presenter2 submits a
 * withdrawal and queries its result. View2 adds onNotice and onVerifyCode messages and pairs its
 * result with a message.
 */
package com.callenix.zuhaowan.ui.money.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.WithDrawalsResultBean;
import com.callenix.zuhaowan.bean.WithDrawalsTypeBean;

import java.util.Map;

public interface WithDrawalsContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void doWithdrawalsResult(WithDrawalsResultBean data, String oid);

        void showLoadFailMsg(String msg);

        void cannotWithdrawals(String msg);

        void showLoadWithdrawalsTypeFailMsg(String msg);

        void doWithdrawalsTypeResult(WithDrawalsTypeBean data);

        void showLoadWithdrawalsFailMsg(String msg);
    }

    interface Presenter extends IBasePresenter {

        void doWithdrawalsType(String url, Map<String, Object> params);

        void doWithdrawals(String url, Map<String, Object> params);
    }

    interface Presenter2 extends IBasePresenter {

        void submitWithdrawal(String netUrl, Map<String, Object> params);

        void queryWithdrawalResult(String netUrl, Map<String, Object> params);
    }

    interface View2 extends IBaseView {

        void onNotice(String msg);

        void showProgress();

        void hideProgress();

        void onError(String msg);

        void showWithdrawTypes(WithDrawalsTypeBean withDrawalsTypeBean);

        void onVerifyCode(String msg);

        void onWithdrawResult(WithDrawalsResultBean withDrawalsResultBean, String msg);
    }
}
