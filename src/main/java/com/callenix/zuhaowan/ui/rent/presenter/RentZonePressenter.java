/*
 * Loads game zones and servers for a selection screen through one model. It implements a separate
 * listener for each lookup. Each request checks connectivity, passes itself to the model as
 * listener and shows progress. Each success delivers its list to the matching view method and then
 * hides progress.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.GameZoneBean;
import com.callenix.zuhaowan.ui.rent.model.RentZoneModel;
import com.callenix.zuhaowan.ui.rent.view.RentZoneView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class RentZonePressenter implements RentZonePresenterImpl,RentZoneModel.OnLoadZoneListener,RentZoneModel.OnLoadServerListener{
    private RentZoneModel model;
    private RentZoneView view;

    public RentZonePressenter(RentZoneView view) {
        this.view = view;
        model = new RentZoneModel();
    }


    @Override
    public void onZoneSuccess(List<GameZoneBean> beanList) {
        view.loadGameZone(beanList);
        view.hideProgress();
    }

    /**
     * A zone failure only hides the progress indicator and shows no message, unlike the server
     * failure path below.
     */
    @Override
    public void onZoneFailure(String msg, Exception e) {
        view.hideProgress();
    }

    @Override
    public void loadDataZone(Map<String, String> map) {
        if (NetworkUtils.isNetworkAvailable(App._context)){
            model.loadDataZone(map, this);
            view.showProgress();
        }else {
            view.showLoadFailMsg("网络连接异常");
        }

    }

    @Override
    public void loadDataServer(Map<String, String> map) {
        if (NetworkUtils.isNetworkAvailable(App._context)){
            model.loadDataServer(map, this);
            view.showProgress();
        }else {
            view.showLoadFailMsg("网络连接异常");
        }
    }


    @Override
    public void onServerSuccess(List<GameZoneBean> serverList) {
        view.loadGameServer(serverList);
        view.hideProgress();
    }

    @Override
    public void onServerFailure(String msg, Exception e) {
        view.hideProgress();
        view.showLoadFailMsg(msg);
    }
}
