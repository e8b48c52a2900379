/*
 * Presenter that fetches a list of ShareGoodsBean through the model and passes it to the view's
 * getDataResult. The callback shows progress around the request and treats status 1 as success.
 * For any other status it shows the server message as a toast, and on an error it shows the
 * error's text. Every view call is skipped when the view is gone.
 */
package com.callenix.zuhaowan.ui.free.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.ShareGoodsBean;
import com.callenix.zuhaowan.ui.free.contract.MyEcperienceAccountContract;
import com.callenix.zuhaowan.ui.free.model.MyEcperienceAccountModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class MyEcperienceAccountPresenter extends BasePresenter<MyEcperienceAccountModel,MyEcperienceAccountContract.View> implements MyEcperienceAccountContract.Presenter{
    public MyEcperienceAccountPresenter(MyEcperienceAccountContract.View view) {
        super(view);
    }


    @Override
    public MyEcperienceAccountModel createModel() {
        return new MyEcperienceAccountModel();
    }

    @Override
    public void getData(HashMap<String,Object> pam, String url) {

        // The callback is typed with the list, so onSuccess receives the items directly rather
        // than the response wrapper.
        getModel().loadData(pam, url, new DFCallBack<List<ShareGoodsBean>>() {
            @Override
            public void onStart(Request request) {
                if(getView() != null){
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if(getView() != null){
                    getView().hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // A non-1 status is reported only as a toast; nothing here calls getDataResult for
                // it.
                if(response.getStatus() == 1){
                    return true;
                }else{
                    if(getView() != null){
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onSuccess(List<ShareGoodsBean> response) {
                // The list is passed on as received, whether empty or not, and the view decides
                // what to show.
                if(getView() != null){
                    getView().getDataResult(response);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if(getView() != null){
                    getView().showLoadFailMsg(responese.toString());
                }
            }
        });
    }
}
