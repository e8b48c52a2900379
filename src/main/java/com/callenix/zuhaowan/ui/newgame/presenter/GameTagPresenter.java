/*
 * Fetches tag data and adds tags for the tag screen, sending each request through a GameTagModel
 * and reporting the result to the GameTagContract view. Both methods follow one pattern. onStart
 * shows progress, onFinish hides it, and parseStatus accepts every response. onSuccess passes data
 * or a message on status 1, while other statuses and request errors go to loadFailMsg.
 */
package com.callenix.zuhaowan.ui.newgame.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.TagsGameBean;
import com.callenix.zuhaowan.ui.newgame.contract.GameTagContract;
import com.callenix.zuhaowan.ui.newgame.model.GameTagModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class GameTagPresenter extends BasePresenter<GameTagModel, GameTagContract.View> implements GameTagContract.Presenter {

    public GameTagPresenter(GameTagContract.View rootView) {
        super(rootView);
    }

    @Override
    public void loadTData(HashMap<String, Object> map, String tag) {
        // Requests TagsGameBean data for tag with the query map; on status 1 the bean goes to
        // view.loadTData.
        getModel().loadTData(map, tag, new MyDFCallBack<BaseResponse<TagsGameBean>>() {
            @Override
            public void onStart(Request<BaseResponse<TagsGameBean>, ? extends Request> request) {
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<TagsGameBean> tagsGameBeanBaseResponse) {
                // Any status other than 1, e.g. 0, sends the server message to loadFailMsg and no
                // data to the view.
                if (tagsGameBeanBaseResponse.getStatus() == 1) {
                    getView().loadTData(tagsGameBeanBaseResponse.getData());
                } else {
                    getView().loadFailMsg(tagsGameBeanBaseResponse.getMessage());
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

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }
        });
    }

    @Override
    public void loadAddTag(HashMap<String, Object> map, String tags) {
        // Submits tags with the map; the reply is read as BaseResponse<Object>, and only its
        // message is used, passed to loadAddSuccess on status 1.
        getModel().loadAddTag(map, tags, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<Object> objectBaseResponse) {
                if (objectBaseResponse.getStatus() == 1) {
                    getView().loadAddSuccess(objectBaseResponse.getMessage());
                } else {
                    getView().loadFailMsg(objectBaseResponse.getMessage());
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

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }
        });
    }

    @Override
    public GameTagModel createModel() {
        // Builds the GameTagModel used by both requests.
        return new GameTagModel();
    }
}
