/*
 * Fetches the list of info types through InfoTypeModel and passes the decoded list to the view.
 * The callback decodes a BaseResponse holding a List of InfoTypeBean; status 1 hands that list
 * over unchanged, any other status shows the server's message, and a transport error shows the
 * error's text. No progress is shown for this request.
 */
package com.callenix.zuhaowan.ui.info.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.InfoTypeBean;
import com.callenix.zuhaowan.ui.info.contract.InfoTypeContract;
import com.callenix.zuhaowan.ui.info.model.InfoTypeModel;

import java.util.List;
import java.util.Map;

public class InfoTypePresenter extends BasePresenter<InfoTypeModel, InfoTypeContract.View> implements InfoTypeContract.Presenter {

    public InfoTypePresenter(InfoTypeContract.View view) {
        super(view);
    }

    @Override
    public InfoTypeModel createModel() {
        return new InfoTypeModel();
    }

    @Override
    public void loadData(String url, Map<String, Object> maps) {
        // When getModel() returns null nothing is sent and the view gets no reply.
        if (getModel() != null) {
            getModel().loadData(url, maps, new MyDFCallBack<BaseResponse<List<InfoTypeBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<InfoTypeBean>> response) {
                    if (response.getStatus() == 1) {
                        // The view is checked again here because the reply may arrive after it has
                        // gone.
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
}
