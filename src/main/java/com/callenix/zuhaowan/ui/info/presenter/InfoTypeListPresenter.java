/*
 * Drives the info-type list screen by fetching an InfoTypeListBean and submitting parameters
 * through InfoTypeListModel. The load hands a status-1 result to showInfoTypeList. The submit
 * reads only status and message, wraps the request in showLoading and hideLoading, and signals
 * success with onSubmitSuccess. Any other status shows the server message, errors show the error
 * text, and each view call is skipped when getView() returns null.
 */
package com.callenix.zuhaowan.ui.info.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.InfoTypeListBean;
import com.callenix.zuhaowan.ui.info.contract.InfoTypeListContract;
import com.callenix.zuhaowan.ui.info.model.InfoTypeListModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class InfoTypeListPresenter extends BasePresenter implements InfoTypeListContract.Presenter {

    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    public InfoTypeListPresenter(InfoTypeListContract.View view) {
        super(view);
    }

    /**
     * createModel uses this factory. Overrides must return an InfoTypeListModel so the casts below
     * stay valid.
     */
    protected InfoTypeListModel newModel() {
        return new InfoTypeListModel();
    }

    @Override
    public void loadInfoTypeList(String url, Map<String, Object> map) {
        // Without a model the request is not sent.
        if(getModel() != null){
            ((InfoTypeListModel) getModel()).fetchInfoTypeList(url, map, new MyDFCallBack<BaseResponse<InfoTypeListBean>>() {
                @Override
                public void onSuccess(BaseResponse<InfoTypeListBean> data) {
                    // Only status 1 passes data.getData() on. Status 0, for example, shows
                    // data.getMessage() instead.
                    if(data.getStatus() == 1){
                        if(getView() != null){
                            ((InfoTypeListContract.View) getView()).showInfoTypeList(data.getData());
                        }
                    } else {
                        if(getView() != null){
                            ((InfoTypeListContract.View) getView()).showMessage(data.getMessage());
                        }
                    }
                }

                // The load has no onStart or onFinish override, so it never toggles the loading
                // indicator.
                @Override
                public void onError(ErrorResponese error) {
                    if(getView() != null){
                        ((InfoTypeListContract.View) getView()).showMessage(error.toString());
                    }
                }
            });
        }
    }

    @Override
    public void submitInfoTypeList(String url, Map<String, Object> map) {
        // The response is typed as Object because success needs only the status and message, not a
        // body.
        if(getModel() != null){
            ((InfoTypeListModel) getModel()).submitInfoTypeList(url, map, new MyDFCallBack<BaseResponse<Object>>() {
                @Override
                public void onSuccess(BaseResponse<Object> data) {
                    // Status 1 calls onSubmitSuccess with no data; other values show the server
                    // message.
                    if(data.getStatus() == 1){
                        if(getView() != null){
                            ((InfoTypeListContract.View) getView()).onSubmitSuccess();
                        }
                    } else {
                        if(getView() != null){
                            ((InfoTypeListContract.View) getView()).showMessage(data.getMessage());
                        }
                    }
                }

                // Shows loading when the request starts; onFinish hides it.
                @Override
                public void onStart(Request request) {
                    if(getView() != null){
                        ((InfoTypeListContract.View) getView()).showLoading();
                    }
                }

                // Returns true for any response, whatever its status field holds.
                @Override
                public boolean parseStatus(BaseResponse data) {
                    return true;
                }

                // Hides the indicator shown in onStart.
                @Override
                public void onFinish() {
                    if(getView() != null){
                        ((InfoTypeListContract.View) getView()).hideLoading();
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if(getView() != null){
                        ((InfoTypeListContract.View) getView()).showMessage(error.toString());
                    }
                }
            });
        }
    }

}
