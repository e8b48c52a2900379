/*
 * Runs the website info screen's two requests through WebsiteInfoModel: submitting site details
 * and fetching a QQ record. Unlike the merchant presenter, status is judged in parseStatus. Status
 * 1 returns true; any other status reports the server message to the view and returns false.
 * Progress is shown on start and hidden on finish, and each view call is skipped when getView()
 * returns null.
 */
package com.callenix.zuhaowan.ui.commercial.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.QQDataBean;
import com.callenix.zuhaowan.ui.commercial.contract.WebsiteInfoContract;
import com.callenix.zuhaowan.ui.commercial.model.WebsiteInfoModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class WebsiteInfoPresenter extends BasePresenter<WebsiteInfoModel, WebsiteInfoContract.View>
        implements WebsiteInfoContract.Presenter {
    public WebsiteInfoPresenter(WebsiteInfoContract.View view) {
        super(view);
    }

    @Override
    public WebsiteInfoModel createModel() {
        return new WebsiteInfoModel();
    }

    @Override
    public void submit(Map<String, Object> params, String url) {
        // The callback is typed to Object because the reply's data is never read. onSuccess only
        // signals dredgeSuccess to the view.
        getModel().submit(params, url, new DFCallBack<Object>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                // For example, status 0 with message "X" shows "X" through showLoadFailMsg and
                // returns false, while status 1 returns true with no view call.
                if (response.getStatus() == 1){
                    return true;
                }else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onSuccess(Object response) {
                if (getView() != null) {
                    getView().dredgeSuccess();
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                // Transport errors show the error's own message rather than a fixed text.
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.getMessage());
                }
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    @Override
    public void getQQ(HashMap<String, Object> params, String url) {
        getModel().getQQ(params, url, new DFCallBack<QQDataBean>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                // A failed status is shown as a toast here, whereas submit uses showLoadFailMsg.
                if (response.getStatus() == 1){
                    return true;
                }else {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onSuccess(QQDataBean data) {
                // The parsed QQDataBean goes straight to the view without further checks.
                if (getView() != null) {
                    getView().getQQResult(data);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    // Passes the error's toString(), whereas submit passes getMessage().
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }
}
