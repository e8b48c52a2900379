/*
 * Sends a notice request through PostModel.postOrder and forwards the reply to a
 * NoticeContract.View. DFCallBack delivers the NoticeBean itself, while the parseStatus override
 * toasts the server message for any status other than 1. onStart and onFinish bracket the request
 * with the view's onStart and onEnd, and a transport error also ends as a toast. The cast assumes
 * createModel, via newModel, returned a PostModel.
 */
package com.callenix.zuhaowan.ui.main.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.ui.main.contract.NoticeContract;
import com.callenix.zuhaowan.ui.main.model.PostModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

/**
 * Sends one notice request and forwards the outcome to a NoticeContract.View. Every view call is
 * skipped while getView() is null.
 */
public class NoticePresenter extends BasePresenter implements NoticeContract.Presenter{

    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    public NoticePresenter(NoticeContract.View view){
        super(view);
    }

    protected PostModel newModel(){
        return new PostModel();
    }

    /**
     * This method takes url first, but postOrder takes params first, so the arguments are swapped
     * when passed on.
     */
    @Override
    public void fetchNotice(String url,Map<String, Object> params) {
        ((PostModel)getModel()).postOrder(params,url,new DFCallBack<NoticeBean>() {

            @Override
            public void onSuccess(NoticeBean data) {
                handleNotice(data);
            }

            // Replaces the base onStart without calling super, so the view's onStart is the only
            // start handling.
            @Override
            public void onStart(Request request) {
                if(getView()!=null)
                    ((NoticeContract.View)getView()).onStart();

            }

            // Status 2, for example, toasts getMessage() and returns false, while status 1 returns
            // true without touching the view.
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                if(baseResponse.getStatus()!=1){
                    if(getView()!=null)
                        ((NoticeContract.View)getView()).showToastMsg(baseResponse.getMessage());
                    return false;
                }

                return true;
            }

            // Also skips super, so the view's onEnd is the only finish handling.
            @Override
            public void onFinish() {
                if(getView()!=null)
                    ((NoticeContract.View)getView()).onEnd();

            }

            public void handleNotice(NoticeBean noticeBean){
                if(getView()!=null)
                    ((NoticeContract.View)getView()).onNotice(noticeBean);
            }

            // Failures go to showToastMsg, not to an error method on the view, and carry the
            // ErrorResponese's toString() text.
            @Override
            public void onError(ErrorResponese errorResponese) {

                if(getView()!=null)
                    ((NoticeContract.View)getView()).showToastMsg(errorResponese.toString());
            }
        });

    }
}
