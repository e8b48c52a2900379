/*
 * Drives the info detail screen through two entry points that share the same
 * InfoDetailModel.fetchInfo request. loadInfo and refreshInfo differ only in which view method
 * receives a status-1 result: showInfo for the first load, showRefreshedInfo for a refresh. Any
 * other status shows the server message, and request errors show the error text. Neither method
 * calls showLoading or hideLoading.
 */
package com.callenix.zuhaowan.ui.info.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.InfoBean;
import com.callenix.zuhaowan.ui.info.contract.InfoDetailContract;
import com.callenix.zuhaowan.ui.info.model.InfoDetailModel;

import java.util.Map;

public class InfoDetailPresenter extends BasePresenter implements InfoDetailContract.Presenter {

    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    public InfoDetailPresenter(InfoDetailContract.View view) {
        super(view);
    }

    /**
     * createModel uses this factory. Overrides must return an InfoDetailModel so the casts below
     * hold.
     */
    protected InfoDetailModel newModel() {
        return new InfoDetailModel();
    }

    @Override
    public void loadInfo(String url, Map<String, Object> map) {
        // With no model the request is skipped entirely, and the view then hears nothing.
        if(getModel() != null){
            ((InfoDetailModel) getModel()).fetchInfo(url, map, new MyDFCallBack<BaseResponse<InfoBean>>() {
                @Override
                public void onSuccess(BaseResponse<InfoBean> data) {
                    // Status 1 is the only success value. If status 0 arrives, for example, the
                    // view gets data.getMessage() through showMessage.
                    if(data.getStatus() == 1){
                        if(getView() != null){
                            ((InfoDetailContract.View) getView()).showInfo(data.getData());
                        }
                    } else {
                        if(getView() != null){
                            ((InfoDetailContract.View) getView()).showMessage(data.getMessage());
                        }
                    }
                }

                // Each view call is guarded because getView() may return null when the callback
                // runs; the result is then dropped.
                @Override
                public void onError(ErrorResponese error) {
                    if(getView() != null){
                        ((InfoDetailContract.View) getView()).showMessage(error.toString());
                    }
                }
            });
        }
    }

    /**
     * Uses the same request and branching as loadInfo, but a status-1 result goes to
     * showRefreshedInfo.
     */
    @Override
    public void refreshInfo(String url, Map<String, Object> map) {
        if(getModel() != null){
            ((InfoDetailModel) getModel()).fetchInfo(url, map, new MyDFCallBack<BaseResponse<InfoBean>>() {
                @Override
                public void onSuccess(BaseResponse<InfoBean> data) {
                    if(data.getStatus() == 1){
                        if(getView() != null){
                            ((InfoDetailContract.View) getView()).showRefreshedInfo(data.getData());
                        }
                    } else {
                        if(getView() != null){
                            ((InfoDetailContract.View) getView()).showMessage(data.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if(getView() != null){
                        ((InfoDetailContract.View) getView()).showMessage(error.toString());
                    }
                }
            });
        }
    }



}
