/*
 * Posts a comment or a collect request through InfoDesclModel and reports each result to the view,
 * with a progress indicator shown at start and hidden at finish. Both callbacks override
 * parseStatus to return true, so the success-or-failure decision is made in onSuccess. Status 1
 * calls loadComments or loadCollect, and any other status calls showLoadFailMsg with the server
 * message. Errors reaching onError also become a failure message.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.contract.InfoDescContract;
import com.callenix.zuhaowan.ui.circle.model.InfoDesclModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class InfoDescPresenter extends BasePresenter<InfoDesclModel,InfoDescContract.View>implements InfoDescContract.Presenter{

    public InfoDescPresenter(InfoDescContract.View view){
        super(view);
    }

    @Override
    public InfoDesclModel createModel() {
        return new InfoDesclModel();
    }

    @Override
    public void doComments(String url, HashMap<String,Object> param) {
        getModel().addComment(url, param, new MyDFCallBack<BaseResponse<Object>>() {

            // Unlike FeedbckPresenter's callbacks, onStart and onFinish here do not call super
            // before updating the view.
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Accepting every status here lets non-1 responses reach onSuccess, where their
                // message is shown.
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<Object> result) {
                // Returns early when the view is null, so the result is dropped.
                if (getView() == null) {
                    return;
                }
                if (result.getStatus() == 1) {
                    // A successful comment gives the view a fixed text, whereas doCollect passes
                    // result.getMessage() on success.
                    getView().loadComments("评论成功");
                } else {
                    getView().showLoadFailMsg(result.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }
        });
    }

    @Override
    public void doCollect(String url, HashMap<String,Object> param) {
        // Follows the same flow as doComments, but through the model's doCollect.
        getModel().doCollect(url, param, new MyDFCallBack<BaseResponse<Object>>() {

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<Object> result) {
                if (getView() == null) {
                    return;
                }
                if (result.getStatus() == 1) {
                    getView().loadCollect(result.getMessage());
                } else {
                    getView().showLoadFailMsg(result.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }
        });
    }
}
