/*
 * Drives a list screen that refreshes, pages and deletes HornBean records. Each public method
 * hands a URL and parameter map to the model, which performs the request and reports back through
 * a DFCallBack. All three callbacks follow one pattern: parseStatus accepts only status 1 and
 * otherwise sends the server message to showLoadFailMsg, network errors go to showLoadFailMsg as
 * well, and onFinish hides the progress indicator. Refresh and load-more use the same model call
 * and differ only in which view method receives the list. Every view call is guarded by a null
 * check, so a callback that arrives after the view is gone does nothing.
 */
package com.callenix.zuhaowan.ui.adserve.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.HornBean;
import com.callenix.zuhaowan.ui.adserve.contract.HornManageContract;
import com.callenix.zuhaowan.ui.adserve.model.HornManageModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

/**
 * 小喇叭管理
 */
public class HornManagePresenter extends BasePresenter<HornManageModel, HornManageContract.View> implements HornManageContract.Presenter {
    public HornManagePresenter(HornManageContract.View view) {
        super(view);
    }

    @Override
    public HornManageModel createModel() {
        return new HornManageModel();
    }

    @Override
    public void doRefreshHornList(String url, Map<String, Object> map) {
        // With no model the request is skipped entirely, so the view gets no callback, not even a
        // progress change.
        if (getModel() != null) {
            // The model sends the request to url with map as parameters, and the anonymous
            // callback turns each stage of the request into a view call.
            getModel().doHornListResult(url, map, new DFCallBack<List<HornBean>>() {
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    // Any status other than exactly 1 counts as a failure: the server's message
                    // goes to showLoadFailMsg and false is handed back to the callback, so a
                    // status of 0, for example, shows the server's text.
                    if (baseResponse.getStatus() != 1) {
                        if (getView() != null) {
                            getView().showLoadFailMsg(baseResponse.getMessage());
                        }
                        return false;
                    }
                    return true;
                }

                @Override
                public void onSuccess(List<HornBean> hornBeanList) {
                    if (getView() != null) {
                        // Hands the parsed list to the refresh handler unchanged, so an empty list
                        // reaches the view as zero items.
                        getView().doRefreshListResult(hornBeanList);
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        // Transport or parsing errors arrive here rather than in parseStatus, and
                        // are reported through the same view method as a bad status.
                        getView().showLoadFailMsg(errorResponese.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    // Clears the progress indicator as the last step of the request.
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }
            });
        }
    }

    @Override
    public void doLoadMoreHornList(String url, Map<String, Object> map) {
        // This is the same model call as doRefreshHornList, and only the success handler differs.
        if (getModel() != null) {
            getModel().doHornListResult(url, map, new DFCallBack<List<HornBean>>() {
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    if (baseResponse.getStatus() != 1) {
                        if (getView() != null) {
                            getView().showLoadFailMsg(baseResponse.getMessage());
                        }
                        return false;
                    }
                    return true;
                }

                @Override
                public void onSuccess(List<HornBean> hornBeanList) {
                    if (getView() != null) {
                        // Delivers the list to doLoadMoreListResult instead of
                        // doRefreshListResult; every other stage matches the refresh callback.
                        getView().doLoadMoreListResult(hornBeanList);
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(errorResponese.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }
            });
        }
    }

    @Override
    public void doDelHorn(String url, Map<String, Object> map) {
        if (getModel() != null) {
            // Deletion expects a String payload rather than a list, and the caller's map is sent
            // as the request parameters.
            getModel().doDelHornResult(url, map, new DFCallBack<String>() {
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    if (baseResponse.getStatus() != 1) {
                        if (getView() != null) {
                            getView().showLoadFailMsg(baseResponse.getMessage());
                        }
                        return false;
                    }
                    return true;
                }

                @Override
                public void onSuccess(String s) {
                    if (getView() != null) {
                        // The server's string result is forwarded unchanged to doDelResult, and
                        // any refresh of the list afterwards is left to the view.
                        getView().doDelResult(s);
                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(errorResponese.getMessage());
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }
            });
        }
    }
}
