/*
 * Loads sale listings. loadSaleData passes its parameter map and URL, in that order, to
 * BuySaleModel.loadRefreshData, with a MyDFCallBack that checks the status and the outlet flag
 * before the list reaches the view. No progress indicator is shown for this request, and errors
 * appear as toasts rather than through loginFail.
 */
package com.callenix.zuhaowan.ui.buy.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.buyno.bean.SaleBean;
import com.callenix.zuhaowan.ui.buy.contract.BuySaleContract;
import com.callenix.zuhaowan.ui.buy.model.BuySaleModel;

import java.util.HashMap;
import java.util.List;

public class BuySalePresenter extends BasePresenter<BuySaleModel, BuySaleContract.View> implements BuySaleContract.Presenter {

    public BuySalePresenter(BuySaleContract.View view) {
        super(view);
    }

    @Override
    public BuySaleModel createModel() {
        return new BuySaleModel();
    }

    @Override
    public void loadSaleData(HashMap<String, Object> param, String url) {
        getModel().loadRefreshData(param, url, new MyDFCallBack<List<SaleBean>>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                // Logs the whole response first. A status other than 1 then toasts the message and
                // returns false before the outlet flag is read.
                Log.e("直销", response.toString());
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }

                // is_outlet 1 calls isofficalsell and 0 calls noofficalsell; any other value calls
                // neither. Whenever the status is 1, the return value comes from MyDFCallBack's
                // own parseStatus.
                if(response.getIs_outlet() == 1) {
                    if (getView() != null) {
                        getView().isofficalsell();
                    }
                }else if(response.getIs_outlet() == 0){
                    if (getView() != null) {
                        getView().noofficalsell();//代售
                    }
                }
                return super.parseStatus(response);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showToastMsg(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(List<SaleBean> saleBean) {
                // The list is forwarded as received, even if null or empty, so loadSaleDataResult
                // must handle both cases.
                if (getView() != null) {
                    getView().loadSaleDataResult(saleBean);
                }
            }
        });
    }
}
