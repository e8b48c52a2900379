/*
 * Drives the goods edit screen: each public method sends url and params to one LeaseSettleModel
 * call and maps the reply onto a RentGoodsEditView. In every callback, status 1 leads to a success
 * toast or success hook, while any other status toasts the reply message and makes parseStatus
 * return false. Four operations open progress with showLoading, removeGoods opens it with
 * showProgress, and every one closes it with hideProgress in onFinish. The presenter keeps no
 * fields, so nothing carries over from one request to the next.
 */
package com.callenix.zuhaowan.ui.leasemine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.leasemine.contract.RentGoodsEditContract;
import com.callenix.zuhaowan.ui.leasemine.model.LeaseSettleModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * Every operation reads the model through getModel() and casts it to LeaseSettleModel, the type
 * newModel declares.
 */
public class RentOrderOpPresenter extends BasePresenter
        implements RentGoodsEditContract.RentGoodsEditPresenter {

    /**
     * The view is typed as RentGoodsEditView, the type each callback casts getView() to.
     */
    public RentOrderOpPresenter(RentGoodsEditContract.RentGoodsEditView view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        // Delegates to newModel so the model type is fixed by one overridable method.
        return newModel();
    }

    /**
     * Protected so a subclass can return a different LeaseSettleModel; the declared type keeps the
     * casts in each operation valid.
     */
    protected LeaseSettleModel newModel() {
        return new LeaseSettleModel();
    }


    /**
     * Fetches edit data with postSettleA as a string map, which onDataLoaded passes unchanged to
     * showEditData.
     */
    @Override
    public void loadEditData(HashMap<String, Object> params, String url) {
        ((LeaseSettleModel) getModel()).postSettleA(params, url, new DFCallBack<Map<String, String>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null)
                    ((RentGoodsEditContract.RentGoodsEditView) getView()).showLoading();
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // A status other than 1 toasts and returns false. Reaching the next check means
                // the status is 1, which also toasts and then returns true, so the message shows
                // whether or not the load succeeds.
                if (response.getStatus() != 1) {
                    if (getView() != null)
                        ((RentGoodsEditContract.RentGoodsEditView) getView()).showToastMsg(response.getMessage());
                    return false;
                }
                if (response.getStatus() == 1) {
                    if (getView() != null)
                        ((RentGoodsEditContract.RentGoodsEditView) getView()).showToastMsg(response.getMessage());
                }
                return true;
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    ((RentGoodsEditContract.RentGoodsEditView) getView()).hideProgress();
            }

            @Override
            public void onSuccess(Map<String, String> detailbean) {
                onDataLoaded(detailbean);
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Request errors use showMessage with the error text, not the toast used for a bad
                // status.
                if (getView() != null) {
                    ((RentGoodsEditContract.RentGoodsEditView) getView()).showMessage(responese.getMessage());
                }
            }

            private void onDataLoaded(Map<String, String> detailbean) {
                if (getView() != null) {
                    ((RentGoodsEditContract.RentGoodsEditView) getView()).showEditData(detailbean);
                }
            }
        });
    }


    /**
     * Saves through postSettleB; the reply body is taken as a plain Object and never read.
     */
    @Override
    public void saveEdit(HashMap<String, Object> params, String url) {
        ((LeaseSettleModel) getModel()).postSettleB(params, url, new DFCallBack<Object>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null)
                    ((RentGoodsEditContract.RentGoodsEditView) getView()).showLoading();
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null)
                        ((RentGoodsEditContract.RentGoodsEditView) getView()).showToastMsg(response.getMessage());
                    return false;
                }
                // On status 1 the view gets onRemoveSuccess here, while onSuccess below calls
                // onSaveSuccess.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((RentGoodsEditContract.RentGoodsEditView) getView()).showToastMsg(response.getMessage());
                        ((RentGoodsEditContract.RentGoodsEditView) getView()).onRemoveSuccess();
                    }
                }
                // Returns false for status 1 as well as for every other status.
                return false;
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    ((RentGoodsEditContract.RentGoodsEditView) getView()).hideProgress();
            }

            @Override
            public void onSuccess(Object o) {
                if (getView() != null) {
                    ((RentGoodsEditContract.RentGoodsEditView) getView()).onSaveSuccess();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((RentGoodsEditContract.RentGoodsEditView) getView()).showMessage(responese.getMessage());
                }
            }

        });
    }


    /**
     * Uploads through postSettleC; the status-1 branch and onSuccess both call onPublishSuccess.
     */
    @Override
    public void uploadEditImage(HashMap<String, Object> params, String url) {
        ((LeaseSettleModel) getModel()).postSettleC(params, url, new DFCallBack<Object>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null)
                    ((RentGoodsEditContract.RentGoodsEditView) getView()).showLoading();
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null)
                        ((RentGoodsEditContract.RentGoodsEditView) getView()).showToastMsg(response.getMessage());
                    return false;
                }
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((RentGoodsEditContract.RentGoodsEditView) getView()).showToastMsg(response.getMessage());
                        ((RentGoodsEditContract.RentGoodsEditView) getView()).onPublishSuccess();
                    }
                }
                return false;
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    ((RentGoodsEditContract.RentGoodsEditView) getView()).hideProgress();
            }

            @Override
            public void onSuccess(Object o) {
                if (getView() != null) {
                    ((RentGoodsEditContract.RentGoodsEditView) getView()).onPublishSuccess();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((RentGoodsEditContract.RentGoodsEditView) getView()).showMessage(responese.getMessage());
                }
            }
        });
    }

    /**
     * Publishes through postSettleD. Status 1 reports onRemoveSuccess and onSuccess does nothing,
     * so all view feedback comes from parseStatus and onError.
     */
    @Override
    public void publishGoods(HashMap<String, Object> params, String url) {
        ((LeaseSettleModel) getModel()).postSettleD(params, url, new DFCallBack<Object>() {

            @Override
            public void onStart(Request request) {
                if (getView() != null)
                    ((RentGoodsEditContract.RentGoodsEditView) getView()).showLoading();
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null)
                        ((RentGoodsEditContract.RentGoodsEditView) getView()).showToastMsg(response.getMessage());
                    return false;
                }
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((RentGoodsEditContract.RentGoodsEditView) getView()).showToastMsg(response.getMessage());
                        ((RentGoodsEditContract.RentGoodsEditView) getView()).onRemoveSuccess();
                    }
                }
                return false;
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    ((RentGoodsEditContract.RentGoodsEditView) getView()).hideProgress();
            }

            // Empty: for status 1 the view has already been told in parseStatus.
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((RentGoodsEditContract.RentGoodsEditView) getView()).showMessage(responese.getMessage());
                }
            }
        });
    }




    /**
     * Uses MyDFCallBack rather than DFCallBack. Like the other operations, onStart, onFinish and
     * onError check getView() for null, so the view may be gone before the request finishes.
     * Progress is shown with showProgress rather than showLoading.
     */
    @Override
    public void removeGoods(HashMap<String, Object> params, String url) {
        ((LeaseSettleModel) getModel()).postSettleA(params, url, new MyDFCallBack<Object>() {
            // The request goes through postSettleA, the model call loadEditData also uses, but
            // here the reply is taken as an Object and not read.
            @Override
            public void onStart(Request request) {
                if (getView() != null)
                    ((RentGoodsEditContract.RentGoodsEditView) getView()).showProgress();
            }

            // Same branches as saveEdit: status 1 toasts and calls onRemoveSuccess, other statuses
            // only toast, and false is returned either way.
            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        ((RentGoodsEditContract.RentGoodsEditView) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                }
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((RentGoodsEditContract.RentGoodsEditView) getView()).showToastMsg(response.getMessage());
                        ((RentGoodsEditContract.RentGoodsEditView) getView()).onRemoveSuccess();
                    }
                }
                return false;
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    ((RentGoodsEditContract.RentGoodsEditView) getView()).hideProgress();
            }

            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(ErrorResponese responese) {
                // Shows responese.toString() rather than getMessage(), unlike the other operations
                // in this presenter.
                if (getView() != null)
                    ((RentGoodsEditContract.RentGoodsEditView) getView()).showMessage(responese.toString());
            }
        });
    }
}
