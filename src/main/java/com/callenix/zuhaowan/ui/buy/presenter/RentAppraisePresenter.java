/*
 * Drives the rent appraisal screen with three load methods that post through RentAppraiseModel and
 * route results to different View2 callbacks. The first page goes to onAppraiseListLoaded, further
 * pages go to onMoreAppraisesLoaded, and the summary goes to onAppraiseSummaryLoaded. Each method
 * returns at once if no model exists, and every callback skips view calls when getView() is null.
 * A status other than 1 becomes a toast, and transport errors reach onLoadFailed as the error's
 * toString() text. Only the summary request brackets itself with onRequestStart and onRequestEnd.
 */
package com.callenix.zuhaowan.ui.buy.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.RentAppraiseBean;
import com.callenix.zuhaowan.ui.buy.contract.AppraiseContract;
import com.callenix.zuhaowan.ui.buy.model.RentAppraiseModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class RentAppraisePresenter extends BasePresenter implements AppraiseContract.Presenter2 {

    public RentAppraisePresenter(AppraiseContract.View2 view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return createAppraiseModel();
    }

    /**
     * Typed factory behind createModel; the casts in the load methods assume getModel() returns
     * this instance.
     */
    protected RentAppraiseModel createAppraiseModel() {
        return new RentAppraiseModel();
    }

    @Override
    public void loadAppraiseList(HashMap<String, Object> params, final String url) {
        // Without a model there is nothing to post to, so the request is skipped and the view gets
        // no callback at all.
        if (getModel() == null) return;
        ((RentAppraiseModel) getModel()).postAppraiseList(params, url, new DFCallBack<List<RentAppraiseBean>>() {

            @Override
            public void onSuccess(List<RentAppraiseBean> data) {
                handleList((List) data);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Rejects only a non-null response whose status is not 1, after showing its
                // message; a null response is accepted.
                if (response != null && response.getStatus() != 1) {
                    if (getView() != null) {
                        ((AppraiseContract.View2) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Passes the whole ErrorResponese string rather than getMessage(), unlike the
                // hot-game presenter.
                if (getView() != null) {
                    ((AppraiseContract.View2) getView()).onLoadFailed(responese.toString());
                }
            }

            public void handleList(List<RentAppraiseBean> list) {
                // Unlike the hot-game handler, a null list is forwarded, so onAppraiseListLoaded
                // must cope with null.
                if (getView() != null) {
                    ((AppraiseContract.View2) getView()).onAppraiseListLoaded(list);
                }
            }

            // The start and finish hooks are empty, so this list load shows no loading state in
            // the view.
            @Override
            public void onFinish() {

            }

            @Override
            public void onStart(Request request) {

            }
        });
    }

    @Override
    public void loadMoreAppraiseList(HashMap<String, Object> params, String url) {
        // Uses postAppraiseDetail, though the model's three methods send identical requests, so
        // the URL decides what is fetched.
        if (getModel() == null) return;
        ((RentAppraiseModel) getModel()).postAppraiseDetail(params, url, new DFCallBack<List<RentAppraiseBean>>() {
            @Override
            public void onSuccess(List<RentAppraiseBean> data) {
                // A separate view callback lets the view handle follow-up pages apart from the
                // first page.
                handleList((List) data);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        ((AppraiseContract.View2) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((AppraiseContract.View2) getView()).onLoadFailed(responese.toString());
                }
            }

            public void handleList(List<RentAppraiseBean> list) {
                if (getView() != null) {
                    ((AppraiseContract.View2) getView()).onMoreAppraisesLoaded(list);
                }
            }

            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadAppraiseSummary(HashMap<String, Object> params, String url) {
        // The summary request is the only one here that reports start and end to the view, so the
        // view can show progress around it.
        if (getModel() == null) return;
        ((RentAppraiseModel) getModel()).postAppraiseUpdate(params, url, new DFCallBack<List<RentAppraiseBean>>() {
            @Override
            public void onSuccess(List<RentAppraiseBean> data) {
                handleList((List) data);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((AppraiseContract.View2) getView()).onRequestStart();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        ((AppraiseContract.View2) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((AppraiseContract.View2) getView()).onLoadFailed(responese.toString());
                }
            }

            public void handleList(List<RentAppraiseBean> list) {
                if (getView() != null) {
                    ((AppraiseContract.View2) getView()).onAppraiseSummaryLoaded(list);
                }
            }

            // onRequestEnd pairs with the onRequestStart sent from onStart above.
            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((AppraiseContract.View2) getView()).onRequestEnd();
                }
            }
        });
    }

}
