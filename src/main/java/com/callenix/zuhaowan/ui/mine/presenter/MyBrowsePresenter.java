/*
 * Loads and edits the user's browsing history through MyBrowseModel.doVistPost. A first load, a
 * next-page load, a refresh and a delete all post the given params to the given url. They differ
 * only in the response type and in which view method receives a successful result. Each callback
 * shows progress at start and hides it at finish, and treats status 1 as success. Any other
 * status, or a request error, goes to loadFailMsg as a message string. parseStatus returns true in
 * all four callbacks, leaving the status check to each onSuccess.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.BrowseServiceBean;
import com.callenix.zuhaowan.ui.mine.contract.MyBrowseContract;
import com.callenix.zuhaowan.ui.mine.model.MyBrowseModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class MyBrowsePresenter extends BasePresenter<MyBrowseModel, MyBrowseContract.View> implements MyBrowseContract.Presenter {
    public MyBrowsePresenter(MyBrowseContract.View view) {
        super(view);
    }

    @Override
    public MyBrowseModel createModel() {
        return new MyBrowseModel();
    }

    /**
     * First load of the history list; a successful BrowseServiceBean goes to loadVisitData.
     */
    @Override
    public void loadVisit(HashMap<String, Object> params, String url) {
        // The model takes url before params, the reverse of this method's signature.
        getModel().doVistPost(url, params, new MyDFCallBack<BaseResponse<BrowseServiceBean>>() {
            @Override
            public void onStart(Request<BaseResponse<BrowseServiceBean>, ? extends Request> request) {
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                getView().hideProgress();

            }

            @Override
            public void onSuccess(BaseResponse<BrowseServiceBean> dataBaseResponse) {

                // For example, status 0 with message "m" becomes loadFailMsg("m"), and the view's
                // list method is not called.
                if (dataBaseResponse.getStatus() == 1) {
                    getView().loadVisitData(dataBaseResponse.getData());
                } else {
                    getView().loadFailMsg(dataBaseResponse.getMessage());
                }

            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                // The error's toString text becomes the message, so the view cannot tell a request
                // failure from a server refusal.
                getView().loadFailMsg(errorResponese.toString());
            }

            @Override
            public boolean parseStatus(BaseResponse data) {
                return true;
            }

        });
    }

    @Override
    public void loadVisitMore(HashMap<String, Object> params, String url) {
        // Same request as loadVisit; the only difference is that the result goes to the view's
        // loadVisitMore. Whether the page is appended or replaces the list is decided there.
        getModel().doVistPost(url, params, new MyDFCallBack<BaseResponse<BrowseServiceBean>>() {
            @Override
            public void onStart(Request<BaseResponse<BrowseServiceBean>, ? extends Request> request) {
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<BrowseServiceBean> dataBaseResponse) {
                if (dataBaseResponse.getStatus() == 1) {
                    getView().loadVisitMore(dataBaseResponse.getData());
                } else {
                    getView().loadFailMsg(dataBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                getView().loadFailMsg(errorResponese.toString());
            }

            @Override
            public boolean parseStatus(BaseResponse data) {
                return true;
            }
        });
    }

    @Override
    public void loadVisitResresh(HashMap<String, Object> params, String url) {

        // Same request again, with the result delivered to loadVisitRefresh.
        getModel().doVistPost(url, params, new MyDFCallBack<BaseResponse<BrowseServiceBean>>() {
            @Override
            public void onStart(Request<BaseResponse<BrowseServiceBean>, ? extends Request> request) {
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<BrowseServiceBean> dataBaseResponse) {
                if (dataBaseResponse.getStatus() == 1) {
                    getView().loadVisitRefresh(dataBaseResponse.getData());
                } else {
                    getView().loadFailMsg(dataBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                getView().loadFailMsg(errorResponese.toString());
            }

            @Override
            public boolean parseStatus(BaseResponse data) {
                return true;
            }
        });
    }

    @Override
    public void loadDelVisit(HashMap<String, Object> params, String url) {

        // Delete expects a string payload; only the message reaches delVisitSuccess, and the data
        // is never read.
        getModel().doVistPost(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<String> dataBaseResponse) {
                if (dataBaseResponse.getStatus() == 1) {
                    getView().delVisitSuccess(dataBaseResponse.getMessage());
                } else {
                    getView().loadFailMsg(dataBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                getView().loadFailMsg(errorResponese.toString());
            }

            @Override
            public boolean parseStatus(BaseResponse data) {
                // Returning true here, as in the three loaders, keeps failures flowing into
                // onSuccess, where they reach loadFailMsg.
                return true;
            }
        });
    }
}
