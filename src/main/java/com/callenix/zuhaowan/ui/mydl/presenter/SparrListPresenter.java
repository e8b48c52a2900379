/*
 * Presenter that asks its model for lists of LeaveUserBean entries in three modes (first load,
 * refresh and load-more) and hands each outcome to the view. Each mode passes the caller's
 * parameter map and type to the matching model call, together with its own callback. The callback
 * shows progress on start and hides it on finish. It sends data to loadList, loadRefresh or
 * loadMore only when the response status is 1. Any other status sends the server message to
 * loadFail, and a transport error sends the error's string form. A null model turns a call into a
 * no-op, and each callback step is skipped if the view is null.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.LeaveUserBean;
import com.callenix.zuhaowan.ui.mydl.contract.SparrListContract;
import com.callenix.zuhaowan.ui.mydl.model.SparrListModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class SparrListPresenter extends BasePresenter<SparrListModel, SparrListContract.View> implements SparrListContract.Presenter {
    public SparrListPresenter(SparrListContract.View view) {
        super(view);
    }

    @Override
    public SparrListModel createModel() {
        // Builds a new SparrListModel each time it is called; the three request methods reach it
        // through getModel().
        return new SparrListModel();
    }

    @Override
    public void doList(HashMap<String, Object> map, String type) {
        // When getModel() is null, no request is sent and the view gets no progress or failure
        // callback at all.
        if (getModel() != null) {
            getModel().doSparrList(map, type, new MyDFCallBack<BaseResponse<List<LeaveUserBean>>>() {
                @Override
                public void onStart(Request<BaseResponse<List<LeaveUserBean>>, ? extends Request> request) {
                    // The base callback's start handling runs before the spinner is shown.
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    // Progress is hidden here rather than in onSuccess or onError, so both result
                    // paths rely on this callback to end the spinner.
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<List<LeaveUserBean>> response) {
                    // Status 1 is the only success code; for example, status 0 with message "x"
                    // sends "x" to loadFail and getData() is never read.
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            // The list is passed unchecked, so an empty list reaches the view as
                            // is.
                            getView().loadList(response.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().loadFail(response.getMessage());
                        }
                    }
                }
                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        // The view shows whatever ErrorResponese.toString() produces, not a chosen
                        // field.
                        getView().loadFail(responese.toString());
                    }
                }
            });
        }
    }
    @Override
    public void doRefreshList(HashMap<String, Object> map, String type) {
        if (getModel() != null) {
            // Same flow as doList, but it uses the model's refresh call and sends success to
            // loadRefresh, so the view can tell a refresh from a first load.
            getModel().doSparrRefreshList(map, type, new MyDFCallBack<BaseResponse<List<LeaveUserBean>>>() {
                @Override
                public void onStart(Request<BaseResponse<List<LeaveUserBean>>, ? extends Request> request) {
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<List<LeaveUserBean>> response) {
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().loadRefresh(response.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().loadFail(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        getView().loadFail(responese.toString());
                    }
                }
            });
        }
    }
    @Override
    public void doMoreList(HashMap<String, Object> map, String type) {
        if (getModel() != null) {
            // Load-more variant: success goes to loadMore, but errors share loadFail with the
            // other two modes, so the view cannot tell from that callback which request failed.
            getModel().doSparrMoreList(map, type, new MyDFCallBack<BaseResponse<List<LeaveUserBean>>>() {
                @Override
                public void onStart(Request<BaseResponse<List<LeaveUserBean>>, ? extends Request> request) {
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<List<LeaveUserBean>> response) {
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().loadMore(response.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().loadFail(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        getView().loadFail(responese.toString());
                    }
                }
            });
        }
    }

}
