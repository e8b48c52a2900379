/*
 * Drives the all-types screen by running three InfoTypeAllModel requests and routing each callback
 * to the InfoTypeAllContract view. loadInfoTypes and loadSubInfoTypes each carry a list of
 * InfoTypeBean and deliver it to showInfoTypes or showSubInfoTypes when the status is 1.
 * submitInfoTypes expects no useful payload, wraps the request in showLoading and hideLoading, and
 * reports success through onSubmitSuccess. Every callback checks getView() for null first and
 * drops the result when it is null.
 */
package com.callenix.zuhaowan.ui.info.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.InfoTypeBean;
import com.callenix.zuhaowan.ui.info.contract.InfoTypeAllContract;
import com.callenix.zuhaowan.ui.info.model.InfoTypeAllModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

public class InfoTypeAllPresenter extends BasePresenter implements InfoTypeAllContract.Presenter {

    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    public InfoTypeAllPresenter(InfoTypeAllContract.View view) {
        super(view);
    }

    /**
     * createModel uses this factory. Its InfoTypeAllModel return type keeps the casts in the three
     * request methods valid for any override.
     */
    protected InfoTypeAllModel newModel() {
        return new InfoTypeAllModel();
    }

    @Override
    public void loadInfoTypes(String url, Map<String, Object> map) {
        // With no model there is no request and no view callback.
        if(getModel() != null){
            ((InfoTypeAllModel) getModel()).fetchInfoTypes(url, map, new MyDFCallBack<BaseResponse<List<InfoTypeBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<InfoTypeBean>> data) {
                    // Status 1 hands data.getData() to showInfoTypes unchecked, so a null or empty
                    // list reaches the view as it is. Any other status shows the server message.
                    if(data.getStatus() == 1){
                        if(getView() != null){
                            ((InfoTypeAllContract.View) getView()).showInfoTypes(data.getData());
                        }
                    } else {
                        if(getView() != null){
                            ((InfoTypeAllContract.View) getView()).showMessage(data.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if(getView() != null){
                        ((InfoTypeAllContract.View) getView()).showMessage(error.toString());
                    }
                }
            });
        }
    }

    @Override
    public void loadSubInfoTypes(String url, Map<String, Object> map) {
        // Has the same shape as loadInfoTypes, but the request goes through fetchSubInfoTypes and
        // a status-1 list goes to showSubInfoTypes.
        if(getModel() != null){
            ((InfoTypeAllModel) getModel()).fetchSubInfoTypes(url, map, new MyDFCallBack<BaseResponse<List<InfoTypeBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<InfoTypeBean>> data) {
                    if(data.getStatus() == 1){
                        if(getView() != null){
                            ((InfoTypeAllContract.View) getView()).showSubInfoTypes(data.getData());
                        }
                    } else {
                        if(getView() != null){
                            ((InfoTypeAllContract.View) getView()).showMessage(data.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if(getView() != null){
                        ((InfoTypeAllContract.View) getView()).showMessage(error.toString());
                    }
                }
            });
        }
    }

    @Override
    public void submitInfoTypes(String url, Map<String, Object> map) {
        // The response body is typed as Object because only its status and message are read.
        if(getModel() != null){
            ((InfoTypeAllModel) getModel()).submitInfoTypes(url, map, new MyDFCallBack<BaseResponse<Object>>() {
                @Override
                public void onSuccess(BaseResponse<Object> data) {
                    // For example, status 1 calls onSubmitSuccess with nothing else, while status
                    // 0 shows data.getMessage().
                    if(data.getStatus() == 1){
                        if(getView() != null){
                            ((InfoTypeAllContract.View) getView()).onSubmitSuccess();
                        }
                    } else {
                        if(getView() != null){
                            ((InfoTypeAllContract.View) getView()).showMessage(data.getMessage());
                        }
                    }
                }

                // Shows the loading indicator when the request starts. Unlike the two loads, the
                // submit manages loading itself.
                @Override
                public void onStart(Request request) {
                    if(getView() != null){
                        ((InfoTypeAllContract.View) getView()).showLoading();
                    }
                }

                // Returns true for every response, regardless of its status field.
                @Override
                public boolean parseStatus(BaseResponse data) {
                    return true;
                }

                // Hides the indicator that onStart showed.
                @Override
                public void onFinish() {
                    if(getView() != null){
                        ((InfoTypeAllContract.View) getView()).hideLoading();
                    }
                }

                // Errors show the error's toString text; onFinish hides the loading indicator, not
                // this method.
                @Override
                public void onError(ErrorResponese error) {
                    if(getView() != null){
                        ((InfoTypeAllContract.View) getView()).showMessage(error.toString());
                    }
                }
            });
        }
    }

}
