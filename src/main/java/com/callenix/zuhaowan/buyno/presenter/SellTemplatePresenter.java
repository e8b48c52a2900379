/*
 * Posts caller-supplied parameters to a caller-supplied url through an UrlPostModel and hands the
 * parsed reply to an OfficalSellView. loadOutlets uses postUrl and expects a list of
 * OfficalSellBean, which goes to showOfficalSells. loadOfficalSells uses postUrlAlt and expects
 * one OutletBean, which goes to showOutlet. Both callbacks accept every status in parseStatus and
 * branch on the status only when the response reaches their own helper: 1 shows the data, anything
 * else shows the server message. Each callback calls hideRefresh at start and showEmpty at finish,
 * whatever the outcome.
 */
package com.callenix.zuhaowan.buyno.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.buyno.bean.OfficalSellBean;
import com.callenix.zuhaowan.buyno.bean.OutletBean;
import com.callenix.zuhaowan.buyno.contract.OfficalSellContract;
import com.callenix.zuhaowan.buyno.model.UrlPostModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class SellTemplatePresenter extends BasePresenter implements OfficalSellContract.OfficalSellPresenter {

    public SellTemplatePresenter(OfficalSellContract.OfficalSellView view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    /**
     * Kept apart from createModel so a subclass can supply another UrlPostModel. Both load methods
     * cast getModel() to this type.
     */
    protected UrlPostModel newModel() {
        return new UrlPostModel();
    }

    @Override
    public void loadOutlets(HashMap<String, Object> params, String url) {
        ((UrlPostModel) getModel()).postUrl(params, url, new MyDFCallBack<BaseResponse<List<OfficalSellBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<OfficalSellBean>> data) {
                // The cast repeats the parameter's own type and changes nothing at run time.
                showSellTemplates(((BaseResponse<List<OfficalSellBean>>) data));
            }

            @Override
            public boolean parseStatus(BaseResponse result) {
                // Accepts every status, so the success/failure decision is made in
                // showSellTemplates. There a non-1 status shows the server message instead of the
                // list.
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (SellTemplatePresenter.this.getView() != null) {
                    ((OfficalSellContract.OfficalSellView) SellTemplatePresenter.this.getView()).hideRefresh();
                }
            }

            @Override
            public void onFinish() {
                // Runs at the end of every request from this presenter, so the view receives
                // showEmpty even after a list has been shown.
                if (SellTemplatePresenter.this.getView() != null) {
                    ((OfficalSellContract.OfficalSellView) SellTemplatePresenter.this.getView()).showEmpty();
                }
            }

            public void showSellTemplates(final BaseResponse<List<OfficalSellBean>> result) {
                // Logs the whole response at error level under a fixed tag, even when the call
                // succeeds.
                Log.e("直销模板", result.toString());
                if (SellTemplatePresenter.this.getView() == null) {
                    return;
                }
                // A status of 1 passes the list to the view, and any other status shows the server
                // message. The list is not checked for null or emptiness here.
                if (result.getStatus() == 1) {
                    ((OfficalSellContract.OfficalSellView) SellTemplatePresenter.this.getView()).showOfficalSells(result.getData());
                } else {
                    ((OfficalSellContract.OfficalSellView) SellTemplatePresenter.this.getView()).showMessage(result.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese result) {
                if (SellTemplatePresenter.this.getView() == null) {
                    return;
                }
                ((OfficalSellContract.OfficalSellView) SellTemplatePresenter.this.getView()).showMessage(result.toString());
            }
        });
    }

    @Override
    public void loadOfficalSells(HashMap<String, Object> params, String url) {
        ((UrlPostModel) getModel()).postUrlAlt(params, url, new MyDFCallBack<BaseResponse<OutletBean>>() {
            @Override
            public void onSuccess(BaseResponse<OutletBean> data) {
                showOutlet(data);
            }

            @Override
            public boolean parseStatus(BaseResponse result) {
                // Accepts every status for the same reason as in loadOutlets; showOutlet performs
                // the real check.
                return true;
            }

            @Override
            public void onStart(Request request) {
                // Stops the refresh indicator as the request starts, not when it ends.
                if (SellTemplatePresenter.this.getView() != null) {
                    ((OfficalSellContract.OfficalSellView) SellTemplatePresenter.this.getView()).hideRefresh();
                }
            }

            @Override
            public void onFinish() {
                if (SellTemplatePresenter.this.getView() != null) {
                    ((OfficalSellContract.OfficalSellView) SellTemplatePresenter.this.getView()).showEmpty();
                }
            }

            public void showOutlet(final BaseResponse<OutletBean> result) {
                Log.e("直销", result.toString());
                if (SellTemplatePresenter.this.getView() == null) {
                    return;
                }
                // Status 1 sends the single OutletBean to the view. Any other status shows the
                // server message instead.
                if (result.getStatus() == 1) {
                    //成功
                    Log.e("是否成功", "成功");
                    ((OfficalSellContract.OfficalSellView) SellTemplatePresenter.this.getView()).showOutlet(result.getData());
                } else {
                    ((OfficalSellContract.OfficalSellView) SellTemplatePresenter.this.getView()).showMessage(result.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese result) {
                if (SellTemplatePresenter.this.getView() == null) {
                    return;
                }
                ((OfficalSellContract.OfficalSellView) SellTemplatePresenter.this.getView()).showMessage(result.toString());
            }
        });

    }
}
