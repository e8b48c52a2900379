/*
 * Loads a finance-record list for its view, either as a refresh or as a further page. Both
 * requests require network availability and go to the same model method along with an int flag.
 * The model reports back through this object's listener methods. Success callbacks pass the list
 * to the view and hide the matching refresh or load-more indicator. Failure shows the message
 * text.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.FinanceBean;
import com.callenix.zuhaowan.ui.mine.model.FinanceListModel;
import com.callenix.zuhaowan.ui.mine.view.FinanceListView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class FinanceListPresenter implements FinanceListPresenterIml, FinanceListModel.OndoRequestListener {
    private FinanceListView view;
    private FinanceListModel model;

    public FinanceListPresenter(FinanceListView view) {
        this.view = view;
        this.model = new FinanceListModel();
    }

    @Override
    public void doRefreshFinanceList(String url, Map<String, String> map,int flag) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showRefreshProgress();
            // The flag is passed to the model as given; this class does not read it.
            model.doFinanceList(url, map,flag, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void doLoadMoreFinanceList(String url, Map<String, String> map,int flag) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            // Load-more shows no indicator before the request is sent.
            model.doFinanceList(url, map,flag, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void onRefreshFinanceListSuccess(List<FinanceBean> list) {
        view.doRefreshFinanceListResult(list);
        view.hideRefreshProgress();
    }

    @Override
    public void onLoadMoreFinanceListSuccess(List<FinanceBean> list) {
        view.doLoadMoreFinanceListResult(list);
        view.hideLoadMoreProgress();
    }

    @Override
    public void onFailure(String strMsg, Exception e) {
        view.showLoadFailMsg(strMsg);
        // On failure only hideProgress runs; the refresh and load-more indicators are not cleared
        // here.
        view.hideProgress();
    }
}
