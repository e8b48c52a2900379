/*
 * Drives the game comment screen. Each public method passes the caller's params and url to
 * GameCommentModel along with its own callback, and that callback turns request events into calls
 * on the view. All four requests follow one pattern: progress is shown in onStart and hidden in
 * onFinish, and errors reach loadFailMsg as the text of the error object. A status of 1 in the
 * response picks the matching success call on the view, while any other status sends the server
 * message to loadFailMsg. The first page and further pages of comments reach the view through
 * different methods.
 */
package com.callenix.zuhaowan.ui.newgame.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.NewGameCommentsBean;
import com.callenix.zuhaowan.ui.newgame.contract.GameCommentContract;
import com.callenix.zuhaowan.ui.newgame.model.GameCommentModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * 游戏评论列表
 */
public class GameCommentPresenter extends BasePresenter<GameCommentModel, GameCommentContract.View> implements GameCommentContract.Presenter {

    public GameCommentPresenter(GameCommentContract.View view) {
        super(view);
    }

    /**
     * 获取评论数据
     */
    @Override
    public void loadCommentData(HashMap<String, Object > params, String url) {
        // Loads the first page of comments. On status 1 the response data object goes to
        // view.loadCommentData, kept apart from the load-more path below.
        getModel().loadGameData(params, url, new MyDFCallBack<BaseResponse<NewGameCommentsBean>>() {
            @Override
            public void onStart(Request<BaseResponse<NewGameCommentsBean>, ? extends Request> request) {
                getView().showProgress();
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                // The error is passed as its toString() text, unlike the server message used when
                // the status is not 1.
                getView().loadFailMsg(errorResponese.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Accepts every response here, and the status is then tested in onSuccess.
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<NewGameCommentsBean> baseResponse) {
                if (baseResponse.getStatus() == 1) {
                    getView().loadCommentData(baseResponse.getData());
                } else {
                    getView().loadFailMsg(baseResponse.getMessage());
                }
            }
        });
    }

    /**
     * 获取评论数据 加载更多
     */
    @Override
    public void loadCommentDataMore(HashMap<String, Object > params, String url) {
        // Same request shape as loadCommentData, but it goes through the model's loadGameDataMore
        // and hands the data to view.loadCommentDataMore instead.
        getModel().loadGameDataMore(params, url, new MyDFCallBack<BaseResponse<NewGameCommentsBean>>() {
            @Override
            public void onStart(Request<BaseResponse<NewGameCommentsBean>, ? extends Request> request) {
                getView().showProgress();
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                getView().loadFailMsg(errorResponese.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<NewGameCommentsBean> baseResponse) {
                if (baseResponse.getStatus() == 1) {
                    getView().loadCommentDataMore(baseResponse.getData());
                } else {
                    getView().loadFailMsg(baseResponse.getMessage());
                }
            }
        });
    }

    /**
     * 点赞
     */
    @Override
    public void loadPraise(HashMap<String, Object > params, String url) {
        // Sends a like. On status 1 only the server message, not any data object, reaches
        // doPraiseSuccess.
        getModel().loadPraise(params, url, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                getView().showProgress();
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                getView().loadFailMsg(errorResponese.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                if (baseResponse.getStatus() == 1) {
                    getView().doPraiseSuccess(baseResponse.getMessage());
                } else {
                    getView().loadFailMsg(baseResponse.getMessage());
                }
            }
        });
    }

    @Override
    public void loadDel(HashMap<String, Object> params, String url) {
        // Deletion goes through the same model call that loadPraise uses, with the caller's params
        // and url. On status 1 the server message goes to doDelSuccess.
        getModel().loadPraise(params, url, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                // This callback checks getView() for null before the progress calls in onStart and
                // onFinish, so those calls are skipped when no view is returned.
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                getView().loadFailMsg(errorResponese.toString());
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                if (baseResponse.getStatus() == 1) {
                    // The result is told apart from a like only by which view method receives the
                    // message, since both requests use the same model call and response type.
                    getView().doDelSuccess(baseResponse.getMessage());
                } else {
                    getView().loadFailMsg(baseResponse.getMessage());
                }
            }
        });
    }

    @Override
    public GameCommentModel createModel() {
        return new GameCommentModel();
    }
}
