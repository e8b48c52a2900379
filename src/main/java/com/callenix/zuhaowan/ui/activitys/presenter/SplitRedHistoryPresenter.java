/*
 * Loads the split history list through SplitRedModel.getFrpInfo and hands it to the view along
 * with the caller's oByRefresh flag. The callback shows and hides progress around the request and
 * treats status 200 as success. Other statuses and request errors are reported to the view. No
 * request is made when getModel() returns null, and view calls are skipped when getView() returns
 * null.
 */
package com.callenix.zuhaowan.ui.activitys.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.SplitHitoryBean;
import com.callenix.zuhaowan.ui.activitys.contract.SplitRedHistoryContract;
import com.callenix.zuhaowan.ui.activitys.model.SplitRedModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class SplitRedHistoryPresenter extends BasePresenter<SplitRedModel, SplitRedHistoryContract.View> implements SplitRedHistoryContract.Presenter {
    public SplitRedHistoryPresenter(SplitRedHistoryContract.View view) {
        super(view);
    }

    @Override
    public SplitRedModel createModel() {
        return new SplitRedModel();
    }


    @Override
    public void loadSplitHistory(HashMap<String, Object> map, String url, boolean oByRefresh) {

        if (getModel() != null) {

            this.getModel().getFrpInfo(map, url, new MyDFCallBack<BaseResponse<List<SplitHitoryBean>>>() {
                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    // Any status other than 200 is shown through showToastMsg here, and false is
                    // returned to MyDFCallBack; 200 returns true.
                    if (baseResponse.getStatus() != 200) {
                        if (getView() != null)
                            getView().showToastMsg(baseResponse.getMessage());
                        return false;
                    }
                    return true;
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null)
                        getView().showProgress();

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null)
                        getView().hideProgress();
                }

                @Override
                public void onSuccess(BaseResponse<List<SplitHitoryBean>> baseResponse) {
                    // Status 200 is checked again here. Any other status goes to showLoadFailMsg
                    // rather than showToastMsg.
                    if (baseResponse.getStatus() == 200) {
                        if (getView() != null) {
                            // For example, loadSplitHistory(map, url, true) ends in
                            // view.loadSplitHistory(list, true).
                            getView().loadSplitHistory(baseResponse.getData(), oByRefresh);
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(baseResponse.getMessage());
                        }

                    }
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    // Request failures show the error object's toString text through
                    // showLoadFailMsg.
                    if (getView() != null)
                        getView().showLoadFailMsg(errorResponese.toString());
                }
            });
        }
    }
}
