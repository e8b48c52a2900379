/*
 * Loads the game list. After a connectivity check, the parameter map goes to the model with this
 * presenter as listener. The resulting list or failure message is relayed to the view, and a fixed
 * message is shown when offline.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.ui.rent.model.RentModel;
import com.callenix.zuhaowan.ui.rent.view.RentView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class RentPressenter implements RentPresenterImpl,RentModel.OnLoadDataListener{
    private RentModel model;
    private RentView view;

    public RentPressenter(RentView view) {
        this.view = view;
        model = new RentModel();
    }

    @Override
    public void loadData(Map<String, String> map) {
        if (NetworkUtils.isNetworkAvailable(App._context)){
            model.loadData(map,this);
        }else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    /**
     * Success neither shows nor hides a progress indicator; it only passes the list on.
     */
    @Override
    public void onSuccess(List<GameBean> beanList) {
        view.loadData(beanList);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        // Failure hides progress and passes the message to the view.
        view.hideProgress();
        view.showLoadFailMsg(msg);

    }
}
