/*
 * Sends a screenshot-image request from its view through ScreenShotModel and routes each callback
 * stage back to the view. The callback shows progress on start and treats any response status
 * other than 1 as a failure, toasting the server message. On success it hands the string list to
 * the view, and on error it passes the error text. It hides progress on finish. Every view call is
 * skipped when getView() returns null, so a callback that arrives with no view attached is
 * dropped.
 */
package com.callenix.zuhaowan.ui.tenantmine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.ui.tenantmine.contract.ScreenShotContract;
import com.callenix.zuhaowan.ui.tenantmine.model.ScreenShotModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class ScreenShotPresenter extends BasePresenter<ScreenShotModel, ScreenShotContract.View>
        implements ScreenShotContract.Presenter {
    public ScreenShotPresenter(ScreenShotContract.View view) {
        super(view);
    }

    @Override
    public ScreenShotModel createModel() {
        return new ScreenShotModel();
    }

    @Override
    public void loadImagesData(HashMap<String, Object> map, String url) {
        // The map and url are passed to the model unchanged; all result handling lives in the
        // anonymous callback below.
        getModel().loadImagesData(map, url, new DFCallBack<List<String>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Only status 1 counts as success. For example, status 0 toasts
                // response.getMessage() and returns false to mark the response as not successful.
                if(response.getStatus()!=1){
                    if(getView()!=null){
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<String> response) {
                if(getView()!=null){
                    getView().loadImagesData(response);
                }
            }

            @Override
            public void onError(ErrorResponese response) {
                if(getView()!=null){
                    getView().showLoadFailMsg(response.toString());
                }
            }

            @Override
            public void onFinish() {
                if(getView()!=null){
                    getView().hideProgress();
                }
            }
        });
    }


}
