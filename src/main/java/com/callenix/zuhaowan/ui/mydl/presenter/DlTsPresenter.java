/*
 * Submits a single request through DlTsModel and reports the result to the DlTsContract.View.
 * Progress is shown on start and hidden on finish. A status 1 reply yields a fixed success text,
 * and any other status or a network error is passed to showLoadFailMsg. Each step is skipped when
 * getView() returns null.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.mydl.contract.DlTsContract;
import com.callenix.zuhaowan.ui.mydl.model.DlTsModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;


public class DlTsPresenter extends BasePresenter<DlTsModel, DlTsContract.View>
    implements DlTsContract.Presenter
{

    public DlTsPresenter(DlTsContract.View view) {
        super(view);
    }

    @Override
    public DlTsModel createModel() {
        return new DlTsModel();
    }

    @Override
    public void loadTsData(HashMap<String, Object> para, String url) {
        // para and url go to the model unchanged; all handling of the reply happens in this
        // callback.
        getModel().loadTsData(para, url, new MyDFCallBack<BaseResponse<Object>>() {

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                if (getView() != null)
                {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                {
                    getView().hideProgress();

                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (getView() == null) {
                    return;
                }
                if (response.getStatus() == 1) {
                    // The response payload is ignored; the view receives only this fixed literal.
                    getView().loadTsSuccess("撤销申请提交成功");
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                    // Shows the ErrorResponese's toString text, since a failed transport has no
                    // server message to display.
                    if (getView() != null) {
                        getView().showLoadFailMsg(responese.toString());
                    }
            }
        });
    }
}
