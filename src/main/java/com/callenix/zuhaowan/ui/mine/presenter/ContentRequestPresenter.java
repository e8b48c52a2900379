/*
 * Drives a list screen through MineListModel with two posts, requestData through postList and
 * submitData through postListPage. Each call gets its own callback, which runs the superclass
 * onStart and onFinish before toggling the view's loading indicator. Status 1 is success:
 * requestData hands the data string to showContent, while submitData shows only the server message
 * through showSuccess. Transport errors and any other status both end in showFailure.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.mine.contract.MineListContract;
import com.callenix.zuhaowan.ui.mine.model.MineListModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class ContentRequestPresenter extends BasePresenter<MineListModel, MineListContract.MineListView> implements MineListContract.MineListPresenter {


    public ContentRequestPresenter(MineListContract.MineListView view) {
        super(view);
    }

    /**
     * Delegates to newModel, so overriding newModel alone swaps the MineListModel used by both
     * requests.
     */
    @Override
    protected MineListModel createModel() {
        return newModel();
    }

    protected MineListModel newModel() {
        return new MineListModel();
    }

    @Override
    public void requestData(String url, Map<String, Object> param) {
        // Sends the request through postList, and on status 1 the response data string goes to
        // showContent.
        getModel().postList(url, param, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> o) {
                handleResult(o);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    // String.valueOf is used rather than toString, so a null ErrorResponese gives
                    // the text "null" instead of throwing.
                    getView().showFailure(String.valueOf(responese));
                }
            }

            @Override
            public void onStart(Request request) {
                // The superclass hook runs first, so any handling MyDFCallBack does in onStart
                // still happens before the view is touched.
                super.onStart(request);
                if (getView() != null){
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            // Reads the status before checking the view, so result must be non-null even when the
            // view is gone. For example, status 1 calls showContent(data), and status 2 calls
            // showFailure(message).
            public void handleResult(BaseResponse<String> result) {
                if (result.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showContent(result.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showFailure(result.getMessage());
                    }
                }
            }


        });

    }

    @Override
    public void submitData(String url, Map<String, Object> param) {
        // Sends through postListPage rather than postList. Success reports only the message, and
        // the data is not read.
        getModel().postListPage(url, param, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> o) {
                handleResult(o);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showFailure(String.valueOf(responese));
                }
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null){
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            public void handleResult(BaseResponse<String> result) {
                if (result.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showSuccess(result.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showFailure(result.getMessage());
                    }
                }
            }


        });
    }
}
