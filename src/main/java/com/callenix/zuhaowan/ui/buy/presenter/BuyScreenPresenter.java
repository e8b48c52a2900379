/*
 * Loads the purchase screen's filter options and its server list. Both public methods call the
 * same loadZonegame model method and differ in the generic type of the MyDFCallBack they pass and
 * in which view method receives the data. Each request runs only when getModel() is non-null. It
 * calls showProgress on start and hideProgress on finish, each after the base callback's own
 * onStart or onFinish. The BaseResponse status is checked inside onSuccess: 1 passes getData() to
 * the view, and anything else shows the server message through showLoadFailMsg.
 */
package com.callenix.zuhaowan.ui.buy.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.ui.buy.contract.BuyScreenContract;
import com.callenix.zuhaowan.ui.buy.model.BuyScreenModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class BuyScreenPresenter    extends BasePresenter<BuyScreenModel,BuyScreenContract.View> implements BuyScreenContract.Presenter {

    public BuyScreenPresenter(BuyScreenContract.View view) {
        super(view);
    }

    @Override
    public BuyScreenModel createModel() {
        return new BuyScreenModel();
    }

    /**
     * 加载筛选条件
     */
    @Override
    public void loadFilterArr(HashMap<String, Object> param,String url) {

        // If getModel() returns null, the method returns without a request and without any view
        // call, so neither progress nor an error is shown.
        if(getModel() != null){
            getModel().loadZonegame(param, url, new MyDFCallBack<BaseResponse<FilterArrBean>>() {
                @Override
                public void onStart(Request<BaseResponse<FilterArrBean>, ? extends Request> request) {
                    super.onStart(request);
                    if(getView() != null) {
                        getView().showProgress();
                    }
                }

                /**
                 * 此方法在请求失败后调用
                 */
                @Override
                public void onError(ErrorResponese response) {
                    // Passes response.toString() rather than getMessage(), so the text shown is
                    // ErrorResponese's string form, unlike the server message used when the status
                    // is not 1.
                    if(getView() != null) {
                        getView().showLoadFailMsg(response.toString());
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if(getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<FilterArrBean> filterArrBean) {
                    // Only status 1 counts as success. getData() is forwarded as returned, so a
                    // null FilterArrBean can reach loadFilterArr.
                    if (filterArrBean.getStatus() == 1) {
                        if(getView() != null) {
                            getView().loadFilterArr(filterArrBean.getData());
                        }

                    } else {
                        if(getView() != null) {
                            getView().showLoadFailMsg(filterArrBean.getMessage());
                        }
                    }
                }
            });
        }

    }

    /**
     * 加载区服
     */
    @Override
    public void loadServiceGame(HashMap<String, Object> param,String url) {

        if(getModel() != null){
            // Same model call as loadFilterArr, but the callback is typed for a list of
            // GameServiceBean, so the two requests differ in URL, parameters and result handling.
            getModel().loadZonegame(param, url, new MyDFCallBack<BaseResponse<List<GameServiceBean>>>() {
                @Override
                public void onStart(Request<BaseResponse<List<GameServiceBean>>, ? extends Request> request) {
                    super.onStart(request);
                    if(getView() != null) {
                        getView().showProgress();
                    }
                }

                /**
                 * 此方法在请求失败后调用
                 */
                @Override
                public void onError(ErrorResponese response) {
                    if(getView() != null) {
                        // Like the filter request, failures show the error's toString() text
                        // rather than a server message.
                        getView().showLoadFailMsg(response.toString());
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if(getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<List<GameServiceBean>> serviceListBaseResponse) {
                    // Status 1 hands the list, which may be empty or null, to loadService; any
                    // other status shows the server message through showLoadFailMsg.
                    if (serviceListBaseResponse.getStatus() == 1) {
                        if(getView() != null) {
                            getView().loadService(serviceListBaseResponse.getData());
                        }

                    } else {
                        if(getView() != null) {
                            getView().showLoadFailMsg(serviceListBaseResponse.getMessage());
                        }
                    }
                }
            });
        }

    }
}
