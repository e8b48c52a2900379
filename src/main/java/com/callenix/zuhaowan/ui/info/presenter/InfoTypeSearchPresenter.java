/*
 * Sends three kinds of info-category request through the model and turns each reply into a call on
 * the view. In every callback, status 1 counts as success: the list data, or a bare notice for an
 * operation, goes to the view. Any other status sends the server message to showLoadFailMsg, and a
 * transport error sends its string form there too. The view is null-checked before every call
 * because getView() may return null by the time a reply arrives. Only operationInfoType shows and
 * hides a progress indicator and overrides parseStatus.
 */
package com.callenix.zuhaowan.ui.info.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.InfoTypeBean;
import com.callenix.zuhaowan.ui.info.contract.InfoTypeSearchContract;
import com.callenix.zuhaowan.ui.info.model.InfoTypeSearchModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

public class InfoTypeSearchPresenter extends BasePresenter<InfoTypeSearchModel, InfoTypeSearchContract.View> implements InfoTypeSearchContract.Presenter {
    public InfoTypeSearchPresenter(InfoTypeSearchContract.View view) {
        super(view);
    }


    @Override
    public InfoTypeSearchModel createModel() {
        return new InfoTypeSearchModel();
    }

    @Override
    public void loadCheckData(String url, Map<String,Object> map) {
        // With no model the request is never sent, so no callback runs and the view hears nothing
        // at all.
        if(getModel()!=null){
            getModel().loadCheckData(url, map, new MyDFCallBack<BaseResponse<List<InfoTypeBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<InfoTypeBean>> response) {
                    // Only status 1 is success; any other value, for example 0, shows the message
                    // carried in the response instead of the data.
                    if(response.getStatus()==1){
                        if(getView()!=null){
                            getView().loadCheckData(response.getData());
                        }
                    }else {
                        if(getView()!=null){
                            getView().showLoadFailMsg(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if(getView()!=null){
                        // The error object is shown through its toString, so the text depends on
                        // how ErrorResponese formats itself.
                        getView().showLoadFailMsg(responese.toString());
                    }
                }
            });
        }

    }

    @Override
    public void loadSearchData(String url, Map<String, Object> map) {
        // Same flow as loadCheckData with the same list type; the view tells the two results apart
        // only by which view method receives them.
        if(getModel()!=null){
            getModel().loadSearchData(url, map, new MyDFCallBack<BaseResponse<List<InfoTypeBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<InfoTypeBean>> response) {
                    if(response.getStatus()==1){
                        if(getView()!=null){
                            getView().loadSearchData(response.getData());
                        }
                    }else {
                        if(getView()!=null){
                            getView().showLoadFailMsg(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if(getView()!=null){
                        getView().showLoadFailMsg(responese.toString());
                    }
                }
            });
        }
    }

    @Override
    public void operationInfoType(String url, Map<String, Object> map) {
        if(getModel()!=null){
            // The payload is typed as Object because only success or failure is used; the data is
            // never read.
            getModel().operationInfoType(url, map, new MyDFCallBack<BaseResponse<Object>>() {
                @Override
                public void onStart(Request request) {
                    if(getView()!=null){
                        getView().showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    if(getView()!=null){
                        getView().hideProgress();
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if(getView()!=null){
                        getView().showLoadFailMsg(responese.toString());
                    }
                }

                @Override
                public void onSuccess(BaseResponse<Object> response) {
                    if (response.getStatus()== 1) {
                        if(getView()!=null){
                            // The view gets no data here, so it has to fetch again to see the
                            // effect of the operation.
                            getView().operationInfoType();
                        }
                    }else {
                        if(getView()!=null){
                            getView().showLoadFailMsg(response.getMessage());
                        }
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    return true;
                }
            });
        }
    }
}
