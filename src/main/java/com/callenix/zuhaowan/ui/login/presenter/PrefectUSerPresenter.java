/*
 * Sends a profile-completion request for a user id through PrefectUserModel and reports the result
 * to the view. parseStatus returns true for every status, so onSuccess checks it. On status 1 it
 * saves the returned data and shows a fixed success message; any other status passes the server
 * message to requestFail. onStart and onFinish show and hide the progress indicator, and transport
 * errors reach requestFail through the error's toString.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.PrefectBean;
import com.callenix.zuhaowan.ui.login.contract.PrefectUserContract;
import com.callenix.zuhaowan.ui.login.model.PrefectUserModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class PrefectUSerPresenter extends BasePresenter<PrefectUserModel, PrefectUserContract.View> implements PrefectUserContract.Presenter{


    public PrefectUSerPresenter(PrefectUserContract.View view) {
        super(view);
    }

    @Override
    public PrefectUserModel createModel() {
        return new PrefectUserModel();
    }


    @Override
    public void prefect(String userid, HashMap<String, Object> perfect) {

        getModel().prefectUser(userid, perfect, new MyDFCallBack<BaseResponse<PrefectBean>>() {

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request<BaseResponse<PrefectBean>, ? extends Request> request) {
                if(getView() != null){
                    getView().showProcess();
                }
            }

            @Override
            public void onSuccess(BaseResponse<PrefectBean> response) {
                // Saving depends on the view check below, so with no view attached a status-1
                // result is neither saved nor shown.
                if(response.getStatus() == 1){
                    if (getView() !=null){
                        getModel().saveUserInfo(response.getData());
                        // The view gets a fixed message rather than the server's, whatever the
                        // response carries.
                        getView().PrefectSuccess("完善成功");
                    }
                }else{
                    if(getView() !=null){
                        getView().requestFail(response.getMessage());
                    }
                }
            }


            @Override
            public void onError(ErrorResponese responese) {
                if(getView()!= null){
                    getView().requestFail(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                if(getView()!=null){
                    getView().cacleProcess();
                }
            }

        });
    }
}
