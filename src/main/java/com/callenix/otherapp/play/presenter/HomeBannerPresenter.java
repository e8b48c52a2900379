/*
 * Loads the home banner through PlayHomeModel and relays the outcome to the view. A loading
 * indicator is shown when the request starts and hidden when it finishes. A successful body goes
 * to successBanner, and a rejected status or a failed request shows its message as a toast. Every
 * view call is skipped when getView() returns null.
 */
package com.callenix.otherapp.play.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.otherapp.play.bean.HomeBannerBean;
import com.callenix.otherapp.play.contract.PlayHomeContract;
import com.callenix.otherapp.play.model.PlayHomeModel;
import com.lzy.okgo.request.base.Request;

public class HomeBannerPresenter extends BasePresenter<PlayHomeModel, PlayHomeContract.View> implements PlayHomeContract.Presenter {

    public HomeBannerPresenter(PlayHomeContract.View view) {
        super(view);
    }

    @Override
    public PlayHomeModel createModel() {
        return new PlayHomeModel();
    }


    @Override
    public void loadHomeBanner() {
        getModel().loadHomeBanner(new MyDFCallBack<HomeBannerBean>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {

                // Only status 1 counts as success. Any other status shows the server's message and
                // returns false to reject the response.
                if (response.getStatus() == 1) {
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onSuccess(HomeBannerBean bean) {
                if (getView() != null) {
                    getView().successBanner(bean);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Covers request failures, separate from the status check above, which handles
                // answers the server sent with a status other than 1.
                if (getView() != null) {
                    getView().showToastMsg(responese.getMessage());
                }
            }
        });
    }
}
