/*
 * Loads three things through the model: a special-zone listing, its filter options and a
 * game/service list. Each request gets its own MyDFCallBack that unwraps a BaseResponse. For all
 * three, a status of 1 passes getData() to a view method specific to that request, and any other
 * status sends the response message to showLoadFailMsg. A transport error sends the error object's
 * toString() to showLoadFailMsg. Only the listing request toggles the view's progress indicator;
 * the filter and service callbacks call only the base start and finish hooks. Every view call is
 * skipped when getView() is null.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.bean.SpecialFilterBean;
import com.callenix.zuhaowan.bean.SpecialListBean;
import com.callenix.zuhaowan.ui.rent.contract.SpecialZoneContract;
import com.callenix.zuhaowan.ui.rent.model.SpecialZoneModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * 专区Presenter
 */
public class SpecialZonePresenter extends BasePresenter<SpecialZoneModel, SpecialZoneContract.View> implements SpecialZoneContract.Presenter {


    public SpecialZonePresenter(SpecialZoneContract.View view) {
        super(view);
    }

    @Override
    public SpecialZoneModel createModel() {
        return new SpecialZoneModel();
    }

    //获取列表数据
    @Override
    public void getData(HashMap<String, Object> params, String url) {
        // Unlike the other two loaders, this one is not wrapped in a getModel() null check.
        getModel().loadRefreshData(params, url, new MyDFCallBack<BaseResponse<SpecialListBean>>() {
            @Override
            public void onStart(Request<BaseResponse<SpecialListBean>, ? extends Request> request) {
                // The base MyDFCallBack onStart runs first, so whatever it does is kept, and the
                // progress indicator is shown afterwards.
                super.onStart(request);
                if (getView()!=null){
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                // Mirrors onStart by calling the base hook first and then hiding the progress
                // indicator.
                super.onFinish();
                if (getView()!=null){
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<SpecialListBean> response) {
                // Status 1 is the only success value. For example, a status of 0 sends the message
                // text to showLoadFailMsg and no data reaches getDataResult.
                if (response.getStatus()==1) {
                    if (getView()!=null){
                        getView().getDataResult(response.getData());
                    }
                } else {
                    if (getView()!=null){
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView()!=null){
                    // Here the error object itself is stringified, whereas RentTypeGamePresenter
                    // passes getMessage().
                    getView().showLoadFailMsg(responese.toString());
                }
            }
        });
    }

    //加载筛选器数据
    @Override
    public void loadFilterArr(HashMap<String, Object> params, String url) {
        // The filter request is sent only when a model exists; otherwise the call returns and the
        // view gets no feedback.
        if (getModel()!=null){
            getModel().loadFilter(params, url, new MyDFCallBack<BaseResponse<SpecialFilterBean>>() {
                // This hook and onFinish only delegate to the base class, so filter loading shows
                // no progress indicator.
                @Override
                public void onStart(Request<BaseResponse<SpecialFilterBean>, ? extends Request> request) {
                    super.onStart(request);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onSuccess(BaseResponse<SpecialFilterBean> response) {
                    // Uses the same status-1 rule as the listing; on success the SpecialFilterBean
                    // goes to the view's loadFilter.
                    if (response.getStatus()==1) {
                        if (getView()!=null){
                            getView().loadFilter(response.getData());
                        }
                    } else {
                        if (getView()!=null){
                            getView().showLoadFailMsg(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView()!=null){
                        getView().showLoadFailMsg(responese.toString());
                    }
                }
            });
        }
    }

    //加载游戏列表数据
    @Override
    public void loadServiceGame(HashMap<String, Object> params, String url) {
        // Uses the same model guard as the filter request: with no model, nothing is sent.
        if (getModel()!=null){
            getModel().loadServiceGame(params, url, new MyDFCallBack<BaseResponse<List<GameServiceBean>>>() {
                // As with the filter request, these hooks only delegate, so no progress is shown.
                @Override
                public void onStart(Request<BaseResponse<List<GameServiceBean>>, ? extends Request> request) {
                    super.onStart(request);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onSuccess(BaseResponse<List<GameServiceBean>> response) {
                    // The List<GameServiceBean> is handed over as returned by getData(); an empty
                    // list with status 1 still reaches loadService.
                    if (response.getStatus()==1) {
                        if (getView()!=null){
                            getView().loadService(response.getData());
                        }
                    } else {
                        if (getView()!=null){
                            getView().showLoadFailMsg(response.getMessage());
                        }
                    }
                }

                // A transport failure is reported like the other two requests, through
                // showLoadFailMsg with the error's toString().
                @Override
                public void onError(ErrorResponese responese) {
                    if (getView()!=null){
                        getView().showLoadFailMsg(responese.toString());
                    }
                }
            });
        }
    }
}
