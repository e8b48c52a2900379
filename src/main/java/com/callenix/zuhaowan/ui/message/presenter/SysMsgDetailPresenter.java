/*
 * Loads one system message and marks it through SysMsgDetailModel, turning each reply into
 * SysMsgDetailContract.View calls. loadData asks DFCallBack for a typed SystemMsgDetailBean and
 * checks status in parseStatus, toasting errors; loadDataMark receives the raw BaseResponse,
 * checks status in onSuccess and reports failures through showLoadFailMsg. Both show progress on
 * start, hide it on finish, and skip UI calls when getView() is null.
 */
package com.callenix.zuhaowan.ui.message.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.SystemMsgDetailBean;
import com.callenix.zuhaowan.ui.message.contract.SysMsgDetailContract;
import com.callenix.zuhaowan.ui.message.model.SysMsgDetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class SysMsgDetailPresenter extends BasePresenter<SysMsgDetailModel, SysMsgDetailContract.View> implements SysMsgDetailContract.Presenter {


    public SysMsgDetailPresenter(SysMsgDetailContract.View view) {
        super(view);
    }

    @Override
    public SysMsgDetailModel createModel() {
        // A fresh stateless model is enough, since SysMsgDetailModel only forwards to DFHttp.
        return new SysMsgDetailModel();
    }

    @Override
    public void loadData(String url, Map<String, Object> params) {
        getModel().loadData(params, url, new DFCallBack<SystemMsgDetailBean>() {
            @Override
            public void onSuccess(SystemMsgDetailBean systemMsgDetailBean) {
                if (getView() != null) {
                    // The parsed bean goes to loadNewsDetailData unchanged.
                    getView().loadNewsDetailData(systemMsgDetailBean);
                }
            }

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
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    // Errors are toasted via toString(), while loadDataMark shows getMessage()
                    // through showLoadFailMsg.
                    getView().showToastMsg(error.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Status 1 is the only accepted value: any other, such as 0, toasts the server
                // message and returns false.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }
        });
    }


    @Override
    public void loadDataMark(String url, Map<String, Object> params) {

        // Typed as BaseResponse<String> so onSuccess can read the status itself; the payload
        // string is never read.
        getModel().loadDataMark(params, url, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> response) {


                // Logs the whole response at error level before any view check, so it is logged
                // even with no view.
                Log.e("更新信息:",response.toString());
                // On status 1 loadNewsMark is called with no arguments, not even the server
                // message; other statuses show that message as a failure.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadNewsMark();
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onStart(Request request) {
                // super runs first so MyDFCallBack's own start and finish handling precedes the
                // progress calls.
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
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().showLoadFailMsg(error.getMessage());
                }
            }
        });
    }

}
