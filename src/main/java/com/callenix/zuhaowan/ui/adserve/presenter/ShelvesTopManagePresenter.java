/*
 * Loads pages of TopShelfBean entries for a list screen through HornManageModel.doHornListResult.
 * The time-limited presenter uses the same model call with a different element type. Refresh and
 * load-more pass the caller's url and params through unchanged and differ only in which view
 * method receives the list. Every callback checks getView() for null before touching the view, and
 * status 1 is the only status treated as success.
 */
package com.callenix.zuhaowan.ui.adserve.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.TopShelfBean;
import com.callenix.zuhaowan.ui.adserve.contract.ShelvesTopManageContract;
import com.callenix.zuhaowan.ui.adserve.model.HornManageModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

public class ShelvesTopManagePresenter extends BasePresenter<HornManageModel, ShelvesTopManageContract.View>
        implements ShelvesTopManageContract.Presenter {
    public ShelvesTopManagePresenter(ShelvesTopManageContract.View view) {
        super(view);
    }

    @Override
    public HornManageModel createModel() {
        // A fresh model per presenter; the request methods reach it only through getModel and skip
        // the request when that returns null.
        return new HornManageModel();
    }

    @Override
    public void doRefreshShelvesList(String url, Map<String, Object> params) {
        // Without a model the call returns quietly, so the view gets no data and no failure
        // message.
        if (getModel() != null) {
            getModel().doHornListResult(url, params, new DFCallBack<List<TopShelfBean>>() {

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // Status 1 is the only accepted status; any other shows the server's message
                    // via showLoadFailMsg and returns false instead of accepting the response.
                    if (response.getStatus() == 1) {
                        return true;
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(response.getMessage());
                        }
                        return false;
                    }
                }

                @Override
                public void onSuccess(List<TopShelfBean> result) {
                    // Logs the whole list before the view check, so the log line is written even
                    // when no view is attached.
                    Log.e("更新信息:", result.toString());
                    if (getView() != null) {
                        // Hands the list to doRefreshListResult so the screen replaces its
                        // content, unlike the load-more path below.
                        getView().doRefreshListResult(result);
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        // Request errors reuse showLoadFailMsg, the same path as a non-1 status,
                        // so the view shows both as one kind of failure.
                        getView().showLoadFailMsg(error.getMessage());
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
    public void doLoadMoreShelvesList(String url, Map<String, Object> params) {
        if (getModel() != null) {
            getModel().doHornListResult(url, params, new DFCallBack<List<TopShelfBean>>() {

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    if (response.getStatus() == 1) {
                        return true;
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(response.getMessage());
                        }
                        return false;
                    }
                }

                @Override
                public void onSuccess(List<TopShelfBean> result) {
                    Log.e("更新信息:", result.toString());
                    if (getView() != null) {
                        // Passes the page to doLoadMoreListResult, leaving it to the view to add
                        // these entries to what it already shows.
                        getView().doLoadMoreListResult(result);
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(error.getMessage());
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
