/*
 * Fetches a paged complaint list for a ComplainView. loadComplains posts the params to the given
 * URL through a LeaseRentModel, and an anonymous DFCallBack passes each stage to the view. onStart
 * shows the loading view and onFinish hides it. parseStatus toasts the server message when the
 * status is not 1, onError shows the error text, and a parsed list goes to showComplains. Every
 * view call is skipped when getView() returns null.
 */
package com.callenix.zuhaowan.ui.leasemine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.ComplainBean;
import com.callenix.zuhaowan.ui.leasemine.contract.ComplainContract;
import com.callenix.zuhaowan.ui.leasemine.model.LeaseRentModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class ComplainPresenter extends BasePresenter<LeaseRentModel, ComplainContract.ComplainView>
        implements ComplainContract.ComplainPresenter {


    public ComplainPresenter(ComplainContract.ComplainView view) {
        super(view);
    }

    @Override
    protected LeaseRentModel createModel() {
        return newModel();
    }


    /**
     * createModel delegates to this protected factory, so a subclass can override it to supply a
     * different model.
     */
    protected LeaseRentModel newModel() {
        return new LeaseRentModel();
    }


    /**
     * 获取投诉列表
     */
    @Override
    public void loadComplains(String server_url, HashMap<String, Object> params) {


        getModel().postRent(server_url, params, new DFCallBack<List<ComplainBean>>() {
            @Override
            public void onSuccess(List<ComplainBean> complainBeans) {

                onComplainListLoaded(complainBeans);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoadingView();
                }
            }

            //解析status时用
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Any status other than 1 toasts the server message and returns false. Status 1
                // returns true without touching the view.
                boolean isComplete = true;

                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    isComplete = false;
                }

                return isComplete;
            }


            public void onComplainListLoaded(List<ComplainBean> complainBeans) {
                if (getView() != null) {
                    // The params map is read here, when the response arrives, not when the request
                    // is sent. Its "page" entry must be an Integer, because a missing entry fails
                    // on unboxing. For page 1 the flag is true; for page 2 it is false.
                    getView().showComplains(complainBeans, (Integer) params.get("page") == 1);
                }

            }

            @Override
            public void onError(ErrorResponese errorResponese) {

                if (getView() != null) {
                    getView().showError(errorResponese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoadingView();
                }
            }
        });
    }
}
