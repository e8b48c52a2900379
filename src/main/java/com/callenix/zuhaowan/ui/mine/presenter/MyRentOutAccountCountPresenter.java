/*
 * Requests rented-out account counts, which come back as a list of strings. The request is sent
 * only when a network is available, and the progress indicator is shown first. As the model's
 * listener, the presenter hides the indicator and then passes the list or the error message to the
 * view. Offline, the view only gets the error message.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.ui.mine.model.MyRentoutAccountCountModel;
import com.callenix.zuhaowan.ui.mine.view.MyRenoutAccountCountView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class MyRentOutAccountCountPresenter implements MyRentOutAccountCountPresenterImpl,MyRentoutAccountCountModel.OndoRequestListener {
    private MyRenoutAccountCountView view;
    private MyRentoutAccountCountModel model;

    public MyRentOutAccountCountPresenter(MyRenoutAccountCountView view){
        this.view = view;
        this.model = new MyRentoutAccountCountModel();
    }

    @Override
    public void doRentOutAccountCount(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doRentOutAccountCount(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    /**
     * Progress is hidden before the view gets the list, the reverse of the order in the list
     * presenters.
     */
    @Override
    public void onRentOutAccountCountSuccess(List<String> list) {
        view.hideProgress();
        view.doRenoutAccountCountResult(list);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        view.hideProgress();
        view.showLoadFailMsg(msg);
    }
}
