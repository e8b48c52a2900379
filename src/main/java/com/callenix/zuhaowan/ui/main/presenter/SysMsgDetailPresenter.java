/*
 * Drives the system message detail view: loadData fetches one SystemMsgBean and loadDataMark sends
 * a mark request, both through SysMsgDetailModel. They use different callback styles. loadDataMark
 * receives the raw BaseResponse and checks its status itself, reporting failures through
 * showLoadFailMsg. loadData lets parseStatus check the status, gets the unwrapped bean in
 * onSuccess and reports failures as toasts.
 */
package com.callenix.zuhaowan.ui.main.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.SystemMsgBean;
import com.callenix.zuhaowan.ui.main.contract.SysMsgDetailContract;
import com.callenix.zuhaowan.ui.main.model.SysMsgDetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class SysMsgDetailPresenter extends BasePresenter<SysMsgDetailModel, SysMsgDetailContract.View>implements SysMsgDetailContract.Presenter {

    public SysMsgDetailPresenter(SysMsgDetailContract.View view) {
        super(view);
    }

    @Override
    protected SysMsgDetailModel createModel() {
        return new SysMsgDetailModel();
    }

    @Override
    public void loadDataMark(String url, Map<String, Object> map) {
        // Only the status of the response is used; its String payload is ignored, and on status 1
        // the view is told through loadNewsMark with no arguments.
        getModel().loadDataMark(map,url, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> updateBeanBaseResponse) {
                // Every response that reaches onSuccess is logged at error level before its status
                // is checked.
                Log.e("更新信息:", updateBeanBaseResponse.toString());
                if (updateBeanBaseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadNewsMark();
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(updateBeanBaseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    // This path shows getMessage, whereas loadData shows toString as a toast.
                    getView().showLoadFailMsg(error.getMessage());
                }
            }
        });
    }

    @Override
    public void loadData(String url, Map<String, Object> map) {
        // These onStart and onFinish overrides do not call super, so they replace whatever
        // DFCallBack does there and only toggle the view's progress.
        getModel().loadData(map, url, new DFCallBack<SystemMsgBean>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                boolean flag = false;
                if (baseResponse.getStatus() == 1) {
                    flag = true;
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                }
                return flag;
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(SystemMsgBean bean) {

                // The bean is passed to the view unchanged.
                if (getView() != null) {
                    getView().loadNewsDetailData(bean);
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().showToastMsg(error.toString());
                }
            }
        });
    }
}
