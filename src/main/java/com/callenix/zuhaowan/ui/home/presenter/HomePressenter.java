/*
 * Connects the home view to HomeModel. Each load method first checks network availability through
 * App._context. It then either forwards the request to the model with itself as listener, or shows
 * a fixed message on the view without calling the model. The model answers through the
 * OnLoadDataListener callbacks, and each success callback pushes its data into the matching view
 * method. Of the load methods, only the game load shows progress; the game callbacks and the
 * combined success callback hide it.
 */
package com.callenix.zuhaowan.ui.home.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.bean.HomeBean;
import com.callenix.zuhaowan.bean.IndexPicBean;
import com.callenix.zuhaowan.bean.MoveBean;
import com.callenix.zuhaowan.bean.NoticeBean;
import com.callenix.zuhaowan.ui.home.model.HomeModel;
import com.callenix.zuhaowan.ui.home.view.HomeView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.List;
import java.util.Map;

public class HomePressenter implements HomePresenterImpl, HomeModel.OnLoadDataListener {
    private HomeView view;
    private HomeModel model;
    /**
     * The presenter creates and keeps its own HomeModel; the view is stored as given and is used
     * by every load method and most callbacks.
     */
    public HomePressenter(HomeView view) {
        this.view = view;
        model = new HomeModel();
    }

    @Override
    public void loadAllData(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.loadAllData(params, this);
        } else {
            // Offline, the model is never called, so no callback follows this request.
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void loadNoticeData(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.loadNoticeData(params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void loadGameData(String bar_code, Map<String, String> parames) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.loadGameData(bar_code, parames, this);
            // Progress is shown only after the request is handed to the model; onGameSuccess and
            // onGameFailure both hide it.
            view.showProgress();
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void loadMoveData(String bar_code, Map<String, String> parames) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.loadMoveData(bar_code, parames, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void loadNewsData(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.loadNewsData(params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }

    @Override
    public void loadIndexPicData(Map<String, String> params) {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            model.loadIndexPicData(params, this);
        } else {
            view.showLoadFailMsg("网络连接异常");
        }
    }


    @Override
    public void onFailure(String msg, Exception e) {
    }

    @Override
    public void onAllSuccess(HomeBean bean) {
        // One combined result is split into four view sections, with the bean's video list going
        // to the view's loadMoveData, and progress is hidden only after all four are filled.
        view.loadIndexPicData(bean.getIndexPic());
        view.loadNoticeData(bean.getIndexNotice());
        view.loadGameData(bean.getHotGameList());
        view.loadMoveData(bean.getVideoList());
        view.hideProgress();
    }

    @Override
    public void onNoticeSuccess(List<NoticeBean> beans) {
        view.loadNoticeData(beans);
    }

    @Override
    public void onGameSuccess(List<GameBean> gameBeen) {
        view.loadGameData(gameBeen);
        view.hideProgress();
    }

    @Override
    public void onMoveSuccess(List<MoveBean> moveBeen) {
        view.loadMoveData(moveBeen);
    }

    @Override
    public void onNewsSuccess(String strNum) {
        // News success carries a single String rather than a list, and it is passed to the view
        // unchanged.
        view.loadNewsData(strNum);
    }

    @Override
    public void onPicSuccess(List<IndexPicBean> list) {
        view.loadIndexPicData(list);
    }

    @Override
    public void onGameFailure(String msg, Exception e) {
        // A game failure only ends the progress indicator; no message is shown and the game
        // section is left as it was.
        view.hideProgress();
    }

    @Override
    public void onPicFailure(String msg, Exception e) {

    }
}
