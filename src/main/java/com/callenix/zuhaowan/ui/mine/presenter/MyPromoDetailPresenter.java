/*
 * Loads the promotion-detail list in three modes: first load, load more and refresh. Each mode
 * forwards its map and URL to the model method of the same name and sends the list to
 * loadDetailList, loadMoreDetailList or loadRefreshDetailList. The three callbacks differ only in
 * that target. parseStatus accepts every reply, onSuccess treats status 1 as success and otherwise
 * shows the server message, transport errors show the error's toString(), and showProgress and
 * hideProgress bracket each request.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.MyPromoDetailBean;
import com.callenix.zuhaowan.ui.mine.contract.MyPromoDetailContract;
import com.callenix.zuhaowan.ui.mine.model.MyPromoDetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class MyPromoDetailPresenter extends BasePresenter<MyPromoDetailModel,MyPromoDetailContract.View>
        implements MyPromoDetailContract.Presenter{
    public MyPromoDetailPresenter(MyPromoDetailContract.View view)
    {
        super(view);
    }
    @Override
    public void doDetailList(HashMap<String, Object> params, String url) {
        getModel().doDetailList(url, params, new MyDFCallBack<BaseResponse<List<MyPromoDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MyPromoDetailBean>> listBaseResponse) {
                // Logs every reply before the view check, so replies that arrive after the view is
                // gone are still logged.
                Log.e("推广详情",listBaseResponse.toString());
                // Returns early without a view, so neither the list nor the failure message is
                // delivered.
                if (null == getView())
                {
                    return;
                }
                // Status 1 hands the data list to the first-load view method; any other status
                // shows the server message.
                if (listBaseResponse.getStatus() == 1) {
                    getView().loadDetailList(listBaseResponse.getData());
                } else {
                    getView().showLoadFailMsg(listBaseResponse.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Accepts every reply regardless of status; onSuccess branches on the status
                // itself.
                return true;
            }

            @Override
            public void onError(ErrorResponese error) {
                if (null != getView())
                {
                    // Shows error.toString() rather than getMessage(), so the text the user sees
                    // depends on how ErrorResponese formats itself.
                    getView().showLoadFailMsg(error.toString());
                }
            }

            @Override
            public void onFinish() {
                if (null != getView())
                {
                    // Progress is hidden on finish, pairing with showProgress in onStart below.
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<List<MyPromoDetailBean>>, ? extends Request> request) {
                if (null != getView())
                {
                    getView().showProgress();
                }
            }
        });
    }

    @Override
    public void doMoreDetailList(HashMap<String, Object> params, String url) {
        // Has the same flow as doDetailList but calls the model's load-more method.
        getModel().doMoreDetailList(url, params, new MyDFCallBack<BaseResponse<List<MyPromoDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MyPromoDetailBean>> listBaseResponse) {
                Log.e("推广详情",listBaseResponse.toString());
                if (null == getView())
                {
                    return;
                }
                if (listBaseResponse.getStatus() == 1) {
                    // Delivers the list to loadMoreDetailList, so the view can tell a next page
                    // apart from a first load.
                    getView().loadMoreDetailList(listBaseResponse.getData());
                } else {
                    getView().showLoadFailMsg(listBaseResponse.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Accepts every reply here as well; the status is checked in onSuccess.
                return true;
            }

            @Override
            public void onError(ErrorResponese error) {
                if (null != getView())
                {
                    getView().showLoadFailMsg(error.toString());
                }
            }

            @Override
            public void onFinish() {
                if (null != getView())
                {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<List<MyPromoDetailBean>>, ? extends Request> request) {
                if (null != getView())
                {
                    getView().showProgress();
                }
            }
        });

    }

    @Override
    public void doRefreshDetailList(HashMap<String, Object> params, String url) {
        // Has the same flow again, used for refresh.
        getModel().doRefreshDetailList(url, params, new MyDFCallBack<BaseResponse<List<MyPromoDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MyPromoDetailBean>> listBaseResponse) {
                Log.e("推广详情",listBaseResponse.toString());
                if (null == getView())
                {
                    return;
                }
                if (listBaseResponse.getStatus() == 1) {
                    // Sends the data to loadRefreshDetailList on status 1.
                    getView().loadRefreshDetailList(listBaseResponse.getData());
                } else {
                    getView().showLoadFailMsg(listBaseResponse.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onError(ErrorResponese error) {
                if (null != getView())
                {
                    getView().showLoadFailMsg(error.toString());
                }
            }

            @Override
            public void onFinish() {
                if (null != getView())
                {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<List<MyPromoDetailBean>>, ? extends Request> request) {
                if (null != getView())
                {
                    getView().showProgress();
                }
            }
        });
    }
    @Override
    public MyPromoDetailModel createModel() {
        // Returns a new MyPromoDetailModel on every call; the three list methods reach it through
        // getModel().
        return new MyPromoDetailModel();
    }
}
