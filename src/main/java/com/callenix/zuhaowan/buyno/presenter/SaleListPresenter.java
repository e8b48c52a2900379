/*
 * Fetches the sale list through BuyNoModel with parameters built by the caller and reports the
 * result to the view. A loading flag lets only one request run at a time; it is set before the
 * request and cleared in onFinish. On status 1, the response's is_outlet value chooses between
 * isofficalsell and noofficalsell before the base parseStatus runs. Other statuses and network
 * errors become a toast.
 */
package com.callenix.zuhaowan.buyno.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.buyno.bean.SaleBean;
import com.callenix.zuhaowan.buyno.contract.SaleListContract;
import com.callenix.zuhaowan.buyno.model.BuyNoModel;

import java.util.List;

public class SaleListPresenter extends BasePresenter<BuyNoModel, SaleListContract.V> implements SaleListContract.P {

    public SaleListPresenter(SaleListContract.V view) {
        super(view);
    }

    @Override
    public BuyNoModel createModel() {
        return new BuyNoModel();
    }

    /**
     * True from the start of a request until its onFinish; while it is set, further loadData calls
     * return at once without sending a request.
     */
    private boolean isLoding;

    @Override
    public void loadData(MapParams map) {
        if (isLoding){
            return;
        }else {
            isLoding=true;
        }
        if (getModel()!=null){
            getModel().saleList(map.build(), new MyDFCallBack<List<SaleBean>>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    isLoding=false;
                }

                @Override
                public boolean parseStatus(BaseResponse<List<SaleBean>> response) {
                    // Logs the whole response under the tag 直销 before any status check.
                    L.e("直销",response.toString());
                    if (response.getStatus() !=1){
                        if (getView()!=null){
                            getView().showToastMsg(response.getMessage());
                        }
                    }else {
                        //是否是官方直销1是0否
                        if (getView()!=null){
                            // Only 1 and 0 are mapped; any other is_outlet value calls neither
                            // view method, and the base parseStatus still runs.
                            if (response.getIs_outlet()==1){
                                getView().isofficalsell();
                            }else if (response.getIs_outlet()==0){
                                getView().noofficalsell();
                            }
                        }
                        return super.parseStatus(response);
                    }
                    // Reached only for a status other than 1, after the toast.
                    return false;
                }

                @Override
                public void onSuccess(List<SaleBean> saleBeans) {
                    if (getView()!=null){
                        getView().successList(saleBeans);
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView()!=null){
                        getView().showToastMsg(responese.getMessage());
                    }
                }
            });
        }
    }
}
