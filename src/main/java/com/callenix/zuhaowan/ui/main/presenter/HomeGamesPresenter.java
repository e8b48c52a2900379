/*
 * Fetches home-screen game lists through a RecommendHotModel and passes the results to the view.
 * Each public method hands a url and a parameter map to the model's loadData, together with an
 * anonymous callback. The callback treats status 1 as success and either delivers the data or
 * reports the server message. Each view call first checks getView for null, because a response can
 * arrive after the view has gone. doMayLike and doMayLikeMore share one private loader and differ
 * only in where rows and errors are sent.
 */
package com.callenix.zuhaowan.ui.main.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.bean.VideoZoneListBean;
import com.callenix.zuhaowan.ui.main.contract.HomeGamesContract;
import com.callenix.zuhaowan.ui.main.model.RecommendHotModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class HomeGamesPresenter extends BasePresenter<RecommendHotModel, HomeGamesContract.View> implements HomeGamesContract.Presenter {
    public HomeGamesPresenter(HomeGamesContract.View view) {
        super(view);
    }

    @Override
    public RecommendHotModel createModel() {
        return new RecommendHotModel();
    }

    @Override
    public void getData(String url, HashMap<String, Object> map) {
        // Status 1 sends the rows to getDataResult, and any other status sends the server message
        // to loadFail. The onStart, onFinish and onError overrides have empty bodies, so request
        // errors change nothing on the view.
        getModel().loadData(map, url, new MyDFCallBack<BaseResponse<List<RentListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<RentListBean>> listBaseResponse) {
                // The view may already be detached when the response arrives
                if (getView() == null)
                    return;
                if (listBaseResponse.getStatus() == 1) {
                    getView().getDataResult(listBaseResponse.getData());
                } else {
                    getView().loadFail(listBaseResponse.getMessage());
                }
            }

            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(ErrorResponese responese) {

            }
        });
    }

    @Override
    public void doLoadData(String urlPath, HashMap<String, Object> map) {
        // When no model is available, no request is made and the view hears nothing.
        if (getModel() == null) {
            return;
        }
        getModel().loadData(map, urlPath, new DFCallBack<BaseResponse<List<VideoZoneListBean>>>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onStart(Request request) {
                getView();
            }

            @Override
            public void onFinish() {
                getView();
            }

            @Override
            public void onError(ErrorResponese responese) {

            }

            @Override
            public void onSuccess(BaseResponse<List<VideoZoneListBean>> videoModelBaseResponse) {
                // A null response body is dropped before the view is touched.
                if (videoModelBaseResponse == null)
                    return;
                if (getView() == null)
                    return;
                getView().showLoadData(videoModelBaseResponse.getData());
            }
        });
    }

    /**
     * First page of the older HomeGamesFragment's rent list; the rows go to getMayLike.
     */
    public void doMayLike(String url, HashMap<String, Object> map) {
        loadMayLike(url, map, false);
    }

    /**
     * Next page of the same list; the rows go to getMayLikeMore, a failure to loadFail.
     */
    public void doMayLikeMore(String url, HashMap<String, Object> map) {
        loadMayLike(url, map, true);
    }

    /**
     * The more flag chooses the targets. On status 1, true sends the rows to getMayLikeMore and
     * false sends them to getMayLike. On any other status, loadFail gets the message whatever the
     * flag is.
     */
    private void loadMayLike(String url, HashMap<String, Object> map, final boolean more) {
        getModel().loadData(map, url, new MyDFCallBack<BaseResponse<List<RentListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<RentListBean>> response) {
                if (getView() == null)
                    return;
                if (response.getStatus() != 1) {
                    getView().loadFail(response.getMessage());
                } else if (more) {
                    getView().getMayLikeMore(response.getData());
                } else {
                    getView().getMayLike(response.getData());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() == null)
                    return;
                // A failed next page passes the error text to loadFail, while a failed first page
                // calls getMayLikeErr with no details.
                if (more) {
                    getView().loadFail(responese.toString());
                } else {
                    getView().getMayLikeErr();
                }
            }
        });
    }
}
