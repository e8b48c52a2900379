/*
 * Loads the video zone list through VideoZoneListModel and shows it on the view. doLoadData does
 * nothing when getModel() is null. Otherwise its callback accepts only status 1, shows the server
 * message as a toast for any other status, and passes the response's data to showLoadData. No
 * loading indicator is shown, since onStart and onFinish are empty, and each view call checks
 * getView() for null first.
 */
package com.callenix.zuhaowan.ui.video.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.VideoZoneListBean;
import com.callenix.zuhaowan.ui.video.contract.VideoZoneListContract;
import com.callenix.zuhaowan.ui.video.model.VideoZoneListModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class VideoZoneListPresenter extends BasePresenter<VideoZoneListModel, VideoZoneListContract.View> implements VideoZoneListContract.Presenter {


    public VideoZoneListPresenter(VideoZoneListContract.View view) {
        super(view);
    }

    @Override
    public VideoZoneListModel createModel() {
        return new VideoZoneListModel();
    }

    @Override
    public void doLoadData(String url, HashMap<String, Object> params) {
        if (getModel() == null) {
            return;
        }
        // The callback is typed to the full BaseResponse, so onSuccess gets the wrapper and
        // unwraps it with getData(), unlike VideoHallPresenter, whose callback receives the list
        // directly.
        getModel().doLoadData(url, params, new DFCallBack<BaseResponse<List<VideoZoneListBean>>>() {
            @Override
            public void onStart(Request<BaseResponse<List<VideoZoneListBean>>, ? extends Request> request) {
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {

            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(BaseResponse<List<VideoZoneListBean>> response) {
                // A null response and a missing view both end the call quietly; getData() itself
                // is not null-checked, so the view may be handed whatever the response holds.
                if (response == null) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                getView().showLoadData(response.getData());
            }
        });
    }
}
