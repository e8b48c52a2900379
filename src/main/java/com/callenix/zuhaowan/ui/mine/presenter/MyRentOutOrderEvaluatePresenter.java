/*
 * Runs the single evaluation request for a rent-out order. It checks connectivity, then shows
 * progress and asks the model, with this object as listener. When offline it shows a network error
 * message without contacting the model. Each callback hides progress before passing the text
 * result or failure message to the view.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.ui.mine.model.MyRentOutOrderEvaluateModel;
import com.callenix.zuhaowan.ui.mine.view.MyRentOutOrderEvaluateView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.Map;

public class MyRentOutOrderEvaluatePresenter implements MyRentOutOrderEvaluatePresenterImpl, MyRentOutOrderEvaluateModel.OndoRequestListener {
    private MyRentOutOrderEvaluateView view;
    private MyRentOutOrderEvaluateModel model;

    public MyRentOutOrderEvaluatePresenter( MyRentOutOrderEvaluateView view) {
        this.view = view;
        model =new MyRentOutOrderEvaluateModel();
    }

    @Override
    public void doLoad(String url, Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            model.doLoad(url, params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    /**
     * The result string reaches the view as raw text; any parsing is up to the view.
     */
    @Override
    public void onLoadSuccess(String info) {
        view.hideProgress();
        view.doLoadData(info);
    }

    /**
     * The exception is ignored; the view receives only msg.
     */
    @Override
    public void onFailure(String msg, Exception e) {
        view.hideProgress();
        view.showLoadFailMsg(msg);
    }
}
