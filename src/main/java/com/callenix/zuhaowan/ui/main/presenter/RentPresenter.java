/*
 * Loads rental listings and game lists through RentModel and hands them to RentContract.View.
 * getData's MyDFCallBack shows progress and checks the status of the whole BaseResponse. It sends
 * status-1 lists to getDataResult and anything else to showLoadFailMsg. loadData, loadDataRefresh
 * and loadDataMore share one callback factory, rentListCallBack, whose mode argument picks the
 * view method and whether progress shows. loadGameAll fetches the game list with a callback that
 * acts only on success; the methods after createModel have no PatchProxy check.
 */
package com.callenix.zuhaowan.ui.main.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.AllGameBean;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.ui.main.contract.RentContract;
import com.callenix.zuhaowan.ui.main.model.RentModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

public class RentPresenter extends BasePresenter<RentModel, RentContract.View>
        implements RentContract.Presenter {
    /**
     * Robust redirect consulted by getData and createModel; the methods after createModel never
     * read it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 操作View
     *
     * @param view
     */
    public RentPresenter(RentContract.View view) {
        super(view);
    }

    @Override
    public void getData(HashMap<String, Object> params, String url) {
        if (PatchProxy.isSupport(new Object[]{params, url},this, changeQuickRedirect, false, 7116, new Class[]{HashMap.class, String.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{params, url},this, changeQuickRedirect, false, 7116, new Class[]{HashMap.class, String.class},Void.TYPE);
            return;
        }
        // getModel() is used without a check, so the model has to exist before getData runs.
        getModel().loadData(params, url, new MyDFCallBack<BaseResponse<List<RentListBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.isSupport(new Object[]{request},this, changeQuickRedirect, false, 7117, new Class[]{Request.class},Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{request},this, changeQuickRedirect, false, 7117, new Class[]{Request.class},Void.TYPE);
                    return;
                }
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0],this, changeQuickRedirect, false, 7118, new Class[0],Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[0],this, changeQuickRedirect, false, 7118, new Class[0],Void.TYPE);
                    return;
                }
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<RentListBean>> data) {
                if (PatchProxy.isSupport(new Object[]{data},this, changeQuickRedirect, false, 7119, new Class[]{BaseResponse.class},Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{data},this, changeQuickRedirect, false, 7119, new Class[]{BaseResponse.class},Void.TYPE);
                    return;
                }
                // Status 1 sends data.getData() to getDataResult; any other status, say 3, sends
                // data.getMessage() to showLoadFailMsg.
                if (data.getStatus() == 1) {
                    if (getView() != null) {
                        getView().getDataResult(data.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(data.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (PatchProxy.isSupport(new Object[]{error},this, changeQuickRedirect, false, 7120, new Class[]{ErrorResponese.class},Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{error},this, changeQuickRedirect, false, 7120, new Class[]{ErrorResponese.class},Void.TYPE);
                    return;
                }
                if (getView() != null) {
                    getView().showLoadFailMsg(error.toString());
                }
            }
        });
    }

    @Override
    public RentModel createModel() {
        if (PatchProxy.isSupport(new Object[0],this, changeQuickRedirect, false, 7115, new Class[0],RentModel.class)){
            return (RentModel) PatchProxy.accessDispatch(new Object[0],this, changeQuickRedirect, false, 7115, new Class[0],RentModel.class);
        }
        return new RentModel();
    }

    /**
     * The older free-trial list (FreeRentFragment) loads the first page, a pull-down refresh and
     * the next page apart; each answer goes to its own view method (0 loadRentData, 1
     * loadRentDataRefresh, 2 loadRentDataMore). Only the first page shows the progress dialog.
     */
    public void loadData(HashMap<String, Object> params, String url) {
        getModel().loadData(params, url, rentListCallBack(0));
    }

    /**
     * Only the model call and the mode differ among these three loaders; params and url pass
     * through untouched.
     */
    public void loadDataRefresh(HashMap<String, Object> params, String url) {
        getModel().loadRefreshData(params, url, rentListCallBack(1));
    }

    public void loadDataMore(HashMap<String, Object> params, String url) {
        getModel().loadMoreData(params, url, rentListCallBack(2));
    }

    /**
     * mode is final so the anonymous callback can capture it, and one factory keeps status and
     * error handling the same for all three loaders. Any mode other than 0 or 1, not just 2, falls
     * to loadRentDataMore.
     */
    private MyDFCallBack<BaseResponse<List<RentListBean>>> rentListCallBack(final int mode) {
        return new MyDFCallBack<BaseResponse<List<RentListBean>>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                // Showing and hiding are gated by the same mode test, so a dialog opened here is
                // the one hidden in onFinish.
                if (mode == 0 && getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mode == 0 && getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<RentListBean>> data) {
                // A null view ends the callback before the status check, so with no view even a
                // failure message is dropped.
                if (getView() == null) {
                    return;
                }
                // The status test comes before the mode switch: a status-0 answer in mode 2 shows
                // data.getMessage() and never reaches loadRentDataMore.
                if (data.getStatus() != 1) {
                    getView().showLoadFailMsg(data.getMessage());
                } else if (mode == 0) {
                    getView().loadRentData(data.getData());
                } else if (mode == 1) {
                    getView().loadRentDataRefresh(data.getData());
                } else {
                    getView().loadRentDataMore(data.getData());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    // Network errors are reported the same way in every mode, as error.toString()
                    // through showLoadFailMsg.
                    getView().showLoadFailMsg(error.toString());
                }
            }
        };
    }

    /**
     * Games of the free-trial filter; a status-1 list goes to loadAllGame.
     */
    public void loadGameAll(String url) {
        // This callback overrides neither onStart nor onFinish, so no progress dialog goes with
        // this request.
        getModel().loadAllGameData(url, new MyDFCallBack<BaseResponse<List<AllGameBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<AllGameBean>> response) {
                // Both tests must pass for the list to be delivered. A status other than 1, or a
                // missing view, leaves the view untouched and shows no failure message.
                if (response.getStatus() == 1 && getView() != null) {
                    getView().loadAllGame(response.getData());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {

            }
        });
    }
}
