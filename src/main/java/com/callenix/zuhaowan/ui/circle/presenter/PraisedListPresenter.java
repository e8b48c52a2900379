/*
 * Sends list and action requests to the server through its model and hands the results to its
 * view. doRefreshList and doLoadMoreList send the same list request and differ only in which view
 * method receives the returned items. doDealwith sends a separate request and reports its string
 * result to the view. Every callback first checks that getView() is non-null, because a response
 * can arrive after the view is gone.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.bean.PraisedBean;
import com.callenix.zuhaowan.ui.circle.contract.PraisedListContract;
import com.callenix.zuhaowan.ui.circle.model.PraisedListModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

public class PraisedListPresenter extends BasePresenter<PraisedListModel, PraisedListContract.View> implements PraisedListContract.Presenter {

    public PraisedListPresenter(PraisedListContract.View view) {
        super(view);
    }

    @Override
    public PraisedListModel createModel() {
        return new PraisedListModel();
    }


    @Override
    public void doRefreshList(String url, Map<String, Object> params, int pageNum) {
        // On a refresh, the returned items go to loadFollowListData, so the shown list is built
        // from this result.
        getModel().doPraisedListResult(url, params, new DFCallBack<List<PraisedBean>>() {


            // Nothing runs at start, so this request shows no progress indicator, although
            // onFinish still calls hideProgress.
            @Override
            public void onStart(Request<List<PraisedBean>, ? extends Request> request) {

            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // A status of 1 is the only one accepted. Any other status shows the server's
                // message as a toast and makes parseStatus return false.
                if (baseResponse.getStatus() == 1) {
                    return true;
                } else {
                    {
                        if (getView() != null)
                            getView().showToastMsg(baseResponse.getMessage());
                        return false;
                    }
                }

            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                // The error's string form is shown as the load-failure message.
                if (getView() != null)
                    getView().showLoadFailMsg(errorResponese.toString());

            }

            @Override
            public void onFinish() {
                // hideProgress runs from onFinish, so the indicator is cleared from this one place
                // once the request ends.
                if (getView() != null)
                    getView().hideProgress();
            }

            @Override
            public void onSuccess(List<PraisedBean> data) {
                // The whole list is logged at error level, so large pages produce long log lines.
                Log.e("更新信息:", data.toString());
                if (getView() != null)
                    getView().loadFollowListData(data);
            }


        });

    }

    @Override
    public void doLoadMoreList(String url, Map<String, Object> params, int pageNum) {

        // The request is the same as in doRefreshList, but on success the items go to
        // loadFollowListMore, so they are added to the existing list.
        getModel().doPraisedListResult(url, params, new DFCallBack<List<PraisedBean>>() {


            @Override
            public void onStart(Request<List<PraisedBean>, ? extends Request> request) {

            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                if (baseResponse.getStatus() == 1) {
                    return true;
                } else {
                    {
                        if (getView() != null)
                            getView().showToastMsg(baseResponse.getMessage());
                        return false;
                    }
                }

            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null)
                    getView().showLoadFailMsg(errorResponese.toString());

            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    getView().hideProgress();
            }

            @Override
            public void onSuccess(List<PraisedBean> data) {
                Log.e("更新信息:", data.toString());
                if (getView() != null)
                    getView().loadFollowListMore(data);
            }


        });
    }

    @Override
    public void doDealwith(String url, Map<String, Object> params) {

        // This callback type receives the whole BaseResponse, so the status is checked in
        // onSuccess and not in parseStatus. It shows progress on start and hides it on finish, and
        // each override calls super first.
        getModel().doDealwithResult(url, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                if (getView() != null)
                    getView().showProgress();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null)
                    getView().hideProgress();

            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null)
                    getView().showLoadFailMsg(errorResponese.toString());

            }


            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {


                Log.e("更新信息:", baseResponse.toString());
                // Status 1 passes the response's data string to doDealwithSuccess. Any other
                // status shows the server message through showLoadFailMsg, not as a toast as the
                // list requests do.
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null)
                        getView().doDealwithSuccess(baseResponse.getData());
                } else {
                    if (getView() != null)
                        getView().showLoadFailMsg(baseResponse.getMessage());
                }


            }


        });

    }
}
