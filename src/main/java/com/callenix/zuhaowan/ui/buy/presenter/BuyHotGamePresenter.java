/*
 * Loads the hot-game list. loadHotGame asks BuyHotGameModel for the data at the given URL and
 * parameters and routes the callback's events to the view. The progress indicator is shown on
 * start and cleared with cacleProcess on finish, and errors go to loginFail. A status other than 1
 * becomes a toast, and a non-null list is handed to loadHotGameData.
 */
package com.callenix.zuhaowan.ui.buy.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.RentHotGameBean;
import com.callenix.zuhaowan.ui.buy.contract.BuyHotGameContract;
import com.callenix.zuhaowan.ui.buy.model.BuyHotGameModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class BuyHotGamePresenter extends BasePresenter<BuyHotGameModel, BuyHotGameContract.View> implements BuyHotGameContract.Presenter {

    public BuyHotGamePresenter(BuyHotGameContract.View view) {
        super(view);
    }

    @Override
    public BuyHotGameModel createModel() {
        return new BuyHotGameModel();
    }

    /**
     * 加载热门游戏
     */
    @Override
    public void loadHotGame(String url, HashMap<String, Object> param) {
        getModel().loadHotGame(url, param, new DFCallBack<List<RentHotGameBean>>() {
            @Override
            public void onStart(Request<List<RentHotGameBean>, ? extends Request> request) {
                if (getView() !=null){
                    getView().showProcess();
                }
            }

            /**
             * 此方法在请求失败后调用
             */
            @Override
            public void onError(ErrorResponese response) {
                if (getView() !=null){
                    getView().loginFail(response.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() !=null){
                    getView().cacleProcess();
                }
            }

            /**
             * 根据返回的状态码判断数据是否成功
             */
            @Override
            public boolean parseStatus(BaseResponse response) {
                // A null response returns true, so no toast appears for it. Status 1 returns true,
                // and anything else toasts the message and returns false.
                if (response == null) return true;
                if (response.getStatus() != 1) {
                    if (getView() !=null){
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<RentHotGameBean> rentHotGameBeans) {
                // A null list is ignored, but an empty list still reaches loadHotGameData, so the
                // view must cope with zero items.
                if (rentHotGameBeans == null)return;
                if (getView() !=null){
                    getView().loadHotGameData(rentHotGameBeans);
                }
            }
        });
    }
}
