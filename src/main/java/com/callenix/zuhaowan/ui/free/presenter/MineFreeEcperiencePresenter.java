/*
 * Presenter for the user's free-experience page. loadData fetches a MineFreeBean for the view, and
 * getTicket sends a ticket request whose result is reported from the status check. Both use the
 * model's loadData with a DFCallBack whose parseStatus treats status 1 as success. On any other
 * status it shows the server message as a toast and returns false. Progress wraps each request,
 * and errors show the error object's text.
 */
package com.callenix.zuhaowan.ui.free.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.MineFreeBean;
import com.callenix.zuhaowan.ui.free.contract.MineFreeEcperienceContract;
import com.callenix.zuhaowan.ui.free.model.MineFreeEcperienceModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class MineFreeEcperiencePresenter extends BasePresenter<MineFreeEcperienceModel,MineFreeEcperienceContract.View> implements MineFreeEcperienceContract.Presenter{
    public MineFreeEcperiencePresenter(MineFreeEcperienceContract.View view) {
        super(view);
    }

    @Override
    public MineFreeEcperienceModel createModel() {
        return new MineFreeEcperienceModel();
    }

    @Override
    public void loadData(HashMap<String,Object> pam, String url) {
        getModel().loadData(pam, url, new DFCallBack<MineFreeBean>() {
            @Override
            public void onStart(Request request) {
                if(getView() != null){
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if(getView() != null){
                    getView().hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // The boolean says whether the response counts as a success; a failing status is
                // reported here as a toast, so onSuccess only has to deal with the data.
                if(response.getStatus() == 1){
                    return true;
                }else{
                    if(getView() != null){
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onSuccess(MineFreeBean response) {
                if(getView() != null){
                    getView().loadMineFreeData(response);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if(getView() != null){
                    getView().showLoadFailMsg(responese.toString());
                }
            }
        });
    }

    @Override
    public void getTicket(HashMap<String, Object> pam, String url) {
        // The result type is String. The view learns of success from parseStatus below, which
        // passes on the server's message as text.
        getModel().loadData(pam, url, new DFCallBack<String>() {
            @Override
            public void onStart(Request request) {
                // This one view call has no null check, so the view must exist when the request
                // starts.
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                if(getView() != null){
                    getView().hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if(response.getStatus() == 1){
                    if(getView() != null){
                        getView().getTicketSuccess(response.getMessage());
                    }
                    return true;
                }else{
                    if(getView() != null){
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
            }

            // Left empty because success has already been reported to the view in parseStatus.
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onError(ErrorResponese responese) {
                if(getView() != null){
                    getView().showLoadFailMsg(responese.toString());
                }
            }
        });
    }
}
