/*
 * Runs two requests for the integral screen, a score-bind list and a score claim, by giving a URL
 * and parameter map to GetIntegralModel along with a DFCallBack whose hooks update the view. Both
 * requests follow the same pattern: show progress in onStart, hide it in onFinish, and send
 * transport errors or any status other than 1 to showLoadFailMsg. Results reach the view only
 * while getView() is non-null, so callbacks that arrive with no view do nothing. Each request gets
 * its own anonymous callback, and no state is kept between the two.
 */
package com.callenix.zuhaowan.ui.integral.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.ScoreBindBean;
import com.callenix.zuhaowan.ui.integral.contract.GetIntegralContract;
import com.callenix.zuhaowan.ui.integral.model.GetIntegralModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class GetIntegralPresenter extends BasePresenter<GetIntegralModel,GetIntegralContract.View> implements GetIntegralContract.Presenter {
    public GetIntegralPresenter(GetIntegralContract.View view) {
        super(view);
    }

    @Override
    public GetIntegralModel createModel() {
        return new GetIntegralModel();
    }

    /**
     * 积分绑定
     * @param httpParams
     * @param url
     */
    @Override
    public void getData(HashMap<String,Object> httpParams, final String url) {
        // The model call takes the url first and the params second, the reverse of this method's
        // own parameter order.
        getModel().scoreBindList(url, httpParams, new DFCallBack<ScoreBindBean>() {

            @Override
            public void onFinish() {
                if(getView()!=null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request request) {
                // Only the final branch does anything, so progress is shown only when a view is
                // present.
                if(getView()==null){

                }else if(getView()==null){

                }else{
                    getView().showProgress();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if(getView()!=null){
                    getView().showLoadFailMsg(responese.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Status 1 is the only success code; any other value, for example 0, shows the
                // server message and returns false.
                if(response.getStatus()==1){
                    return true;
                }
                if(getView()!=null){
                    getView().showLoadFailMsg(response.getMessage());
                }
                return false;
            }

            @Override
            public void onSuccess(ScoreBindBean other) {
                if(getView()!=null) {
                    // The ScoreBindBean goes to getDataResult without a null check on the bean
                    // itself.
                    getView().getDataResult(other);
                }
            }
        });
    }

    /**
     * 获取积分
     * @param httpParams
     * @param url
     */
    @Override
    public void getScore(HashMap<String, Object> httpParams, final String url) {
        // Uses the same callback pattern as getData, but the response type is a bare BaseResponse,
        // so success carries only a status and a message.
        getModel().getScore(url, httpParams, new DFCallBack<BaseResponse>() {
            @Override
            public void onFinish() {
                if(getView()!=null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request request) {
                if(getView()==null){

                }else if(getView()==null){

                }else{
                    getView().showProgress();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if(getView()!=null){
                    getView().showLoadFailMsg(responese.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if(response.getStatus()==1){

                    return true;
                }
                if(getView()!=null){
                    getView().showLoadFailMsg(response.getMessage());
                }
                return false;
            }

            @Override
            public void onSuccess(BaseResponse other) {
                // onSuccess checks for status 1 again on its own; with any other status nothing is
                // shown, and the view gets the response message, not a data payload.
                if(getView()==null){
                    return;
                }else if(other.getStatus()==1){
                    getView().getScoreSuccess(other.getMessage());
                }
            }
        });
    }
}
