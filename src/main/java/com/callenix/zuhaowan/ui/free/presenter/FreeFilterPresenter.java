/*
 * Presenter for a free-game filter screen that sends GET requests through GetModel and passes the
 * decoded results to FreeFilterContract.FreeFilterView. Each load method passes an anonymous
 * MyDFCallBack whose onSuccess hands the BaseResponse to a private handle method, and that method
 * checks for status 1 before calling one show method on the view. The model comes from
 * createModel, which returns newModel(), so every load method can cast getModel() to GetModel.
 * Most loads show progress in onStart, hide it in onFinish and report transport errors through
 * showError. Only loadAllGames overrides parseStatus, so that every status reaches its handler.
 */
package com.callenix.zuhaowan.ui.free.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.AllGameBean;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.callenix.zuhaowan.bean.FreeGameBean;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.bean.GameZoneBean;
import com.callenix.zuhaowan.ui.free.contract.FreeFilterContract;
import com.callenix.zuhaowan.ui.free.model.GetModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class FreeFilterPresenter extends BasePresenter implements FreeFilterContract.FreeFilterPresenter {

    /**
     * The view goes to BasePresenter, and the callbacks below read it back through getView().
     */
    public FreeFilterPresenter(FreeFilterContract.FreeFilterView view) {
        super(view);
    }

    /**
     * Returns a new GetModel each time it is called. The casts to GetModel in every load method
     * depend on createModel returning this type.
     */
    protected GetModel newModel() {
        return new GetModel();
    }

    /**
     * Plain request with no parameter map and no progress display. onError has an empty body, so a
     * failed request leaves the view unchanged.
     */
    @Override
    public void loadAllGamesByName(String url) {
        ((GetModel) getModel()).getPlain(url, new MyDFCallBack<BaseResponse<List<AllGameBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<AllGameBean>> data) {
                handleAllGames(data);
            }

            @Override
            public void onError(ErrorResponese responese) {

            }
        });
    }

    /**
     * Only status 1 reaches the view, through showAllGames. Any other status is dropped without a
     * message, unlike the other handlers in this class.
     */
    private void handleAllGames(BaseResponse<List<AllGameBean>> response){
        if (response.getStatus()==1){
            if (getView()!=null){
                ((FreeFilterContract.FreeFilterView) getView()).showAllGames(response.getData());
            }
        }
    }

    /**
     * Uses the model's cached GET variant with a parameter map, and the result arrives as a single
     * FreeGameBean rather than a list.
     */
    @Override
    public void loadAllGames(HashMap<String,Object> params,String url) {

        ((GetModel) getModel()).getCachedWithMap(params, url, new MyDFCallBack<BaseResponse<FreeGameBean>>() {
            @Override
            public void onSuccess(BaseResponse<FreeGameBean> data) {
                handleGame(data);
            }

            // Every status reaches handleGame, which shows the message on failure
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            // Shows progress as the request starts. onFinish hides it again, so the two must stay
            // paired.
            @Override
            public void onStart(Request request) {
                ((FreeFilterContract.FreeFilterView) getView()).showProgress();
            }

            @Override
            public void onFinish() {
                ((FreeFilterContract.FreeFilterView) getView()).hideProgress();
            }

            // A transport failure reaches the view as the error object's toString() text, not as a
            // server message.
            @Override
            public void onError(ErrorResponese responese) {
                ((FreeFilterContract.FreeFilterView) getView()).showError(responese.toString());
            }
        });

    }


    /**
     * Sends the request only when a model exists. The resulting list of GameZoneBean ends up in
     * showZones.
     */
    @Override
    public void loadScreening(HashMap<String,Object> params,String url) {
        if (getModel()!=null){
            ((GetModel) getModel()).getWithMap(params, url, new MyDFCallBack<BaseResponse<List<GameZoneBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<GameZoneBean>> data) {
                    handleScreening(data);
                }

                @Override
                public void onStart(Request request) {
                    // super.onStart runs first, so the base callback's own start handling happens
                    // before the view shows progress.
                    super.onStart(request);
                    if (getView()!=null){
                        ((FreeFilterContract.FreeFilterView) getView()).showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    // As in onStart, the base class runs its part first, and then the view hides
                    // progress.
                    super.onFinish();
                    if (getView()!=null){
                        ((FreeFilterContract.FreeFilterView) getView()).hideProgress();
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView()!=null){
                        ((FreeFilterContract.FreeFilterView) getView()).showError(responese.toString());
                    }
                }
            });
        }
    }

    /**
     * Status 1 passes the list to showZones. Any other status, for example 0, sends the server's
     * message to showError.
     */
    private void handleScreening(BaseResponse<List<GameZoneBean>> response){
        if (response.getStatus()==1){
            if (getView()!=null){
                ((FreeFilterContract.FreeFilterView) getView()).showZones(response.getData());
            }
        }else {
            if (getView()!=null){
                ((FreeFilterContract.FreeFilterView) getView()).showError(response.getMessage());
            }
        }
    }

    /**
     * Same request path as loadScreening, but the result is decoded as a list of GameServiceBean
     * and handled by handleZones.
     */
    @Override
    public void loadZones(HashMap<String,Object> params,String url) {
        if (getModel()!=null){
            ((GetModel) getModel()).getWithMap(params, url, new MyDFCallBack<BaseResponse<List<GameServiceBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<GameServiceBean>> data) {
                    handleZones(data);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView()!=null){
                        ((FreeFilterContract.FreeFilterView) getView()).showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView()!=null){
                        ((FreeFilterContract.FreeFilterView) getView()).hideProgress();
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView()!=null){
                        ((FreeFilterContract.FreeFilterView) getView()).showError(responese.toString());
                    }
                }
            });
        }
    }

    /**
     * Status 1 passes the GameServiceBean list to showServices. Any other status shows the server
     * message through showError.
     */
    private void handleZones(BaseResponse<List<GameServiceBean>> response){
        if (response.getStatus()==1){
            if (getView()!=null){
                ((FreeFilterContract.FreeFilterView) getView()).showServices(response.getData());
            }
        }else {
            if (getView()!=null){
                ((FreeFilterContract.FreeFilterView) getView()).showError(response.getMessage());
            }
        }

    }

    /**
     * The result is one FilterArrBean rather than a list, and it is routed to showFilters through
     * handleServices.
     */
    @Override
    public void loadServices(HashMap<String,Object> params,String url) {
        if (getModel()!=null){
            ((GetModel) getModel()).getWithMap(params, url, new MyDFCallBack<BaseResponse<FilterArrBean>>() {
                @Override
                public void onSuccess(BaseResponse<FilterArrBean> data) {
                    handleServices(data);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView()!=null){
                        ((FreeFilterContract.FreeFilterView) getView()).showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView()!=null){
                        ((FreeFilterContract.FreeFilterView) getView()).hideProgress();
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView()!=null){
                        ((FreeFilterContract.FreeFilterView) getView()).showError(responese.toString());
                    }
                }
            });
        }
    }

    /**
     * Status 1 gives the view the FilterArrBean through showFilters. Any other status shows the
     * server message through showError.
     */
    private void handleServices(BaseResponse<FilterArrBean> response){
        if (response.getStatus()==1){
            if (getView()!=null){
                ((FreeFilterContract.FreeFilterView) getView()).showFilters(response.getData());
            }
        }else {
            if (getView()!=null){
                ((FreeFilterContract.FreeFilterView) getView()).showError(response.getMessage());
            }
        }
    }

    /**
     * Because parseStatus in loadAllGames returns true, this is reached for every status. Only
     * status 1 passes data to showGame.
     */
    private void handleGame(BaseResponse<FreeGameBean> response){
        // The data is used only when the status is 1. Otherwise the server's message is shown,
        // because loadAllGames lets every status through.
        if (response.getStatus()==1){
            ((FreeFilterContract.FreeFilterView) getView()).showGame(response.getData());
        }else {
            ((FreeFilterContract.FreeFilterView) getView()).showError(response.getMessage());
        }
    }

    /**
     * Returns newModel(), so the model behind getModel() is a GetModel.
     */
    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

}
