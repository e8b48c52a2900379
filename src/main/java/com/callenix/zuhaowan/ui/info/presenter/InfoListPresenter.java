/*
 * Drives the info list: each request goes through InfoListModel, and a typed callback routes the
 * reply to the view. loadData and loadDataMore send the same GET and decode the same BaseResponse
 * of InfoBean; they differ only in which view method receives the data, so the view can replace
 * the list or append to it. A status of 1 counts as success, while any other status, or a
 * transport error, becomes a failure message.
 */
package com.callenix.zuhaowan.ui.info.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.InfoBean;
import com.callenix.zuhaowan.ui.info.contract.InfoListContract;
import com.callenix.zuhaowan.ui.info.model.InfoListModel;

import java.util.Map;

public class InfoListPresenter extends BasePresenter<InfoListModel, InfoListContract.View> implements InfoListContract.Presenter {
    public InfoListPresenter(InfoListContract.View view) {
        super(view);
    }

    @Override
    public InfoListModel createModel() {
        return new InfoListModel();
    }

    @Override
    public void loadData(String url, Map<String, Object> maps) {
        // With no model the request is dropped silently and the view hears nothing.
        if (getModel() != null) {
            getModel().loadData(url, maps, new MyDFCallBack<BaseResponse<InfoBean>>() {
                @Override
                public void onSuccess(BaseResponse<InfoBean> response) {
                    // Status 1 passes getData() on unchanged; for example, a reply with status 0
                    // reaches showLoadFailMsg with the server's own message instead.
                    if (response.getStatus() == 1) {
                        // The view may be gone by the time the reply arrives, so every view call
                        // is guarded.
                        if (getView() != null) {
                            getView().loadInfoData(response.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        // The error object's toString() is the text the view is given to show.
                        getView().showLoadFailMsg(responese.toString());
                    }
                }
            });
        }
    }

    @Override
    public void loadDataMore(String url, Map<String, Object> maps) {
        if (getModel() != null) {
            getModel().loadData(url, maps, new MyDFCallBack<BaseResponse<InfoBean>>() {
                @Override
                public void onSuccess(BaseResponse<InfoBean> response) {
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            // Handing the page to loadInfoMore rather than loadInfoData is the
                            // only difference from loadData.
                            getView().loadInfoMore(response.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(responese.toString());
                    }
                }
            });
        }
    }
}
