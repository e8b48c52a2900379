/*
 * Requests experience-ticket data through the model and passes each stage of the request to the
 * view through a DFCallBack. Every callback checks getView() for null first, so a response that
 * arrives after the view is gone changes nothing. parseStatus accepts only status 1; any other
 * status shows the server message as a toast. On success the view gets the bean's list together
 * with a flag saying whether this was page 1.
 */
package com.callenix.zuhaowan.ui.free.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.ExperienceTicketBean;
import com.callenix.zuhaowan.ui.free.contract.ExperienceTicketContract;
import com.callenix.zuhaowan.ui.free.model.ExperienceTicketModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * @function 免费体验劵体验presenter
 */

public class ExperienceTicketPresenter extends BasePresenter<ExperienceTicketModel, ExperienceTicketContract.View> implements ExperienceTicketContract.Presenter {
    public ExperienceTicketPresenter(ExperienceTicketContract.View view) {
        super(view);
    }

    @Override
    public ExperienceTicketModel createModel() {
        return new ExperienceTicketModel();
    }

    @Override
    public void loadData(String url, HashMap<String, Object> params) {
        getModel().loadTicketData(url, params, new DFCallBack<ExperienceTicketBean>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onError(ErrorResponese response) {
                if (getView() != null) {
                    // The error object's toString() text is what the user sees as the failure
                    // message.
                    getView().showLoadFailMsg(response.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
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
            public void onSuccess(ExperienceTicketBean bean) {
                if (getView() != null) {
                    // The flag is true only when params holds Integer 1 under "page" (page 2 gives
                    // false), which lets the view tell a first load from a later page; params must
                    // hold an Integer under that key for the cast and unboxing to work.
                    getView().setTicketData(bean.list, (Integer) params.get("page") == 1);
                }
            }
        });
    }
}
