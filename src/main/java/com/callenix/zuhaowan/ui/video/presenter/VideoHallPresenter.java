/*
 * Fetches the video hall's game list through VideoHallModel and shows it on the view. getGameInfos
 * returns at once when getModel() is null. Otherwise it hands the model a DFCallBack that shows
 * the loading indicator in onStart, hides it in onFinish, accepts only a response status of 1, and
 * renders a non-null list. Each view call is guarded because getView() may return null.
 */
package com.callenix.zuhaowan.ui.video.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.VideoGameItemBean;
import com.callenix.zuhaowan.ui.video.contract.VideoHallContract;
import com.callenix.zuhaowan.ui.video.model.VideoHallModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

public class VideoHallPresenter extends BasePresenter<VideoHallModel, VideoHallContract.View> implements VideoHallContract.Presenter {


    public VideoHallPresenter(VideoHallContract.View view) {
        super(view);
    }

    @Override
    public VideoHallModel createModel() {
        return new VideoHallModel();
    }

    @Override
    public void getGameInfos(String url, Map<String, Object> params) {
        if (getModel() == null) {
            return;
        }
        // The callback is typed to the bare list rather than a BaseResponse wrapper. Unlike the
        // player and zone-list presenters, parseStatus shows no message for a status other than 1.
        getModel().getGameInfos(url, params, new DFCallBack<List<VideoGameItemBean>>() {
            @Override
            public void onStart(Request<List<VideoGameItemBean>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                if (baseResponse.getStatus() != 1) {
                    return false;
                }
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {

            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(List<VideoGameItemBean> list) {
                // A null list returns before the view is touched, so renderGameInfos never
                // receives null; an empty list is still passed on.
                if (list == null) {
                    return;
                }
                if (getView() != null) {
                    getView().renderGameInfos(list);
                }
            }
        });
    }
}
