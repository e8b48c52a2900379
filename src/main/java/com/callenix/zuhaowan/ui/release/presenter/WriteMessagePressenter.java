package com.callenix.zuhaowan.ui.release.presenter;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.bean.AddAccountBean;
import com.callenix.zuhaowan.bean.EditAccountBean;
import com.callenix.zuhaowan.bean.GameZoneBean;
import com.callenix.zuhaowan.ui.release.model.WriteMessageModel;
import com.callenix.zuhaowan.ui.release.view.WriteMessageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter of the older write step (ui.release.activity.EditWriteMessageActivity), in the style
 * of ReleasePressenter: string maps in, WriteMessageView callbacks out, the requests sent through
 * WriteMessageModel.
 */
public class WriteMessagePressenter extends ProgressPressenter implements WriteMessagePresenterImpl {

    private WriteMessageView view;
    private WriteMessageModel model;

    public WriteMessagePressenter(WriteMessageView view) {
        super(view::showProgress, view::hideProgress, view::showLoadFailMsg);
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
}
