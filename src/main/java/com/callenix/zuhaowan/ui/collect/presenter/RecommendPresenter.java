/*
 * Presents the account recommendation screen using the rent model. Each method forwards the
 * caller's parameter map and URL to one model request and maps the reply onto the view. Replies
 * with status 1 carry their data to a view method, while other statuses and request errors become
 * a failure message. Progress is shown at start for the account and load-more calls and hidden at
 * finish for all three list calls, while the search-item call reports only successes. Every view
 * call is guarded by a null check, so a reply that arrives when no view is attached is dropped.
 */
package com.callenix.zuhaowan.ui.collect.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.AccountRecommBean;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.bean.SelectionBean;
import com.callenix.zuhaowan.ui.collect.contract.RecommendContract;
import com.callenix.zuhaowan.ui.rent.model.RentSaleModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class RecommendPresenter extends BasePresenter<RentSaleModel, RecommendContract.View> implements RecommendContract.Presenter {

    public RecommendPresenter(RecommendContract.View view) {
        super(view);
    }
    /**
     * The model comes from the rent package, so the requests here reuse its calls instead of a
     * collect-specific model.
     */
    @Override
    public RentSaleModel createModel() {
        return new RentSaleModel();
    }

    @Override
    public void getAccountMonitor(HashMap<String, Object> map, String url) {
        // When no model is present, the request is skipped entirely and the view gets no callback
        // at all.
        if (getModel() != null) {
            getModel().getAccountData(map, url, new MyDFCallBack<BaseResponse<RentListBean>>() {
                @Override
                public void onStart(Request request) {
                    // super.onStart runs first so any start handling in the base callback is kept
                    // before progress is shown.
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<RentListBean> response) {
                    // Only status 1 delivers the RentListBean to the view; for example, a status
                    // of 0 shows the reply's message instead.
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().getAccountMonitorResult(response.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese e) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(e.toString());
                    }
                }

                @Override
                public void onFinish() {
                    // Hides the progress that onStart showed, after the base finish handling has
                    // run.
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }
            });
        }
    }

    @Override
    public void loadRentDataRefresh(HashMap<String, Object> map, String url) {
        // Refresh calls the model without a null check and shows no progress at start, yet still
        // hides progress when it finishes.
        getModel().loadRefreshData(map, url, new MyDFCallBack<BaseResponse<AccountRecommBean>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(BaseResponse<AccountRecommBean> response) {
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        // Refresh results go to loadRentDataRefresh, while load-more results of
                        // the same type go to loadRentDataMore, so the view can tell the two
                        // apart.
                        getView().loadRentDataRefresh(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese e) {
                if (getView() != null) {
                    getView().showLoadFailMsg(e.toString());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    @Override
    public void loadRentDataMore(HashMap<String, Object> map, String url) {
        if (getModel() != null) {
            // Load-more mirrors getAccountMonitor: progress is shown at start and hidden at
            // finish, with the same status-1 rule.
            getModel().loadMoreData(map, url, new MyDFCallBack<BaseResponse<AccountRecommBean>>() {
                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<AccountRecommBean> response) {
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().loadRentDataMore(response.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese e) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(e.toString());
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }
            });
        }
    }
    @Override
    public void getSearchItem(HashMap<String, Object> map, String url) {
        if (getModel() != null) {
            // Search items arrive as a list of SelectionBean; only status 1 reaches the view, and
            // other statuses are dropped without any message.
            getModel().getSearchItem(map, url, new MyDFCallBack<BaseResponse<List<SelectionBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<SelectionBean>> response) {
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().searchItemData(response.getData());
                        }
                    }
                }

                // Errors are ignored, so a failed search-item request leaves the view unchanged,
                // and no onFinish handling is added.
                @Override
                public void onError(ErrorResponese e) {
                }
            });
        }
    }

}
