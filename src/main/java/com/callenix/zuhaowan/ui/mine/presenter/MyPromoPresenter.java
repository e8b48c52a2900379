/*
 * Fetches a promotion list through the model and hands the reply back to the view. The model's
 * request runs with a callback that shows a progress indicator when it starts and hides it when it
 * finishes. On success, a status of 1 passes the data to loadPromoList, and any other status shows
 * the server message. Each view call is guarded because getView() can return null by the time a
 * callback runs.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.MyPromoBean;
import com.callenix.zuhaowan.ui.mine.contract.MyPromoContract;
import com.callenix.zuhaowan.ui.mine.model.MyPromoModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class MyPromoPresenter extends BasePresenter<MyPromoModel, MyPromoContract.View> implements
        MyPromoContract.Presenter {
    public MyPromoPresenter(MyPromoContract.View view) {
        super(view);
    }

    @Override
    public MyPromoModel createModel() {
        return new MyPromoModel();
    }
    /**
     * 推广
     * @param map
     * @param httpUrl
     */
    @Override
    public void doPromoList(HashMap<String, Object> map,String httpUrl) {

        // The caller passes the map first and the URL second, but the model takes the URL first,
        // so the two arguments are swapped here.
        getModel().doPromoList(httpUrl,map,new MyDFCallBack<BaseResponse<MyPromoBean>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if(getView()!=null){
                    getView().hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<MyPromoBean> response) {
                if (getView() == null) {
                    return;
                }
                // Only status 1 counts as success; for example, a status of 0 shows
                // response.getMessage() as a failure.
                if(response.getStatus()==1){
                    getView().loadPromoList(response.getData());
                }else{
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                // A network error shows the error object's own text, not a server message, in the
                // same failure slot.
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }
        });
    }
}
