/*
 * Connects a browse-service screen to BrowseServiceModel. Each of the four public operations posts
 * its params to its url through the same postBrowseService call, and the four differ only in which
 * view method receives a successful result. Every request gets its own anonymous MyDFCallBack.
 * That callback shows the loading indicator on start, hides it on finish and sends a transport
 * error's text to showFailure. A response with status 1 counts as success, and any other status
 * sends the server message to showFailure. The view is re-read through getView() in each callback
 * and skipped when it is null.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.BrowseServiceBean;
import com.callenix.zuhaowan.ui.mine.contract.BrowseServiceContract;
import com.callenix.zuhaowan.ui.mine.model.BrowseServiceModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class BrowseHistoryPresenter extends BasePresenter<BrowseServiceModel, BrowseServiceContract.BrowseServiceView> implements BrowseServiceContract.BrowseServicePresenter {

    public BrowseHistoryPresenter(BrowseServiceContract.BrowseServiceView view) {
        super(view);
    }

    /**
     * Delegates to newModel, so a subclass can supply a different BrowseServiceModel by overriding
     * newModel alone.
     */
    @Override
    protected BrowseServiceModel createModel() {
        return newModel();
    }

    protected BrowseServiceModel newModel() {
        return new BrowseServiceModel();
    }

    /**
     * Passes the arguments to the model as (url, params), the reverse of this method's own order.
     * On status 1 the BrowseServiceBean goes to showService.
     */
    @Override
    public void requestData(HashMap<String, Object> params, String url) {

        getModel().postBrowseService(url, params, new MyDFCallBack<BaseResponse<BrowseServiceBean>>() {

            @Override
            public void onSuccess(BaseResponse<BrowseServiceBean> payload) {
                handleResult(payload);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) getView().showLoading();
            }

            @Override
            public void onFinish() {
                if (getView() != null) getView().hideLoading();
            }

            // Answers true for every response without reading it, so the only status test in this
            // callback is the one in handleResult.
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) getView().showFailure(responese.toString());
            }


            // A plain helper, not an override, called from onSuccess. It returns before reading
            // result when the view is null. For example, status 1 calls showService(data), while
            // status 0 or -1 calls showFailure(message).
            public void handleResult(BaseResponse<BrowseServiceBean> result) {
                if (getView() == null) return;
                if (result.getStatus() == 1) {
                    getView().showService(result.getData());
                } else {
                    getView().showFailure(result.getMessage());
                }
            }
        });
    }

    /**
     * Uses the same model call and argument order as requestData. The only difference is that a
     * status 1 result goes to showServiceDetail.
     */
    @Override
    public void submitData(HashMap<String, Object> params, String url) {

        getModel().postBrowseService(url, params, new MyDFCallBack<BaseResponse<BrowseServiceBean>>() {

            @Override
            public void onSuccess(BaseResponse<BrowseServiceBean> payload) {
                handleResult(payload);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) getView().showLoading();
            }

            @Override
            public void onFinish() {
                if (getView() != null) getView().hideLoading();
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) getView().showFailure(responese.toString());
            }


            public void handleResult(BaseResponse<BrowseServiceBean> result) {
                if (getView() == null) return;
                if (result.getStatus() == 1) {
                    getView().showServiceDetail(result.getData());
                } else {
                    getView().showFailure(result.getMessage());
                }
            }
        });
    }

    /**
     * Uses the same request path as requestData. A status 1 result goes to showServiceList, which
     * the view can use to refresh after a delete.
     */
    @Override
    public void deleteData(HashMap<String, Object> params, String url) {
        getModel().postBrowseService(url, params, new MyDFCallBack<BaseResponse<BrowseServiceBean>>() {

            @Override
            public void onSuccess(BaseResponse<BrowseServiceBean> payload) {
                handleResult(payload);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) getView().showLoading();
            }

            @Override
            public void onFinish() {
                if (getView() != null) getView().hideLoading();
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) getView().showFailure(responese.toString());
            }


            public void handleResult(BaseResponse<BrowseServiceBean> result) {
                if (getView() == null) return;
                if (result.getStatus() == 1) {
                    getView().showServiceList(result.getData());
                } else {
                    getView().showFailure(result.getMessage());
                }
            }
        });

    }

    /**
     * This callback is typed BaseResponse<String>, while the other three use BrowseServiceBean, so
     * postBrowseService compiles with either response type.
     */
    @Override
    public void updateData(HashMap<String, Object> params, String url) {
        getModel().postBrowseService(url, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> payload) {
                handleResult(payload);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) getView().showLoading();
            }

            @Override
            public void onFinish() {
                if (getView() != null) getView().hideLoading();
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) getView().showFailure(responese.toString());
            }


            // On status 1 only the server message is shown through showMessage, and the data
            // string is never read.
            public void handleResult(BaseResponse<String> result) {
                if (getView() == null) return;
                if (result.getStatus() == 1) {
                    getView().showMessage(result.getMessage());
                } else {
                    getView().showFailure(result.getMessage());
                }
            }
        });
    }
}
