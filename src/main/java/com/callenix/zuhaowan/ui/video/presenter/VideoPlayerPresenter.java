/*
 * Drives the video player screen by handing an anonymous DFCallBack to VideoPlayerModel for each
 * request: loading the video list, support, collect, counting views, and the shop calls
 * getShopHbList and receiveShopHb. Each public method returns at once if getModel() is null, and
 * each callback checks getView() for null before calling the view. Most callbacks accept only a
 * response status of 1 and pass the server message of any other status to the view. Final
 * parameters such as isShowLoading, type and isCollect are captured by the callbacks and used or
 * echoed when the response arrives.
 */
package com.callenix.zuhaowan.ui.video.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.ShopDetailRedPackageBean;
import com.callenix.zuhaowan.bean.VideoPlayerItemBean;
import com.callenix.zuhaowan.ui.video.contract.VideoPlayerContract;
import com.callenix.zuhaowan.ui.video.model.VideoPlayerModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class VideoPlayerPresenter extends BasePresenter<VideoPlayerModel, VideoPlayerContract.View> implements VideoPlayerContract.Presenter {


    public VideoPlayerPresenter(VideoPlayerContract.View view) {
        super(view);
    }

    @Override
    public VideoPlayerModel createModel() {
        return new VideoPlayerModel();
    }

    /**
     * isShowLoading gates both showLoading in onStart and hideLoading in onFinish, so a call with
     * false leaves the indicator untouched at both ends. type is not sent with the request; it is
     * passed unchanged to showLoadData, so a call with type 2 ends in showLoadData(data, 2).
     */
    @Override
    public void doLoadData(String url, HashMap<String, Object> params, final boolean isShowLoading, final int type) {
        if (getModel() == null) {
            return;
        }
        getModel().doLoadData(url, params, new DFCallBack<BaseResponse<List<VideoPlayerItemBean>>>() {
            @Override
            public void onStart(Request<BaseResponse<List<VideoPlayerItemBean>>, ? extends Request> request) {
                if (getView() != null && isShowLoading) {
                    getView().showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Failure text goes to showToastMsg here, while the support and collect calls
                // report it through showLoadFailMsg.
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
                if (getView() != null && isShowLoading) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<VideoPlayerItemBean>> response) {
                if (response == null) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                // Only a null response or a missing view is filtered out; getData() is passed on
                // without a null check.
                getView().showLoadData(response.getData(), type);
            }
        });
    }

    @Override
    public void doSupport(String url, HashMap<String, Object> params) {
        if (getModel() == null) {
            return;
        }
        // The model takes params before url here, the reverse of doLoadData. Support shows no
        // loading indicator, since onStart and onFinish are empty.
        getModel().doSupport(params, url, new DFCallBack<BaseResponse>() {
            @Override
            public void onStart(Request<BaseResponse, ? extends Request> request) {
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(baseResponse.getMessage());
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
            public void onSuccess(BaseResponse baseResponse) {
                if (getView() != null) {
                    // supportResult receives nothing from the response.
                    getView().supportResult();
                }
            }
        });
    }

    /**
     * isCollect is not put into the request; it is captured and echoed to collectResult so the
     * view knows which state it asked for.
     */
    @Override
    public void doCollect(String url, HashMap<String, Object> params, final boolean isCollect) {
        if (getModel() == null) {
            return;
        }
        getModel().doCollect(params, url, new DFCallBack<BaseResponse>() {
            @Override
            public void onStart(Request<BaseResponse, ? extends Request> request) {
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(baseResponse.getMessage());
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
            public void onSuccess(BaseResponse baseResponse) {
                if (getView() != null) {
                    getView().collectResult(isCollect);
                }
            }
        });
    }

    @Override
    public void doCountVideo(String url, HashMap<String, Object> params) {
        if (getModel() == null) {
            return;
        }
        // parseStatus accepts every status and no callback touches the view, so the outcome of the
        // count is never reported.
        getModel().doCountVideo(params, url, new DFCallBack<BaseResponse>() {
            @Override
            public void onStart(Request<BaseResponse, ? extends Request> request) {
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
            }
        });
    }

    @Override
    public void doRecommendCollect(String url, HashMap<String, Object> params, final boolean isCollect) {
        if (getModel() == null) {
            return;
        }
        // Sends through the same model method as doCollect, with the same failure handling; only
        // the success goes to recommendCollectResult instead of collectResult.
        getModel().doCollect(params, url, new DFCallBack<BaseResponse>() {
            @Override
            public void onStart(Request<BaseResponse, ? extends Request> request) {
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(baseResponse.getMessage());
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
            public void onSuccess(BaseResponse baseResponse) {
                if (getView() != null) {
                    getView().recommendCollectResult(isCollect);
                }
            }
        });
    }

    @Override
    public void getShopHbList(String url, HashMap<String, Object> params) {
        if (getModel() == null) {
            return;
        }
        // post is the model's general request method; this callback is typed for a list of
        // RedRackageBean items, and a status other than 1 is turned down without any message.
        getModel().post(params, url, new DFCallBack<List<ShopDetailRedPackageBean.RedRackageBean>>() {
            @Override
            public void onStart(Request<List<ShopDetailRedPackageBean.RedRackageBean>, ? extends Request> request) {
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

            }

            @Override
            public void onSuccess(List<ShopDetailRedPackageBean.RedRackageBean> list) {
                // A null list returns early so getShopHbListResult never receives null; an empty
                // list is still passed on.
                if (list == null) {
                    return;
                }
                if (getView() != null) {
                    getView().getShopHbListResult(list);
                }
            }
        });
    }

    @Override
    public void receiveShopHb(String url, HashMap<String, Object> params) {

        if (getModel() == null) {
            return;
        }
        getModel().post(params, url, new DFCallBack<BaseResponse>() {
            @Override
            public void onStart(Request<BaseResponse, ? extends Request> request) {
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Unlike the other calls, the result is delivered from parseStatus itself: status
                // 1 passes the server message to receiveShopHbResult, any other status passes it
                // to showLoadFailMsg, and onSuccess is left empty.
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().receiveShopHbResult(baseResponse.getMessage());
                    }
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(baseResponse.getMessage());
                    }
                }
                return false;
            }

            @Override
            public void onError(ErrorResponese responese) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {

            }
        });
    }
}
