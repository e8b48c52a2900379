/*
 * Loads collection data into a CollectInfoContract view through CollectModel, with separate calls
 * for the first load, loading more and refreshing. Each call gives the model a MyDFCallBack. Its
 * onSuccess receives the whole BaseResponse and forwards the data only when the status equals 1;
 * otherwise it passes the server message to showLoadFailMsg. Only the first load drives the
 * progress indicator, through onStart and onFinish. Network errors in each of the three load calls
 * reach the view as the text of ErrorResponese.toString().
 */
package com.callenix.zuhaowan.ui.tenantmine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.CollectInfoBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.CollectInfoContract;
import com.callenix.zuhaowan.ui.tenantmine.model.CollectModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class CollectInfoPresenter extends BasePresenter<CollectModel, CollectInfoContract.View> implements CollectInfoContract.Presenter {
    public CollectInfoPresenter(CollectInfoContract.View view) {
        super(view);
    }

    /**
     * The first load passes map and type to the model unchanged and maps the outcome onto
     * loadCollectData or showLoadFailMsg.
     */
    @Override
    public void loadCollectData(HashMap<String, Object> map, String type) {
        CollectModel model = getModel();
        model.loadCollectData(map, type, new MyDFCallBack<BaseResponse<CollectInfoBean>>() {
            @Override
            public void onStart(Request<BaseResponse<CollectInfoBean>, ? extends Request> request) {
                // The view may be detached by the time the request starts or finishes, so the
                // progress calls are guarded by a null check.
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
            public void onSuccess(BaseResponse<CollectInfoBean> response) {
                // Status 1 is the only success value. For example, a response with status 0 sends
                // its message to showLoadFailMsg instead of calling loadCollectData.
                if (response.getStatus() == 1) {
                    getView().loadCollectData(response.getData());
                } else {

                    getView().showLoadFailMsg(response.getMessage());


                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                getView().showLoadFailMsg(errorResponese.toString());
            }

            // Status is checked in onSuccess instead
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }

    @Override
    public void loadDelCollect(HashMap<String, Object> map, String type) {

    }

    @Override
    public CollectModel createModel() {
        return new CollectModel();
    }

    /**
     * Loading more shows no progress and hands status-1 data to loadCollectMore rather than
     * loadCollectData, so the view can tell the two results apart.
     */
    @Override
    public void loadCollectDataMore(HashMap<String, Object> map, String type) {
        CollectModel model = getModel();
        model.loadCollectDataMore(map, type, new MyDFCallBack<BaseResponse<CollectInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<CollectInfoBean> response) {

                // The same status rule as the first load applies: 1 delivers the data, and any
                // other value delivers the server message as a failure.
                if (response.getStatus() == 1) {
                    getView().loadCollectMore(response.getData());
                } else {

                    getView().showLoadFailMsg(response.getMessage());


                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                getView().showLoadFailMsg(errorResponese.toString());
            }
        });
    }

    /**
     * Refreshing follows the same status rule without progress calls and delivers its data through
     * loadCollectRefresh.
     */
    @Override
    public void loadCollectDataRefresh(HashMap<String, Object> map, String type) {

        CollectModel model = getModel();
        model.loadCollectDataRefresh(map, type, new MyDFCallBack<BaseResponse<CollectInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<CollectInfoBean> response) {

                if (response.getStatus() == 1) {
                    getView().loadCollectRefresh(response.getData());
                } else {

                    getView().showLoadFailMsg(response.getMessage());


                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                getView().showLoadFailMsg(errorResponese.toString());
            }
        });
    }
}
