/*
 * Sends note-related requests through a CommentsModel and passes each result to the NoteView.
 * Every public method hands its body map and api string to one model call, together with an
 * anonymous MyDFCallBack. In that callback, onStart shows loading and onFinish hides it. onSuccess
 * branches on the response status, and onError passes the error's text to showLoadError. The first
 * three methods take (body, api) and override parseStatus. The last four take (api, body), keep
 * the base parseStatus and chain to the base start and finish hooks.
 */
package com.callenix.zuhaowan.ui.newgame.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.NewGameNoteBean;
import com.callenix.zuhaowan.ui.newgame.contract.NewGameNoteContract.NotePresenter;
import com.callenix.zuhaowan.ui.newgame.contract.NewGameNoteContract.NoteView;
import com.callenix.zuhaowan.ui.newgame.model.CommentsModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares no fields of its own; it reaches the view given to the constructor and the model built
 * by createModel only through getView and getModel.
 */
public class NewGameNotePresenter extends BasePresenter implements NotePresenter {

    public NewGameNotePresenter(NoteView view) {
        super(view);
    }

    /**
     * Delegates to createNoteModel, whose CommentsModel return type matches the cast every request
     * method applies to getModel(), so a subclass can swap the model through that narrower hook.
     */
    @Override
    protected IBaseModel createModel() {
        return createNoteModel();
    }

    /**
     * Builds a fresh CommentsModel on each call.
     */
    protected CommentsModel createNoteModel() {
        return new CommentsModel();
    }

    /**
     * Posts body to api through postComments. A response with status 1 gives its NewGameNoteBean
     * data to showNote. Any other status sends the server message to showLoadError, and a
     * transport failure sends the error's text.
     */
    @Override
    public void queryNotes(HashMap<String, Object> body, String api) {
        ((CommentsModel) getModel()).postComments(body, api, new MyDFCallBack<BaseResponse<NewGameNoteBean>>() {
            // the status is evaluated in onSuccess
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            // Overrides onStart without calling super, so only the view's loading indicator is
            // shown and the base callback's own start handling does not run; the same holds for
            // onFinish below.
            @Override
            public void onStart(Request request) {
                ((NoteView) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                ((NoteView) getView()).hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<NewGameNoteBean> o) {
                BaseResponse<NewGameNoteBean> baseResponse = (BaseResponse<NewGameNoteBean>) o;
                // Only exactly 1 is taken as success, so a status of 0, 2 or -1 all end in
                // showLoadError with whatever message the server sent.
                if (baseResponse.getStatus() == 1) {
                    ((NoteView) getView()).showNote(baseResponse.getData());
                } else {
                    ((NoteView) getView()).showLoadError(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                ((NoteView) getView()).showLoadError(error.toString());
            }
        });

    }

    /**
     * Same flow as queryNotes but through postCommentSubmit, and a status-1 response gives its
     * data to showNoteSaved instead of showNote.
     */
    @Override
    public void submitNote(HashMap<String, Object> body, String api) {
        ((CommentsModel) getModel()).postCommentSubmit(body, api, new MyDFCallBack<BaseResponse<NewGameNoteBean>>() {
            // the status is evaluated in onSuccess
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                ((NoteView) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                ((NoteView) getView()).hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<NewGameNoteBean> o) {
                BaseResponse<NewGameNoteBean> baseResponse = (BaseResponse<NewGameNoteBean>) o;
                if (baseResponse.getStatus() == 1) {
                    ((NoteView) getView()).showNoteSaved(baseResponse.getData());
                } else {
                    ((NoteView) getView()).showLoadError(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                ((NoteView) getView()).showLoadError(error.toString());
            }
        });
    }

    /**
     * Posts through postCommentLike with a String-typed response. Only the message is ever passed
     * on and the data is not read.
     */
    @Override
    public void searchNotes(HashMap<String, Object> body, String api) {

        ((CommentsModel) getModel()).postCommentLike(body, api, new MyDFCallBack<BaseResponse<String>>() {
            // the status is evaluated in onSuccess
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                ((NoteView) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                ((NoteView) getView()).hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<String> o) {
                BaseResponse<String> baseResponse = (BaseResponse<String>) o;
                // Three outcomes exist here: status 1, status 2 and any other status each reach a
                // different view method, all with the same getMessage text.
                if (baseResponse.getStatus() == 1) {
                    ((NoteView) getView()).showError(baseResponse.getMessage());
                } else if (baseResponse.getStatus() == 2) {
                    ((NoteView) getView()).showMessage(baseResponse.getMessage());
                } else {
                    ((NoteView) getView()).showLoadError(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                ((NoteView) getView()).showLoadError(error.toString());
            }
        });
    }

    /**
     * Posts through postCommentsByParams with api first and a plain Map body. A status-1 response
     * hands its message, not its data, to showDraftSaved.
     */
    @Override
    public void loadNote(String api, Map<String, Object> body) {
        ((CommentsModel) getModel()).postCommentsByParams(api, body, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                // super.onStart runs before showLoading so whatever the base callback does at
                // start still happens; the same ordering is kept in onFinish.
                super.onStart(request);
                ((NoteView) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ((NoteView) getView()).hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<String> o) {
                BaseResponse<String> baseResponse = (BaseResponse<String>) o;
                // Logs the whole response at error level on every successful transport, before the
                // status is checked, so failing statuses are logged too.
                Log.e("更新信息:", baseResponse.toString());
                if (baseResponse.getStatus() == 1) {
                    //显示结果
                    ((NoteView) getView()).showDraftSaved(baseResponse.getMessage());
                } else {
                    ((NoteView) getView()).showLoadError(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                ((NoteView) getView()).showLoadError(error.toString());
            }
        });
    }

    /**
     * Uses the same postCommentsByParams call as loadNote and removeNote, so the api argument
     * alone picks the endpoint. Only the view method for status 1, showDeleteResult, differs.
     */
    @Override
    public void saveNote(String api, Map<String, Object> body) {
        ((CommentsModel) getModel()).postCommentsByParams(api, body, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                ((NoteView) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ((NoteView) getView()).hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<String> o) {
                BaseResponse<String> baseResponse = (BaseResponse<String>) o;
                Log.e("更新信息:", baseResponse.toString());
                if (baseResponse.getStatus() == 1) {
                    //显示结果
                    ((NoteView) getView()).showDeleteResult(baseResponse.getMessage());
                } else {
                    ((NoteView) getView()).showLoadError(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                ((NoteView) getView()).showLoadError(error.toString());
            }
        });
    }

    /**
     * Posts through postCommentsByParams with an Object-typed response. On status 1 it first shows
     * the message as a toast, then reduces the data to a one-character code for showSearchResult.
     */
    @Override
    public void removeNote(String api, Map<String, Object> body) {
        ((CommentsModel) getModel()).postCommentsByParams(api, body, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                ((NoteView) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ((NoteView) getView()).hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<Object> o) {
                BaseResponse<Object> baseResponse = (BaseResponse<Object>) o;
                Log.e("更新信息:", baseResponse.toString());
                if (baseResponse.getStatus() == 1) {
                    //显示结果
                    ((NoteView) getView()).showToastMsg(baseResponse.getMessage());
                    // The data is read only through its toString form, so any shape works as long
                    // as getData() returns an object.
                    String content = baseResponse.getData().toString();
                    String result = "0";
                    // "1" is checked before "2", so data printing as "12" gives "1". Data printing
                    // as "[2]" gives "2", and data with neither digit, such as "true", gives "0".
                    if (content.contains("1")) {
                        result = "1";
                    } else if (content.contains("2")) {
                        result = "2";
                    }

                    ((NoteView) getView()).showSearchResult(result);
                } else {
                    ((NoteView) getView()).showLoadError(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                ((NoteView) getView()).showLoadError(error.toString());
            }
        });
    }

    /**
     * Posts through postCommentSubmitByParams rather than postCommentsByParams. A status-1
     * response hands its message to showShareResult.
     */
    @Override
    public void shareNote(String api, Map<String, Object> body) {
        ((CommentsModel) getModel()).postCommentSubmitByParams(api, body, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                ((NoteView) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ((NoteView) getView()).hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<String> o) {
                BaseResponse<String> baseResponse = (BaseResponse<String>) o;
                Log.e("更新信息:", baseResponse.toString());
                if (baseResponse.getStatus() == 1) {
                    //显示结果
                    ((NoteView) getView()).showShareResult(baseResponse.getMessage());
                } else {
                    ((NoteView) getView()).showLoadError(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                ((NoteView) getView()).showLoadError(error.toString());
            }
        });
    }
}
