package com.callenix.zuhaowan.ui.release.presenter;

import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.AddAccountBean;
import com.callenix.zuhaowan.bean.EditAccountBean;
import com.callenix.zuhaowan.bean.GameZoneBean;
import com.callenix.zuhaowan.ui.release.model.WriteMessageModel;
import com.callenix.zuhaowan.ui.release.view.WriteMessageView;
import com.callenix.zuhaowan.utils.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter of the older write step (ui.release.activity.EditWriteMessageActivity), in the style
 * of ReleasePressenter: string maps in, WriteMessageView callbacks out, the requests sent through
 * WriteMessageModel.
 */
public class WriteMessagePressenter implements WriteMessagePresenterImpl {

    private WriteMessageView view;
    private WriteMessageModel model;

    public WriteMessagePressenter(WriteMessageView view) {
        this.view = view;
        model = new WriteMessageModel();
    }

    /**
     * The add-account form data of a game (Api.POST_ADD_ACCOUNT).
     */
    @Override
    public void loadData(Map<String, String> params) {
        if (!online()) return;
        model.loadData(Api.POST_ADD_ACCOUNT, new HashMap<String, Object>(params), new Callback<AddAccountBean>() {
            @Override
            public void onSuccess(AddAccountBean data) {
                view.loadData(data);
            }
        });
    }

    @Override
    public void loadDataZone(Map<String, String> params) {
        if (!online()) return;
        model.loadDataZone(Api.GET_GAME_ZONE, new HashMap<String, Object>(params), new Callback<List<GameZoneBean>>() {
            @Override
            public void onSuccess(List<GameZoneBean> data) {
                view.loadGameZone(data);
            }
        });
    }

    @Override
    public void loadDataServer(Map<String, String> params) {
        if (!online()) return;
        model.loadDataServer(Api.GET_GAME_SERVER, new HashMap<String, Object>(params), new Callback<List<GameZoneBean>>() {
            @Override
            public void onSuccess(List<GameZoneBean> data) {
                view.loadGameServer(data);
            }
        });
    }

    /**
     * The listed account to edit (Api.POST_EDIT_ACCOUNT).
     */
    @Override
    public void loadEditData(Map<String, String> params) {
        if (!online()) return;
        model.loadEditData(Api.POST_EDIT_ACCOUNT, new HashMap<String, Object>(params), new Callback<EditAccountBean>() {
            @Override
            public void onSuccess(EditAccountBean data) {
                view.loadEditData(data);
            }
        });
    }

    private boolean online() {
        if (NetworkUtils.isNetworkAvailable(App._context)) {
            view.showProgress();
            return true;
        }
        view.showLoadFailMsg("网络连接异常");
        return false;
    }

    /**
     * Shared status check, error and progress handling of the requests above.
     */
    private abstract class Callback<E> extends MyDFCallBack<E> {
        @Override
        public boolean parseStatus(BaseResponse<E> response) {
            if (response.getStatus() != 1) {
                view.showLoadFailMsg(response.getMessage());
                return false;
            }
            return true;
        }

        @Override
        public void onError(ErrorResponese error) {
            view.showLoadFailMsg(error.getMessage());
        }

        @Override
        public void onFinish() {
            view.hideProgress();
        }
    }
}
