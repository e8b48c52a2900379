/*
 * Loads the integral detail list through IntergralModel and gives the parsed IntegralDeailBean to
 * the view's getIntegralDataResult. Unlike the other presenters in this package, it shows no
 * progress indicator, because onStart and onFinish have empty bodies. Network failures and
 * responses whose status is not 1 both go to showLoadFailMsg. Every view call is guarded by a null
 * check on getView().
 */
package com.callenix.zuhaowan.ui.integral.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.IntegralDeailBean;
import com.callenix.zuhaowan.ui.integral.contract.IntegralDeailContract;
import com.callenix.zuhaowan.ui.integral.model.IntergralModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class IntegralDetailPresenter extends BasePresenter<IntergralModel,IntegralDeailContract.View> implements IntegralDeailContract.Presenter {
    public IntegralDetailPresenter(IntegralDeailContract.View view) {
        super(view);
    }

    @Override
    public IntergralModel createModel() {
        return new IntergralModel();
    }

    /**
     * 获取积分列表
     * @param map
     * @param url
     */
    @Override
    public void getIntegralData(HashMap<String, Object> map, String url) {
        // The model call takes the map first and the url second, the same order as this method's
        // parameters.
        getModel().getIntegralData(map, url, new DFCallBack<IntegralDeailBean>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onError(ErrorResponese responese) {
                if(getView()!=null){
                    getView().showLoadFailMsg(responese.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Status 1 passes; any other status shows the server message through
                // showLoadFailMsg and returns false.
                if(response.getStatus()==1){
                    return true;
                }
                if(getView()!=null){
                    getView().showLoadFailMsg(response.getMessage());
                }
                return false;
            }

            @Override
            public void onSuccess(IntegralDeailBean other) {
                if(getView()!=null) {
                    getView().getIntegralDataResult(other);
                }
            }
        });

    }
}
