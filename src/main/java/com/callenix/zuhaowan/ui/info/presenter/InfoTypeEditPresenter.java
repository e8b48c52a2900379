/*
 * Drives the info-type editor through InfoTypeEditModel: loadTypeData fetches the type list into
 * the view, and operationInfoType sends a change and reports back. Only the change request shows
 * and hides progress, through the callback's onStart and onFinish, and it decodes the reply as a
 * BaseResponse of Object because it reads only the status and message. In both requests status 1
 * means success, and any other status or a transport error becomes a failure message.
 */
package com.callenix.zuhaowan.ui.info.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.InfoTypeListBean;
import com.callenix.zuhaowan.ui.info.contract.InfoTypeEditContract;
import com.callenix.zuhaowan.ui.info.model.InfoTypeEditModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class InfoTypeEditPresenter extends BasePresenter<InfoTypeEditModel, InfoTypeEditContract.View> implements InfoTypeEditContract.Presenter {
    public InfoTypeEditPresenter(InfoTypeEditContract.View view) {
        super(view);
    }

    @Override
    public InfoTypeEditModel createModel() {
        return new InfoTypeEditModel();
    }

    @Override
    public void loadTypeData(String url, Map<String, Object> maps) {
        // With no model nothing is sent and no callback fires, so the view gets no answer.
        if (getModel() != null) {
            getModel().loadTypeData(url, maps, new MyDFCallBack<BaseResponse<InfoTypeListBean>>() {
                @Override
                public void onSuccess(BaseResponse<InfoTypeListBean> response) {
                    // Status 1 hands the decoded InfoTypeListBean to the view; any other status
                    // shows the server's message.
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().loadInfoTypeData(response.getData());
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

    @Override
    public void operationInfoType(String url, Map<String, Object> maps) {
        if (getModel() != null) {
            // The data is typed as Object because only the status and message of this reply are
            // read.
            getModel().operationInfoType(url, maps, new MyDFCallBack<BaseResponse<Object>>() {
                // Every response goes to onSuccess; the status is checked there
                @Override
                public boolean parseStatus(BaseResponse response) {
                    return true;
                }

                @Override
                public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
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
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(responese.toString());
                    }
                }

                @Override
                public void onSuccess(BaseResponse<Object> response) {
                    // Status 1 only tells the view the change went through, with no data passed;
                    // for example, status 0 shows the server's message instead.
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().operationInfoType();
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(response.getMessage());
                        }
                    }
                }
            });
        }
    }
}
