package com.callenix.zuhaowan.ui.circle.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;
import com.callenix.zuhaowan.ui.circle.contract.UserCircleContract;
import com.callenix.zuhaowan.ui.circle.model.UserCircleModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

/**
 * 用户的游戏圈主页：帖子列表（刷新/加载更多）、点赞、关注、删除、未读消息和是否已关注该用户。
 * 列表请求只有 status 1 才交给 view，其他 status 以 toast 显示服务器消息；单次操作在 status 1 时把
 * 服务器消息交给对应的成功回调，否则交给 showLoadFailMsg。
 */
public class UserCirclePresenter extends BasePresenter<UserCircleModel, UserCircleContract.View> implements UserCircleContract.Presenter {

    public UserCirclePresenter(UserCircleContract.View view) {
        super(view);
    }

    @Override
    protected UserCircleModel createModel() {
        return new UserCircleModel();
    }

    @Override
    public void doRefreshCircleGameList(String url, Map<String, Object> params) {
        getModel().loadCircleListData(url, params, new ListCallBack(true));
    }

    @Override
    public void doLoadMoreCircleGameList(String url, Map<String, Object> params) {
        getModel().loadCircleListData(url, params, new ListCallBack(false));
    }

    @Override
    public void onLick(String url, Map<String, Object> params) {
        getModel().onLick(url, params, new ActionCallBack(response -> getView().onLickSuccess(response.getMessage())));
    }

    @Override
    public void onAttention(String url, Map<String, Object> params) {
        getModel().onAttention(url, params, new ActionCallBack(response -> getView().onAttentionSuccess(response.getMessage())));
    }

    @Override
    public void onDelete(String url, Map<String, Object> params) {
        getModel().onDelete(url, params, new ActionCallBack(response -> getView().onDeleteSuccess(response.getMessage())));
    }

    @Override
    public void showUnReadMessage(String url, Map<String, Object> params) {
        getModel().loadUnReadMessage(url, params, new ActionCallBack(response -> getView().showUnReadMessage(response.getData())));
    }

    /**
     * data "1" means the current user follows the viewed user.
     */
    @Override
    public void loadIsFollowData(String url, Map<String, Object> params) {
        getModel().loadIsFollow(url, params, new ActionCallBack(response -> getView().loadIsFollowData("1".equals(response.getData()))));
    }

    /**
     * One page of posts; refresh replaces the list, otherwise the page is appended.
     */
    private class ListCallBack implements DFCallBack<List<GameCircleBean>> {
        private final boolean refresh;

        ListCallBack(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onStart(Request<List<GameCircleBean>, ? extends Request> request) {
            if (getView() != null && refresh) {
                getView().showProgress();
            }
        }

        @Override
        public void onFinish() {
            if (getView() != null) {
                getView().hideProgress();
            }
        }

        @Override
        public boolean parseStatus(BaseResponse<List<GameCircleBean>> response) {
            if (response.getStatus() != 1) {
                if (getView() != null) {
                    getView().showToastMsg(response.getMessage());
                }
                return false;
            }
            return true;
        }

        @Override
        public void onSuccess(List<GameCircleBean> list) {
            if (getView() == null || list == null) {
                return;
            }
            if (refresh) {
                getView().doRefreshGameCircleResult(list);
            } else {
                getView().doLoadMoreGameCircleResult(list);
            }
        }

        @Override
        public void onError(ErrorResponese error) {
            if (getView() != null) {
                getView().showLoadFailMsg(error.getMessage());
            }
        }
    }

    private interface OnDone {
        void onDone(BaseResponse<String> response);
    }

    /**
     * A single request whose whole envelope is handed over: status 1 goes to onDone, any other
     * status shows the server message. It extends MyDFCallBack with its type argument directly,
     * because OkGoHttp reads the result type from the callback's direct superclass.
     */
    private class ActionCallBack extends MyDFCallBack<BaseResponse<String>> {
        private final OnDone onDone;

        ActionCallBack(OnDone onDone) {
            this.onDone = onDone;
        }

        @Override
        public void onSuccess(BaseResponse<String> response) {
            if (getView() == null) {
                return;
            }
            if (response.getStatus() == 1) {
                onDone.onDone(response);
            } else {
                getView().showLoadFailMsg(response.getMessage());
            }
        }

        @Override
        public void onError(ErrorResponese error) {
            if (getView() != null) {
                getView().showLoadFailMsg(error.getMessage());
            }
        }
    }
}
