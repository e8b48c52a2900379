/*
 * Loads the buy screen's filter options and its game service list through RentListGetModel, and
 * reports each result to a FilterContract.View2. Both load methods send the caller's params and
 * url through the same getRentList call. They differ only in the response type their callback
 * parses, so the url alone picks the endpoint. Each request tells the view when it starts and when
 * it finishes. A response status of 1 goes to the matching loaded callback, and any other status
 * or a transport error goes to onLoadFailed.
 */
package com.callenix.zuhaowan.ui.buy.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.ui.buy.contract.FilterContract;
import com.callenix.zuhaowan.ui.buy.model.RentListGetModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class BuyFilterPresenter extends BasePresenter implements FilterContract.Presenter2 {

    public BuyFilterPresenter(FilterContract.View2 view) {
        super(view);
    }

    /**
     * The base class gets its model here. Delegating to createFilterModel keeps the model typed as
     * RentListGetModel, so the casts in both load methods hold even when a subclass overrides that
     * factory.
     */
    @Override
    protected IBaseModel createModel() {
        return createFilterModel();
    }

    protected RentListGetModel createFilterModel() {
        return new RentListGetModel();
    }

    @Override
    public void loadFilterOptions(HashMap<String, Object> params, String url) {
        // With no model, no request is sent and the view receives no callbacks at all, not even a
        // failure.
        if (getModel() != null) {
            ((RentListGetModel) getModel()).getRentList(params, url,new MyDFCallBack<BaseResponse<FilterArrBean>>() {
                @Override
                public void onSuccess(BaseResponse<FilterArrBean> response) {
                    handleFilterResponse(response);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    // Each callback checks getView() again, so no view method is called once it
                    // returns null.
                    if (getView()!=null)
                        ((FilterContract.View2) getView()).onRequestStart();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView()!=null)
                        ((FilterContract.View2) getView()).onRequestEnd();
                }

                // A status of 1 hands the parsed FilterArrBean to the view. Any other status, for
                // example 0, passes the server's message to onLoadFailed instead.
                public void handleFilterResponse(BaseResponse<FilterArrBean> response) {
                    if(response.getStatus()==1){
                        if (getView()!=null)
                            ((FilterContract.View2) getView()).onFilterOptionsLoaded(response.getData());
                    }else {
                        if (getView()!=null)
                            ((FilterContract.View2) getView()).onLoadFailed(response.getMessage());
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    // Transport failures go to the same onLoadFailed as server-side failures. They
                    // carry the error object's toString text rather than a server message.
                    if (getView()!=null)
                        ((FilterContract.View2) getView()).onLoadFailed(responese.toString());
                }
            });
        }
    }

    @Override
    public void loadGameServices(HashMap<String, Object> params, String url) {
        if (getModel() != null) {
            ((RentListGetModel) getModel()).getRentList(params, url,new MyDFCallBack<BaseResponse<List<GameServiceBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<GameServiceBean>> response) {
                    handleGameServicesResponse(response);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView()!=null)
                        ((FilterContract.View2) getView()).onRequestStart();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView()!=null)
                        ((FilterContract.View2) getView()).onRequestEnd();
                }

                public void handleGameServicesResponse(BaseResponse<List<GameServiceBean>> response) {
                    // Status 1 delivers the list unchanged. Any other status reports the server
                    // message through the shared onLoadFailed.
                    if(response.getStatus()==1){
                        if (getView()!=null)
                            ((FilterContract.View2) getView()).onGameServicesLoaded(response.getData());
                    }else {
                        if (getView()!=null)
                            ((FilterContract.View2) getView()).onLoadFailed(response.getMessage());
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView()!=null)
                        ((FilterContract.View2) getView()).onLoadFailed(responese.toString());
                }
            });
        }
    }
}
