/*
 * Sends a request built from a URL and a parameter map through the model, and reports the outcome
 * to the view as plain text. Unlike the other presenters here, it overrides none of onStart,
 * onFinish or parseStatus, so it shows no progress indicator and keeps the callback's inherited
 * status handling. Each view call is skipped when getView() returns null, since the view may be
 * gone before the reply arrives.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.mine.contract.ReminderMsgContract;
import com.callenix.zuhaowan.ui.mine.model.ReminderMsgModel;

import java.util.Map;

public class ReminderMsgPresenter extends BasePresenter<ReminderMsgModel,ReminderMsgContract.View> implements ReminderMsgContract.Presenter {

    public ReminderMsgPresenter(ReminderMsgContract.View view) {
        super(view);
    }

    @Override
    public ReminderMsgModel createModel() {
        return new ReminderMsgModel();
    }

    @Override
    public void doRentSmsLoad(String httUrl, Map<String, Object> map) {
        // The URL parameter, spelled httUrl, is passed straight through. The body type is String,
        // but only the message field is read below.
        getModel().doRentSmsLoad(httUrl, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Status 1 hands the server message, not any data, to the view as the result; any
                // other status shows that same message as a failure, and a network error its text.
                if(response.getStatus()==1){
                    if (getView() != null) {
                        getView().doRentSmsLoad(response.getMessage());
                    }
                }else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    // String.valueOf gives the text "null" instead of throwing if the error object
                    // is null.
                    getView().showLoadFailMsg(String.valueOf(errorResponese));
                }
            }
        });
    }
}
