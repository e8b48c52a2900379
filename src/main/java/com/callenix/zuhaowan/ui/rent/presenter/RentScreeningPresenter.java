/*
 * Loads filter data for the rent screen through a RentGetMultiModel and routes each reply to the
 * FilterView. Three loaders fetch different shapes: one FilterArrBean for showFilter, a
 * GameServiceBean list for showServices, and a GameSxBean list for showSxFilters. The first two
 * use getMap, are skipped when there is no model, and wrap the request in showLoading/hideLoading.
 * In every handler a status of 1 delivers the data and any other status shows the server message
 * as a toast.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.bean.GameSxBean;
import com.callenix.zuhaowan.ui.rent.contract.FilterContract;
import com.callenix.zuhaowan.ui.rent.api.RentGetMultiModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class RentScreeningPresenter extends BasePresenter implements FilterContract.FilterPresenter {
    public RentScreeningPresenter(FilterContract.FilterView view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        // Delegates to the typed factory so the casts to RentGetMultiModel below match the model
        // that is created.
        return createScreeningModel();
    }

    /**
     * Protected so a subclass can substitute the model; the return type keeps it castable to
     * RentGetMultiModel.
     */
    protected RentGetMultiModel createScreeningModel() {
        return new RentGetMultiModel();
    }

    /**
     * Fetches a single FilterArrBean and delivers it to showFilter; without a model nothing is
     * requested.
     */
    @Override
    public void loadServices(HashMap<String, Object> map, String url) {
        if (getModel() != null) {
            ((RentGetMultiModel) getModel()).getMap(map, url, new MyDFCallBack<BaseResponse<FilterArrBean>>() {
                @Override
                public void onSuccess(BaseResponse<FilterArrBean> data) {
                    BaseResponse<FilterArrBean> response = (BaseResponse<FilterArrBean>) data;
                    handleFilter(response);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null) {
                        ((FilterContract.FilterView) getView()).showLoading();
                    }

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        ((FilterContract.FilterView) getView()).hideLoading();
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    // Transport errors are shown with the error object's toString().
                    if (getView() != null) {
                        ((FilterContract.FilterView) getView()).showToast(responese.toString());
                    }
                }

                public void handleFilter(BaseResponse<FilterArrBean> response) {
                    // Status 1 sends getData() to showFilter; any other value, such as 0, shows
                    // getMessage() instead.
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            ((FilterContract.FilterView) getView()).showFilter(response.getData());
                        }

                    } else {
                        if (getView() != null) {
                            ((FilterContract.FilterView) getView()).showToast(response.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches a list of GameServiceBean and delivers it through handleServices to showServices,
     * not to showSxFilters.
     */
    @Override
    public void loadSxFilters(HashMap<String, Object> map, String url) {
        if (getModel() != null) {
            ((RentGetMultiModel) getModel()).getMap(map, url, new MyDFCallBack<BaseResponse<List<GameServiceBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<GameServiceBean>> data) {
                    BaseResponse<List<GameServiceBean>> response = (BaseResponse<List<GameServiceBean>>) data;
                    handleServices(response);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null) {
                        ((FilterContract.FilterView) getView()).showLoading();
                    }

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        ((FilterContract.FilterView) getView()).hideLoading();
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        ((FilterContract.FilterView) getView()).showToast(responese.toString());
                    }
                }

                public void handleServices(BaseResponse<List<GameServiceBean>> response) {
                    // Same status rule as handleFilter, with success going to showServices.
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            ((FilterContract.FilterView) getView()).showServices(response.getData());
                        }

                    } else {
                        if (getView() != null) {
                            ((FilterContract.FilterView) getView()).showToast(response.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * This load needs a model, because getModel() is not checked here. It uses getMapExtra and
     * shows no loading indicator.
     */
    @Override
    public void loadFilterArr(HashMap<String, Object> map, String url) {
        ((RentGetMultiModel) getModel()).getMapExtra(map, url, new MyDFCallBack<BaseResponse<List<GameSxBean>>>() {
            // No onStart or onFinish overrides follow, so this request leaves the loading
            // indicator as it is.
            @Override
            public void onSuccess(BaseResponse<List<GameSxBean>> data) {
                BaseResponse<List<GameSxBean>> response = (BaseResponse<List<GameSxBean>>) data;
                // The GameSxBean list reaches the view through showSxFilters.
                handleSxFilters(response);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((FilterContract.FilterView) getView()).showToast(responese.toString());
                }
            }

            public void handleSxFilters(BaseResponse<List<GameSxBean>> response) {
                // Checking the view once up front means neither the data nor the failure message
                // is delivered when the view is gone.
                if (getView() == null) {
                    return;
                }
                if (response.getStatus() == 1) {
                    ((FilterContract.FilterView) getView()).showSxFilters(response.getData());

                } else {
                    ((FilterContract.FilterView) getView()).showToast(response.getMessage());
                }

            }
        });
    }
}
