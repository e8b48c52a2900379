/*
 * Drives a fans list view by loading pages of FansBean and sending a Gz request through
 * CirFansModel, turning each outcome into a view call. All three request methods share one
 * callback shape. Progress is shown on start and hidden on finish, and status 1 counts as success.
 * Any other status shows the server message, and network errors show the error's toString. Refresh
 * and load-more differ only in the model method used and the flag passed to setListData: true for
 * refresh, false for more. This lets the view tell the two results apart.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.FansBean;
import com.callenix.zuhaowan.ui.circle.contract.CirFansContract;
import com.callenix.zuhaowan.ui.circle.model.CirFansModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class CirFansPresenter extends BasePresenter<CirFansModel, CirFansContract.View> implements CirFansContract.Presenter {

    public CirFansPresenter(CirFansContract.View view) {
        super(view);
    }

    @Override
    public CirFansModel createModel() {
        return new CirFansModel();
    }

    @Override
    public void doDataRefresh(String url, HashMap<String, Object> params) {
        getModel().loadDataRefresh(url, params, new MyDFCallBack<BaseResponse<FansBean>>() {


            @Override
            public void onStart(Request request) {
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
            public void onSuccess(BaseResponse<FansBean> response) {
                // Each callback bails out when getView() is null, so a result that arrives with no
                // view is dropped rather than calling into null.
                if (getView() == null) {
                    return;
                }
                if (response.getStatus() == 1) {
                    // true marks a refresh result; doDataMore passes false for the same data type.
                    getView().setListData(true, response.getData());
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }

            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {

                // Accepts every response, leaving the check in onSuccess as the only test of
                // status 1.
                return true;
            }
        });
    }

    @Override
    public void doDataMore(String url, HashMap<String, Object> params) {
        // Same flow as doDataRefresh except for loadDataMore and the false flag given to
        // setListData.
        getModel().loadDataMore(url, params, new MyDFCallBack<BaseResponse<FansBean>>() {


            @Override
            public void onStart(Request request) {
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
            public void onSuccess(BaseResponse<FansBean> response) {
                if (getView() == null) {
                    return;
                }
                if (response.getStatus() == 1) {
                    getView().setListData(false, response.getData());
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }

            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {

                return true;
            }
        });
    }

    @Override
    public void doGz(String url, HashMap<String, Object> params) {
        // The data type is Object because only its string form is used on success.
        getModel().loadGz(url, params, new MyDFCallBack<BaseResponse<Object>>() {


            @Override
            public void onStart(Request request) {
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
            public void onSuccess(BaseResponse<Object> response) {
                if (getView() == null) {
                    return;
                }
                if (response.getStatus() == 1) {
                    // String.valueOf turns null data into the text "null" rather than throwing,
                    // and any other value into its toString, e.g. a String "yes" arrives
                    // unchanged.
                    getView().loadgz(String.valueOf(response.getData()));
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }

            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    // Shows whatever text the ErrorResponese's toString yields, not a server
                    // message.
                    getView().showLoadFailMsg(responese.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }
}
