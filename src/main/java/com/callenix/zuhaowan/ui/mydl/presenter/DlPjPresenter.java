/*
 * Sends two requests through DlPjModel and passes each outcome to the DlPjContract.View.
 * getCommUser fetches a DlCommentUserBean, and loadPjData submits data and reports success with a
 * fixed text. Each request gets an anonymous MyDFCallBack that shows progress on start and hides
 * it on finish. A status 1 reply goes to the view's load method, while any other status or a
 * network error goes to showLoadFailMsg. Every callback skips its view work when getView() returns
 * null.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.DlCommentUserBean;
import com.callenix.zuhaowan.ui.mydl.contract.DlPjContract;
import com.callenix.zuhaowan.ui.mydl.model.DlPjModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;


public class DlPjPresenter extends BasePresenter<DlPjModel, DlPjContract.View>
    implements DlPjContract.Presenter
{

    public DlPjPresenter(DlPjContract.View view) {
        super(view);
    }

    @Override
    public DlPjModel createModel() {
        return new DlPjModel();
    }

    @Override
    public void getCommUser(HashMap<String, Object> para, String url) {
        // para and url go to the model unchanged; this callback is the only place the reply is
        // handled.
        getModel().getCommUser(para, url, new MyDFCallBack<BaseResponse<DlCommentUserBean>>() {
            @Override
            public void onStart(Request<BaseResponse<DlCommentUserBean>, ? extends Request> request) {
                if (getView() != null)
                {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                {
                    getView().hideProgress();

                }
            }

            @Override
            public void onSuccess(BaseResponse<DlCommentUserBean> response) {

                if (getView() == null) return;
                // Only status 1 counts as success. For example, a status of 0 sends the server's
                // message to showLoadFailMsg, and loadCommUser is not called.
                if (response.getStatus() == 1) {
                    getView().loadCommUser(response.getData());
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                    if (getView() == null) return;
                    // A transport failure has no server message, so the ErrorResponese's toString
                    // text is shown instead.
                    getView().showLoadFailMsg(responese.toString());
            }
        });
    }

    @Override
    public void loadPjData(HashMap<String, Object> para, String url) {
        getModel().loadPjData(para, url, new MyDFCallBack<BaseResponse<Object>>() {

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                    if (getView() != null)
                    {
                        getView().showProgress();
                    }
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                {
                    getView().hideProgress();

                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (getView() == null) return;
                if (response.getStatus() == 1) {
                    // The response data is not read; the view gets only this fixed literal.
                    getView().loadPjSuccess("评价");
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                    if (getView() == null) return;
                    getView().showLoadFailMsg(responese.toString());
            }
        });
    }
}
