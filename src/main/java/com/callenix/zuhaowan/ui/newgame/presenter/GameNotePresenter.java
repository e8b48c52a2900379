/*
 * Runs the game-note screen's network requests through a GameCommentModel and turns each reply
 * into calls on the GameNoteContract view. Every method passes its map and id to one model request
 * with an anonymous MyDFCallBack. Its onStart shows the progress indicator and its onFinish hides
 * it. Its onSuccess treats status 1 as success and sends any other status's server message to
 * loadFailMsg, as onError does with the error's text. loadPraise splits off a second status of its
 * own, and onAttention derives a state string from the returned data before telling the view.
 */
package com.callenix.zuhaowan.ui.newgame.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.NewGameNoteBean;
import com.callenix.zuhaowan.ui.newgame.contract.GameNoteContract;
import com.callenix.zuhaowan.ui.newgame.model.GameCommentModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class GameNotePresenter extends BasePresenter<GameCommentModel, GameNoteContract.View> implements GameNoteContract.Presenter {

    /**
     * Hands the view to BasePresenter; the callbacks below reach it again through getView().
     */
    public GameNotePresenter(GameNoteContract.View rootView) {
        super(rootView);
    }

    @Override
    public void loadNoteData(HashMap<String, Object> map, String gameid) {
        // Requests note data for gameid with the given query map; on status 1 the NewGameNoteBean
        // goes to view.loadNoteData.
        getModel().loadGameData(map, gameid, new MyDFCallBack<BaseResponse<NewGameNoteBean>>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request<BaseResponse<NewGameNoteBean>, ? extends Request> request) {
                // Shown before the request starts; onFinish hides it again, so the two calls must
                // stay paired.
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<NewGameNoteBean> gameBeanBaseResponse) {
                // Only status 1 counts as success; status 0, for example, sends the server's
                // message to loadFailMsg and the view gets no data.
                if (gameBeanBaseResponse.getStatus() == 1) {
                    getView().loadNoteData(gameBeanBaseResponse.getData());
                } else {
                    getView().loadFailMsg(gameBeanBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                // Request failures reach the view as the ErrorResponese's toString text, through
                // the same loadFailMsg used for a bad status.
                getView().loadFailMsg(errorResponese.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }
        });
    }

    @Override
    public void loadNoteDataMore(HashMap<String, Object> map, String gameid) {
        // Same flow as loadNoteData, but through the model's loadGameDataMore, and successful data
        // goes to the view's loadNoteDataMore instead.
        getModel().loadGameDataMore(map, gameid, new MyDFCallBack<BaseResponse<NewGameNoteBean>>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request<BaseResponse<NewGameNoteBean>, ? extends Request> request) {
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<NewGameNoteBean> gameBeanBaseResponse) {
                if (gameBeanBaseResponse.getStatus() == 1) {
                    getView().loadNoteDataMore(gameBeanBaseResponse.getData());
                } else {
                    getView().loadFailMsg(gameBeanBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                getView().loadFailMsg(errorResponese.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }
        });
    }

    @Override
    public void loadPraise(HashMap<String, Object> map, String gameid) {
        // Sends a praise for gameid; the reply carries a string, and only its message, not its
        // data, is passed on.
        getModel().loadPraise(map, gameid, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                // Three outcomes: status 1 calls doPraiseSuccess, status 2 calls doPraiseFail, and
                // any other value, e.g. 0, falls through to loadFailMsg.
                if (stringBaseResponse.getStatus() == 1) {
                    getView().doPraiseSuccess(stringBaseResponse.getMessage());
                } else if (stringBaseResponse.getStatus() == 2) {
                    getView().doPraiseFail(stringBaseResponse.getMessage());
                } else {
                    getView().loadFailMsg(stringBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                getView().loadFailMsg(errorResponese.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }
        });
    }

    @Override
    public GameCommentModel createModel() {
        // Builds the GameCommentModel used by the requests in this class.
        return new GameCommentModel();
    }

    @Override
    public void onReport(String id, final Map<String, Object> map) {

        // Unlike the loaders above, these callbacks keep MyDFCallBack's own onStart and onFinish
        // behaviour by calling super first, and they do not override parseStatus.
        getModel().onReport(id, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<String> request) {
                // Logs the whole response at error level under a fixed tag before branching on its
                // status.
                Log.e("更新信息:", request.toString());
                if (request.getStatus() == 1) {
                    getView().onReportSuccess(request.getMessage());
                } else {
                    getView().loadFailMsg(request.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                getView().loadFailMsg(errorResponese.toString());
            }
        });
    }

    @Override
    public void onDelete(String id, Map<String, Object> map) {
        // Deletes the item identified by id; status 1 reports the server message through
        // onDeleteSuccess, any other status through loadFailMsg.
        getModel().onDelete(id, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<String> request) {
                Log.e("更新信息:", request.toString());
                if (request.getStatus() == 1) {
                    getView().onDeleteSuccess(request.getMessage());
                } else {
                    getView().loadFailMsg(request.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                getView().loadFailMsg(errorResponese.toString());
            }
        });
    }

    @Override
    public void onCollect(String id, Map<String, Object> map) {
        // Status 1 routes the server message to onCollectSuccess; other statuses and errors go to
        // loadFailMsg as in the other callbacks.
        getModel().onReport(id, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<String> request) {
                Log.e("更新信息:", request.toString());
                if (request.getStatus() == 1) {
                    getView().onCollectSuccess(request.getMessage());
                } else {
                    getView().loadFailMsg(request.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                getView().loadFailMsg(errorResponese.toString());
            }
        });
    }

    @Override
    public void onAttention(String id, Map<String, Object> map) {

        // Typed as BaseResponse<Object>, so getData() can hold whatever shape the server returns;
        // only its toString text is used below.
        getModel().onReport(id, map, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<Object> request) {
                Log.e("更新信息:", request.toString());
                if (request.getStatus() == 1) {
                    // The server message is shown as a toast first, and the derived state is
                    // passed to onAttentionSuccess afterwards.
                    getView().showToastMsg(request.getMessage());
                    String s = request.getData().toString();
                    // Reduce the returned data to an attention state: "1", "2" or "0"
                    String state;
                    // Checking "1" before "2" decides mixed text: data printing as "21" yields
                    // "1", "2" alone yields "2", and "0" or any text with neither digit yields
                    // "0".
                    if (s.contains("1")) {
                        state = "1";
                    } else if (s.contains("2")) {
                        state = "2";
                    } else {
                        state = "0";
                    }
                    getView().onAttentionSuccess(state);
                } else {
                    getView().loadFailMsg(request.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                getView().loadFailMsg(errorResponese.toString());
            }
        });
    }
}
