/*
 * Presenter that runs the notice request through ImportantNoticeModel and forwards the parsed
 * NoticeBean to the attached view. doNoticeMsg passes its action and parameters to the model along
 * with a callback; that callback decides success from the response status and hands the result to
 * showNoticeView. Its start, finish and error hooks do nothing.
 */
package com.callenix.zuhaowan.service.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.service.contract.ImportantNoticeContract;
import com.callenix.zuhaowan.service.model.ImportantNoticeModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class ImportantNoticePresenter extends BasePresenter<ImportantNoticeModel, ImportantNoticeContract.View> implements ImportantNoticeContract.Presenter {
    public ImportantNoticePresenter(ImportantNoticeContract.View view) {
        super(view);
    }

    @Override
    public ImportantNoticeModel createModel() {
        return new ImportantNoticeModel();
    }


    @Override
    public void doNoticeMsg(String action, HashMap<String, Object> params) {
        getModel().doNoticeMsg(params, action, new DFCallBack<NoticeBean>() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onFinish() {
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Example: a response with status 1 counts as success and goes on to onSuccess; 0
                // or any other value does not.
                return baseResponse.getStatus() == 1;
            }

            @Override
            public void onSuccess(NoticeBean response) {
                if (getView() != null) {
                    getView().showNoticeView(response);
                }
            }

            @Override
            public void onError(ErrorResponese error) {
            }
        });
    }
}
