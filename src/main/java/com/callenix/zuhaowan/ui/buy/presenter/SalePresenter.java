/*
 * Serves the rent-list screen with two pairs of loads. loadRentList and loadMoreRentList fetch
 * rent items, while loadSaleList and loadMoreSaleList fetch direct-sale items. The first of each
 * pair uses postSaleList and the second uses postSaleUpdate. Rent loads receive the whole
 * BaseResponse and branch on its status in handleResponse, sending either the data or the server
 * message to the view. Sale loads override parseStatus instead: they toast a non-1 status,
 * otherwise signal the view from getIs_outlet, and then defer to MyDFCallBack's own parseStatus.
 * Every rent load sends onRequestEnd on finish, but only loadMoreRentList also sends
 * onRequestStart.
 */
package com.callenix.zuhaowan.ui.buy.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.buyno.bean.SaleBean;
import com.callenix.zuhaowan.ui.buy.contract.RentListContract;
import com.callenix.zuhaowan.ui.buy.model.SaleListModel;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class SalePresenter extends BasePresenter implements RentListContract.Presenter2 {


    public SalePresenter(RentListContract.View2 view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return createSaleModel();
    }

    /**
     * Typed factory behind createModel; every load casts getModel() back to SaleListModel.
     */
    protected SaleListModel createSaleModel() {
        return new SaleListModel();
    }


    @Override
    public void loadRentList(HashMap<String, Object> params, String url) {
        ((SaleListModel) getModel()).postSaleList(params, url, new MyDFCallBack<BaseResponse<List<RentListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<RentListBean>> data) {
                handleResponse((BaseResponse) data);
            }

            @Override
            public void onStart(Request request) {
                // Only the base start handling runs; this load sends no onRequestStart to the
                // view.
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((RentListContract.View2) getView()).onRequestEnd();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Rent errors pass the error's toString() text to onLoadFailed.
                if (getView() != null) {
                    ((RentListContract.View2) getView()).onLoadFailed(responese.toString());
                }
            }

            public void handleResponse(BaseResponse<List<RentListBean>> response) {
                // Status 1 hands the response data to onRentListLoaded; any other status goes to
                // onLoadFailed with the server message rather than a toast.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((RentListContract.View2) getView()).onRentListLoaded(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        ((RentListContract.View2) getView()).onLoadFailed(response.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void loadMoreRentList(HashMap<String, Object> params, String url) {
        // Load-more calls are skipped when no model exists, so the view gets no callbacks.
        if (getModel() == null) return;
        ((SaleListModel) getModel()).postSaleUpdate(params, url, new MyDFCallBack<BaseResponse<List<RentListBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<RentListBean>> data) {
                handleResponse((BaseResponse) data);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                // Unlike loadRentList, this load brackets the request with onRequestStart here and
                // onRequestEnd in onFinish.
                if (getView() != null) {
                    ((RentListContract.View2) getView()).onRequestStart();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((RentListContract.View2) getView()).onRequestEnd();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((RentListContract.View2) getView()).onLoadFailed(responese.toString());
                }
            }

            public void handleResponse(BaseResponse<List<RentListBean>> response) {
                // Same status split as the first load, but success goes to onMoreRentListLoaded.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((RentListContract.View2) getView()).onMoreRentListLoaded(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        ((RentListContract.View2) getView()).onLoadFailed(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * The callback is typed to List<SaleBean>, so status handling moves into parseStatus and
     * onSuccess receives just the list.
     */
    @Override
    public void loadSaleList(HashMap<String, Object> params, String url) {
        ((SaleListModel) getModel()).postSaleList(params, url, new MyDFCallBack<List<SaleBean>>() {

            @Override
            public void onSuccess(List<SaleBean> data) {
                handleList((List) data);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Logs the full response at error level before any check.
                Log.e("直销", response.toString());
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        ((RentListContract.View2) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                } else {
                    // A getIs_outlet value of 1 triggers onSaleRequestStart and 0 triggers
                    // onSaleRequestEnd. Any other value signals neither, and the result still goes
                    // through super.parseStatus.
                    if (response.getIs_outlet() == 1) {
                        if (getView() != null) {
                            ((RentListContract.View2) getView()).onSaleRequestStart();
                        }
                    } else if (response.getIs_outlet() == 0) {
                        if (getView() != null) {
                            ((RentListContract.View2) getView()).onSaleRequestEnd();
                        }
                    }
                }
                // When the status is 1, the outcome is whatever MyDFCallBack's own parseStatus
                // returns.
                return super.parseStatus(response);
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Sale-load errors appear as a toast of getMessage(), while rent-load errors go to
                // onLoadFailed.
                if (getView() != null) {
                    ((RentListContract.View2) getView()).showToastMsg(responese.getMessage());
                }
            }

            public void handleList(List<SaleBean> list) {
                // The list is forwarded even if null.
                if (getView() != null) {
                    ((RentListContract.View2) getView()).onSaleListLoaded(list);
                }
            }

            @Override
            public void onFinish() {
                // Nothing is sent to the view at the end of a sale load; only the base finish
                // handling runs.
                super.onFinish();
            }
        });
    }

    @Override
    public void loadMoreSaleList(HashMap<String, Object> params, String url) {
        // Skipped with no callbacks when the model is missing.
        if (getModel() == null) return;
        ((SaleListModel) getModel()).postSaleUpdate(params, url, new MyDFCallBack<List<SaleBean>>() {
            @Override
            public void onSuccess(List<SaleBean> data) {
                handleList((List) data);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                Log.e("直销", response.toString());
                // Same check as loadSaleList: a non-1 status toasts the server message and returns
                // false.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        ((RentListContract.View2) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                } else {
                    // These view calls have no getView() check. The try block catches the
                    // exception a missing view would raise, prints it, and lets parseStatus go on
                    // to super.
                    try {
                        if (response.getIs_outlet() == 1) {
                            ((RentListContract.View2) getView()).onSaleRequestStart();
                        } else if (response.getIs_outlet() == 0) {
                            ((RentListContract.View2) getView()).onSaleRequestEnd();
                        }
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
                return super.parseStatus(response);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((RentListContract.View2) getView()).showToastMsg(responese.getMessage());
                }
            }

            public void handleList(List<SaleBean> list) {
                // Further sale pages go to onMoreSaleListLoaded.
                if (getView() != null) {
                    ((RentListContract.View2) getView()).onMoreSaleListLoaded(list);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
