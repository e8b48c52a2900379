/*
 * Presenter for the user's own free records, which posts parameter maps through PostPairModel and
 * passes the outcome to MineFreeContract.MineFreeView. loadMine decodes a MineFreeBean and shows
 * it with showMine. loadMineOrders decodes a String, shows the server message as a toast for every
 * status, and on success only switches the view to its empty state. Both callbacks override
 * parseStatus so that it returns false for any status other than 1. Progress is shown in onStart
 * and hidden in onFinish.
 */
package com.callenix.zuhaowan.ui.free.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.MineFreeBean;
import com.callenix.zuhaowan.ui.free.contract.MineFreeContract;
import com.callenix.zuhaowan.ui.free.model.PostPairModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class MineFreePresenter extends BasePresenter implements MineFreeContract.MineFreePresenter {
    public MineFreePresenter(MineFreeContract.MineFreeView view) {
        super(view);
    }

    /**
     * Returns a new PostPairModel. The load methods cast getModel() to this type, so createModel
     * must keep returning it.
     */
    protected PostPairModel newModel() {
        return new PostPairModel();
    }

    /**
     * Posts the map and expects the response data to decode into a MineFreeBean.
     */
    @Override
    public void loadMine(HashMap<String, Object> params, String url) {
        ((PostPairModel) getModel()).postMap(params, url, new DFCallBack<MineFreeBean>() {
            @Override
            public void onSuccess(MineFreeBean data) {
                handleMineFree(data);
            }

            @Override
            public void onStart(Request request) {
                if(getView()!=null){
                    ((MineFreeContract.MineFreeView) getView()).showProgress();
                }
            }

            // Status 1 returns true with no toast. Any other status, for example 0, shows the
            // server message as a toast and returns false.
            @Override
            public boolean parseStatus(BaseResponse response) {
                boolean success = true;
                if (response.getStatus() != 1) {
                    success = false;
                    if (getView() != null) {
                        ((MineFreeContract.MineFreeView) getView()).showToastMsg(response.getMessage());
                    }
                }
                return success;
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Transport errors reach the view as the error object's toString() text.
                if(getView()!=null){
                    ((MineFreeContract.MineFreeView) getView()).showError(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                if(getView()!=null){
                    ((MineFreeContract.MineFreeView) getView()).hideProgress();
                }
            }
        });
    }

    /**
     * Passes the decoded bean straight to showMine when a view is attached.
     */
    private void handleMineFree(MineFreeBean mineFreeBean) {
        if(getView()!=null){
            ((MineFreeContract.MineFreeView) getView()).showMine(mineFreeBean);
        }
    }

    /**
     * Posts the map and decodes the response data as a String. Only the fact of success is used
     * afterwards.
     */
    @Override
    public void loadMineOrders(HashMap<String, Object> params, String url) {
        ((PostPairModel) getModel()).postMap(params, url, new DFCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                handleMineOrders(data);
            }

            // Shows progress as the request starts. onFinish hides it again.
            @Override
            public void onStart(Request request) {
                ((MineFreeContract.MineFreeView) getView()).showProgress();
            }

            // The server message is shown on success as well as on failure
            @Override
            public boolean parseStatus(BaseResponse response) {
                boolean success = true;
                if (response.getStatus() != 1) {
                    success = false;
                    if (getView() != null) {
                        ((MineFreeContract.MineFreeView) getView()).showToastMsg(response.getMessage());
                    }
                }else if(response.getStatus()==1){
                    success = true;
                    if (getView() != null) {
                        ((MineFreeContract.MineFreeView) getView()).showToastMsg(response.getMessage());
                    }
                }
                return success;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if(getView()!=null){
                    ((MineFreeContract.MineFreeView) getView()).showError(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                if(getView()!=null){
                    ((MineFreeContract.MineFreeView) getView()).hideProgress();
                }
            }
        });
    }

    /**
     * The result string is not read. A successful response simply makes the view show its empty
     * state.
     */
    private void handleMineOrders(String result) {
        if(getView()!=null){
            ((MineFreeContract.MineFreeView) getView()).showEmpty();
        }
    }

    /**
     * Returns newModel(), so the model behind getModel() is a PostPairModel.
     */
    @Override
    protected IBaseModel createModel() {
        return newModel();
    }
}
