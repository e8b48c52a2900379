/*
 * Requests an SMS verification code through its model and reports the response text or error
 * message to the view. Unlike the other presenters here, it runs no network check and always shows
 * progress before the request.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.ui.mine.model.GetCodeSmsModel;
import com.callenix.zuhaowan.ui.mine.view.GetCodeSmsView;

import java.util.Map;

public class GetCodeSmsPresenter implements GetCodeSmsPresenterImpl, GetCodeSmsModel.OndoRequestListener {
    private GetCodeSmsView view;
    private GetCodeSmsModel model;

    public GetCodeSmsPresenter(GetCodeSmsView view) {
        this.view = view;
        this.model = new GetCodeSmsModel();
    }

    @Override
    public void doGetCodeSms(String url, Map<String, String> map) {
        view.showProgress();
        model.doGetCodeSms(url, map, this);
    }

    @Override
    public void onGetCodeSmsSuccess(String data) {
        view.doCodeSmsResult(data);
        view.hideProgress();
    }

    @Override
    public void onFailure(String strMsg, Exception e) {
        // The exception is ignored and only the message is shown.
        view.showLoadFailMsg(strMsg);
        view.hideProgress();
    }

}
