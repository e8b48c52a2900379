/*
 * Fetches tag-related game data through a NoteModel and reports it to a TagsGameView.
 * loadTagsGames posts via postNotes and, on status 1, gives the TagsGameBean data to showTagsGame.
 * loadTags posts via postNoteSave and passes on only the server message. Both callbacks show
 * loading on start and hide it on finish. Both send transport errors to showMessage as text.
 */
package com.callenix.zuhaowan.ui.newgame.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.TagsGameBean;
import com.callenix.zuhaowan.ui.newgame.contract.TagsGameContract;
import com.callenix.zuhaowan.ui.newgame.model.NoteModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class NewGameTagsPresenter extends BasePresenter implements TagsGameContract.TagsGamePresenter {
    public NewGameTagsPresenter(TagsGameContract.TagsGameView view) {
        super(view);
    }

    /**
     * Returns the NoteModel from createTagsModel, matching the cast both request methods apply to
     * getModel().
     */
    @Override
    protected IBaseModel createModel() {
        return createTagsModel();
    }

    /**
     * Creates a new NoteModel on each call.
     */
    protected NoteModel createTagsModel() {
        return new NoteModel();
    }

    /**
     * Posts body to api through postNotes. A status-1 response gives its data to showTagsGame, and
     * any other status sends the server message to showMessage.
     */
    @Override
    public void loadTagsGames(HashMap<String, Object> body, String api) {
        ((NoteModel) getModel()).postNotes(body, api, new MyDFCallBack<BaseResponse<TagsGameBean>>() {
            // the status is evaluated in onSuccess
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            // Replaces the base onStart without calling super; onFinish below likewise only hides
            // the view's loading state.
            @Override
            public void onStart(Request request) {
                ((TagsGameContract.TagsGameView) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                ((TagsGameContract.TagsGameView) getView()).hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<TagsGameBean> o) {
                BaseResponse<TagsGameBean> baseResponse = (BaseResponse<TagsGameBean>) o;
                if (baseResponse.getStatus() == 1) {
                    ((TagsGameContract.TagsGameView) getView()).showTagsGame(baseResponse.getData());
                } else {
                    ((TagsGameContract.TagsGameView) getView()).showMessage(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                ((TagsGameContract.TagsGameView) getView()).showMessage(error.toString());
            }
        });
    }

    /**
     * Posts through postNoteSave with an Object-typed response whose data is never read. Status 1
     * and every other status each route the message to a different view method, while transport
     * errors share showMessage with the non-1 case.
     */
    @Override
    public void loadTags(HashMap<String, Object> body, String api) {
        ((NoteModel) getModel()).postNoteSave(body, api, new MyDFCallBack<BaseResponse<Object>>() {
            // the status is evaluated in onSuccess
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                ((TagsGameContract.TagsGameView) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                ((TagsGameContract.TagsGameView) getView()).hideLoading();
            }

            @Override
            public void onSuccess(BaseResponse<Object> o) {
                BaseResponse<Object> baseResponse = (BaseResponse<Object>) o;
                if (baseResponse.getStatus() == 1) {
                    ((TagsGameContract.TagsGameView) getView()).showError(baseResponse.getMessage());
                } else {
                    ((TagsGameContract.TagsGameView) getView()).showMessage(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                ((TagsGameContract.TagsGameView) getView()).showMessage(error.toString());
            }
        });
    }
}
