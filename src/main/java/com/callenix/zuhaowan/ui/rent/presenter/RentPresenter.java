/*
 * Drives the rent listing screen by sending request maps to a caller-supplied URL through a
 * RentPostPairModel and routing each reply to the RentListView. First pages go through postMap and
 * later pages through postMapAlt, and results land in the matching showRentList/showMoreRentList
 * or showSaleList/showMoreSaleList view calls. Rent-list and red-packet replies are checked in the
 * success path, while sale-list replies are checked earlier in an overridden parseStatus that also
 * reads an is_outlet flag to switch the sale area between loaded and empty. Every view call is
 * guarded by a null check on getView().
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.PushRedPacketBean;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.buyno.bean.SaleBean;
import com.callenix.zuhaowan.ui.rent.contract.RentListContract;
import com.callenix.zuhaowan.ui.rent.api.RentPostPairModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class RentPresenter extends BasePresenter implements RentListContract.RentListPresenter {
    /**
     * The view is handed to BasePresenter; each callback below reads it back through getView() and
     * casts it to RentListContract.RentListView.
     */
    public RentPresenter(RentListContract.RentListView view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        // Delegates to the typed factory so the casts to RentPostPairModel in the load methods
        // line up with the model that is created.
        return createRentModel();
    }

    /**
     * Protected so a subclass can supply another model; the RentPostPairModel return type keeps
     * that replacement compatible with the casts used below.
     */
    protected RentPostPairModel createRentModel() {
        return new RentPostPairModel();
    }

    /**
     * Unlike the other load methods here, this one does not test getModel() for null before
     * casting and calling postMap.
     */
    @Override
    public void loadRentList(HashMap<String, Object> map, String url) {
        ((RentPostPairModel) getModel()).postMap(map, url, new MyDFCallBack<BaseResponse<List<RentListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<RentListBean>> data) {
                BaseResponse<List<RentListBean>> response = (BaseResponse<List<RentListBean>>) data;
                handleRentList(response);
            }

            @Override
            public void onStart(Request request) {
                // Only defers to the superclass, so this request shows no loading indicator of its
                // own, although onFinish below still calls hideLoading.
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((RentListContract.RentListView) getView()).hideLoading();
                }
            }

            // Status 1 is the only success value: for example, status 1 passes getData() to
            // showRentList, while status 0 or any other value shows getMessage() as a toast
            // instead.
            public void handleRentList(BaseResponse<List<RentListBean>> response) {
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((RentListContract.RentListView) getView()).showRentList(response.getData());
                    }

                } else {
                    if (getView() != null) {
                        ((RentListContract.RentListView) getView()).showToast(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Transport errors are shown with the error object's toString(), not getMessage()
                // as in the sale-list callbacks.
                if (getView() != null) {
                    ((RentListContract.RentListView) getView()).showToast(responese.toString());
                }
            }
        });
    }

    @Override
    public void loadMoreRentList(HashMap<String, Object> map, String url) {
        // With no model the call does nothing at all: no request, no loading indicator and no
        // toast.
        if (getModel() != null) {
            ((RentPostPairModel) getModel()).postMapAlt(map, url, new MyDFCallBack<BaseResponse<List<RentListBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<RentListBean>> data) {
                    BaseResponse<List<RentListBean>> response = (BaseResponse<List<RentListBean>>) data;
                    handleMoreRentList(response);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    // Paired with hideLoading in onFinish, so the indicator shown here is cleared
                    // after the request ends.
                    if (getView() != null) {
                        ((RentListContract.RentListView) getView()).showLoading();
                    }

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        ((RentListContract.RentListView) getView()).hideLoading();
                    }
                }

                // Same status rule as handleRentList, but success goes to showMoreRentList so the
                // view can treat the data as a further page.
                public void handleMoreRentList(BaseResponse<List<RentListBean>> response) {
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            ((RentListContract.RentListView) getView()).showMoreRentList(response.getData());
                        }

                    } else {
                        if (getView() != null) {
                            ((RentListContract.RentListView) getView()).showToast(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        ((RentListContract.RentListView) getView()).showToast(responese.toString());
                    }
                }
            });
        }
    }

    /**
     * This callback is typed to a bare List<SaleBean>, so the status check cannot happen in
     * onSuccess and is done in parseStatus instead.
     */
    @Override
    public void loadSaleList(HashMap<String, Object> map, String url) {
        ((RentPostPairModel) getModel()).postMap(map, url, new MyDFCallBack<List<SaleBean>>() {
            @Override
            public void onSuccess(List<SaleBean> data) {
                List<SaleBean> response = (List<SaleBean>) data;
                handleSaleList(response);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Logs the whole response at error level under a fixed tag before any checks.
                Log.e("直销", response.toString());
                // Any status other than 1 shows the server message and returns false at once,
                // without consulting the superclass.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        ((RentListContract.RentListView) getView()).showToastMsg(response.getMessage());
                    }
                    return false;

                }
                // Only the values 1 and 0 act: 1 hides the sale loading state, 0 shows the empty
                // sale view, and any other value, for example 2, changes neither.
                int is_outlet = response.getIs_outlet();
                if (getView() != null && is_outlet == 1) {
                    ((RentListContract.RentListView) getView()).hideSaleLoading();
                } else if (getView() != null && is_outlet == 0) {

                    ((RentListContract.RentListView) getView()).showSaleEmpty();
                }

                // For status 1 the final verdict is left to the superclass's parseStatus.
                return super.parseStatus(response);
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Errors use showToastMsg with getMessage(), matching the failure path in
                // parseStatus above.
                if (getView() != null) {
                    ((RentListContract.RentListView) getView()).showToastMsg(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                // Adds nothing, so the sale area's loading state is cleared only through
                // hideSaleLoading in parseStatus.
                super.onFinish();
            }

            // Passes the list through unchecked; an empty or null list reaches showSaleList as it
            // is.
            public void handleSaleList(List<SaleBean> response) {
                if (getView() != null) {
                    ((RentListContract.RentListView) getView()).showSaleList(response);
                }

            }
        });
    }

    /**
     * Mirrors loadSaleList but uses postMapAlt and showMoreSaleList; the parseStatus logic is
     * duplicated, so changes to the status or is_outlet handling belong in both.
     */
    @Override
    public void loadMoreSaleList(HashMap<String, Object> map, String url) {
        // Skipped entirely when there is no model.
        if (getModel() != null) {
            ((RentPostPairModel) getModel()).postMapAlt(map, url, new MyDFCallBack<List<SaleBean>>() {
                @Override
                public void onSuccess(List<SaleBean> data) {
                    List<SaleBean> response = (List<SaleBean>) data;
                    handleMoreSaleList(response);
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    Log.e("直销", response.toString());
                    if (response.getStatus() != 1) {
                        if (getView() != null) {
                            ((RentListContract.RentListView) getView()).showToastMsg(response.getMessage());
                        }
                        return false;

                    }
                    int is_outlet = response.getIs_outlet();
                    if (getView() != null && is_outlet == 1) {
                        ((RentListContract.RentListView) getView()).hideSaleLoading();
                    } else if (getView() != null && is_outlet == 0) {

                        ((RentListContract.RentListView) getView()).showSaleEmpty();
                    }

                    return super.parseStatus(response);
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        ((RentListContract.RentListView) getView()).showToastMsg(responese.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                public void handleMoreSaleList(List<SaleBean> response) {
                    if (getView() != null) {
                        ((RentListContract.RentListView) getView()).showMoreSaleList(response);
                    }

                }
            });
        }
    }

    @Override
    public void loadRedPackets(HashMap<String, Object> map, String url) {

        if (getModel() != null) {
            ((RentPostPairModel) getModel()).postMap(map, url, new MyDFCallBack<PushRedPacketBean>() {
                @Override
                public void onSuccess(PushRedPacketBean data) {
                    PushRedPacketBean response = (PushRedPacketBean) data;
                    handleRedPackets(response);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null) {
                        ((RentListContract.RentListView) getView()).showLoading();
                    }

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        ((RentListContract.RentListView) getView()).hideLoading();
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        ((RentListContract.RentListView) getView()).showToast(responese.toString());
                    }
                }

                public void handleRedPackets(PushRedPacketBean response) {
                    // Nothing reaches the view unless the response and its hb_list are both
                    // present and the list has at least one entry; a null response, a null list or
                    // an empty list leaves the view untouched and raises no toast.
                    if (getView() != null && response != null && response.getHb_list() != null) {
                        if (response.getHb_list().size() > 0) {

                            ((RentListContract.RentListView) getView()).showRedPackets(response.getHb_list());

                        }
                    }
                }
            });
        }

    }
}
