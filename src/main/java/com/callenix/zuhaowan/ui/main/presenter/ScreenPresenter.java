/*
 * Loads game zones and game servers for the screen view through ScreenModel and returns the
 * results to the view. Each request shows progress on start and hides it on finish, takes a
 * response status of 1 as success and passes its data list on, and reports any other status or a
 * transport error through showLoadFailMsg. Every view call is null-checked, so responses arriving
 * after the view is gone are dropped.
 */
package com.callenix.zuhaowan.ui.main.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.GameServerBean;
import com.callenix.zuhaowan.bean.GameZoneBean;
import com.callenix.zuhaowan.ui.main.contract.ScreenContract;
import com.callenix.zuhaowan.ui.main.model.ScreenModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class ScreenPresenter extends BasePresenter<ScreenModel, ScreenContract.View> implements ScreenContract.Presenter {

    public ScreenPresenter(ScreenContract.View view) {
        super(view);
    }

    @Override
    protected ScreenModel createModel() {
        return new ScreenModel();
    }

    @Override
    public void loadZoneGame(HashMap<String, Object> map, String url) {
        // With no model the request is skipped and the view gets no progress or error callback.
        if (getModel() != null) {
            getModel().loadZonegame(map, url, new MyDFCallBack<BaseResponse<List<GameZoneBean>>>() {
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
                public void onSuccess(BaseResponse< List<GameZoneBean>> rentListBeanBaseResponse) {


                    // Only status 1 counts as success; for any other status the server's message
                    // is shown and the data is ignored.
                    if (rentListBeanBaseResponse.getStatus() == 1) {
                        if (getView() != null) {
                            getView().loadZone(rentListBeanBaseResponse.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(rentListBeanBaseResponse.getMessage());
                        }
                    }

                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        // Transport errors show the error object's toString text rather than its
                        // message.
                        getView().showLoadFailMsg(error.toString());
                    }
                }

            });
        }
    }

    @Override
    public void loadServiceGame(HashMap<String, Object> map, String url) {
        if (getModel() != null) {
            // Same flow as loadZoneGame, but the data is typed as a list of GameServerBean and
            // handed to loadService.
            getModel().loadZonegame(map, url, new MyDFCallBack<BaseResponse<List<GameServerBean>>>() {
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
                public void onSuccess(BaseResponse<List<GameServerBean>> rentListBeanBaseResponse) {


                    if (rentListBeanBaseResponse.getStatus() == 1) {
                        if (getView() != null) {
                            getView().loadService(rentListBeanBaseResponse.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(rentListBeanBaseResponse.getMessage());
                        }
                    }

                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(error.toString());
                    }
                }

            });
        }
    }
}
