/*
 * Loads the games for a rent type through SaleGetModel.getSaleList and reports the result to a
 * RentTypeGameContract.View2. The view is told when the request starts and ends. It gets the game
 * list when the response status is 1, and otherwise gets onLoadFailed with the server message or
 * the error's text.
 */
package com.callenix.zuhaowan.ui.buy.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.RentTypeGameBean;
import com.callenix.zuhaowan.ui.buy.contract.RentTypeGameContract;
import com.callenix.zuhaowan.ui.buy.model.SaleGetModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class BuyRentTypePresenter extends BasePresenter implements RentTypeGameContract.Presenter2 {

    public BuyRentTypePresenter(RentTypeGameContract.View2 view) {
        super(view);
    }

    /**
     * Returning createRentTypeModel keeps the model a SaleGetModel, which the cast in
     * loadTypeGames relies on.
     */
    @Override
    protected IBaseModel createModel() {
        return createRentTypeModel();
    }

    protected SaleGetModel createRentTypeModel() {
        return new SaleGetModel();
    }

    /**
     * Takes url before params, the reverse of the order in which getSaleList receives them.
     */
    @Override
    public void loadTypeGames(String url, HashMap<String, Object> params) {
        // Without a model the call does nothing, so the view gets neither start nor failure
        // callbacks.
        if (getModel() != null) {
            ((SaleGetModel) getModel()).getSaleList(params, url,new MyDFCallBack<BaseResponse<List<RentTypeGameBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<RentTypeGameBean>> response) {
                    handleResponse(response);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView()!=null)
                        ((RentTypeGameContract.View2) getView()).onRequestStart();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView()!=null)
                        ((RentTypeGameContract.View2) getView()).onRequestEnd();
                }

                // Status 1 hands the list over unchanged. Any other status reports the server
                // message instead.
                public void handleResponse(BaseResponse<List<RentTypeGameBean>> response) {
                    if(response.getStatus()==1){
                        if (getView()!=null)
                            ((RentTypeGameContract.View2) getView()).onTypeGamesLoaded(response.getData());
                    }else {
                        if (getView()!=null)
                            ((RentTypeGameContract.View2) getView()).onLoadFailed(response.getMessage());
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView()!=null)
                        ((RentTypeGameContract.View2) getView()).onLoadFailed(responese.toString());
                }
            });
        }
    }
}
