/*
 * Loads praise records through a PraiseModel and shows them on PraiseRecordContract.View. The two
 * paged methods share one model call, loadPraisedList, and a DFCallBack that accepts only status
 * 1. They differ only in calling showPraiseRecords or showMorePraiseRecords. loadPraiseRecords
 * sends a separate request through a MyDFCallBack and branches on the status itself. Every view
 * call checks getView() for null first.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.bean.PraisedBean;
import com.callenix.zuhaowan.ui.circle.contract.PraiseRecordContract;
import com.callenix.zuhaowan.ui.circle.model.PraiseModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

/**
 * Declares no fields; the view and model come from BasePresenter and are read back through
 * getView() and getModel().
 */
public class PraisePresenter extends BasePresenter implements PraiseRecordContract.Presenter {
    public PraisePresenter(PraiseRecordContract.View view) {
        super(view);
    }

    /**
     * Delegates to createPraiseModel, whose PraiseModel return type matches the cast each request
     * method applies to getModel().
     */
    @Override
    protected IBaseModel createModel() {
        return createPraiseModel();
    }

    protected PraiseModel createPraiseModel() {
        return new PraiseModel();
    }

    /**
     * Requests the praised list through loadPraisedList and shows a successful list with
     * showPraiseRecords. A status other than 1 goes to showToastMsg with the server message, and a
     * transport error goes to showToast with the error's toString() text.
     */
    @Override
    public void loadPraiseRecordsPage(String url, Map<String, Object> mapParam, int page) {
        ((PraiseModel) getModel()).loadPraisedList(url, mapParam, new DFCallBack<List<PraisedBean>>() {
            // Left empty, so no loading indicator is shown for this request, although onFinish
            // hides one.
            @Override
            public void onStart(Request request) {

            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Only status 1 passes. For example, status 2 shows response.getMessage() through
                // showToastMsg and returns false.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        ((PraiseRecordContract.View) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<PraisedBean> data) {
                handlePraised((List<PraisedBean>) data);
            }

            // Logs the whole list at error level before handing it to the view.
            public void handlePraised(List<PraisedBean> list) {
                Log.e("更新信息:", list.toString());
                if (getView() != null) {
                    ((PraiseRecordContract.View) getView()).showPraiseRecords(list);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((PraiseRecordContract.View) getView()).showToast(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((PraiseRecordContract.View) getView()).hideLoading();
                }
            }
        });
    }

    /**
     * Uses the same request and status rule as loadPraiseRecordsPage, but a successful list goes
     * to showMorePraiseRecords instead.
     */
    @Override
    public void loadMorePraiseRecords(String url, Map<String, Object> mapParam, int page) {
        ((PraiseModel) getModel()).loadPraisedList(url, mapParam, new DFCallBack<List<PraisedBean>>() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        ((PraiseRecordContract.View) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<PraisedBean> data) {
                handlePraised((List<PraisedBean>) data);
            }

            public void handlePraised(List<PraisedBean> list) {
                Log.e("更新信息:", list.toString());
                if (getView() != null) {
                    ((PraiseRecordContract.View) getView()).showMorePraiseRecords(list);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((PraiseRecordContract.View) getView()).showToast(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((PraiseRecordContract.View) getView()).hideLoading();
                }
            }
        });
    }

    /**
     * Sends sendPraiseRequest through a MyDFCallBack, which delivers the raw BaseResponse<String>,
     * so handleResponse makes the status decision.
     */
    @Override
    public void loadPraiseRecords(String url, Map<String, Object> mapParam) {
        ((PraiseModel) getModel()).sendPraiseRequest(url, mapParam, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                // super.onStart runs before the loading indicator is shown, keeping MyDFCallBack's
                // own start handling.
                super.onStart(request);
                if (getView() != null)
                    ((PraiseRecordContract.View) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null)
                    ((PraiseRecordContract.View) getView()).hideLoading();
            }

            // Status 1 passes the data string to showError; any other status sends the server
            // message to showToast. The paged methods use showToastMsg for rejected statuses
            // instead.
            public void handleResponse(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    if (getView() != null)
                        ((PraiseRecordContract.View) getView()).showError(response.getData());
                } else {
                    if (getView() != null)
                        ((PraiseRecordContract.View) getView()).showToast(response.getMessage());
                }
            }

            // Reports the error through its toString() text via showToast, the same route as the
            // paged methods.
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null)
                    ((PraiseRecordContract.View) getView()).showToast(responese.toString());
            }
        });
    }
}
