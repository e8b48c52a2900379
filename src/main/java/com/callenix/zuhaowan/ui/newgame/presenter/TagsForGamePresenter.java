/*
 * Loads tag-based game lists and sends a subscribe-style request through TagsForGameModel, with
 * results going to TagsForGameContract.View. The list is fetched three ways: a first load, a
 * load-more and a refresh. They share the same response type but reach different model and view
 * methods, so the view can tell replacing data from appending it. Those three leave onStart empty,
 * so they never show progress but still call hideProgress on finish. loadSub shows and hides
 * progress. In every callback only status 1 counts as success; errors and other statuses go to
 * loadFailMsg.
 */
package com.callenix.zuhaowan.ui.newgame.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.TagsForGameBean;
import com.callenix.zuhaowan.ui.newgame.contract.TagsForGameContract;
import com.callenix.zuhaowan.ui.newgame.model.TagsForGameModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class TagsForGamePresenter extends BasePresenter<TagsForGameModel, TagsForGameContract.View> implements TagsForGameContract.Presenter {

    /**
     * Returns a new model each time; the request methods below reach it through getModel().
     */
    @Override
    public TagsForGameModel createModel() {
        return new TagsForGameModel();
    }

    /**
     * The view given here is the one getView() returns in every callback.
     */
    public TagsForGamePresenter(TagsForGameContract.View view) {
        super(view);
    }

    @Override
    public void loadgame(HashMap<String, Object> jo, String url) {
        // On status 1 the TagsForGameBean goes to loadgameData, and the view treats it as the
        // first page of results.
        getModel().loadGame(jo, url, new MyDFCallBack<BaseResponse<TagsForGameBean>>() {
            @Override
            public void onError(ErrorResponese responese) {
                getView().loadFailMsg(responese.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            // The status is checked in onSuccess instead.
            @Override
            public boolean parseStatus(BaseResponse returnBean) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<TagsForGameBean> returnBean) {
                if (returnBean.getStatus() == 1) {
                    getView().loadgameData(returnBean.getData());
                } else {
                    getView().loadFailMsg(returnBean.getMessage());
                }
            }

            // Left empty, so no progress indicator appears for this load, although onFinish still
            // calls hideProgress.
            @Override
            public void onStart(Request request) {}
        });
    }

    @Override
    public void loadgameMore(HashMap<String, Object> jo, String url) {
        // Uses the model's loadGameMore, and on status 1 the data goes to the view's loadgameMore
        // so it can be handled as an extra page rather than a replacement.
        getModel().loadGameMore(jo, url, new MyDFCallBack<BaseResponse<TagsForGameBean>>() {

            @Override
            public void onError(ErrorResponese responese) {
                getView().loadFailMsg(responese.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public boolean parseStatus(BaseResponse returnBean) {
                // Returning true passes every parsed response to onSuccess, where status 1 is
                // checked.
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<TagsForGameBean> returnBean) {
                if (returnBean.getStatus() == 1) {
                    getView().loadgameMore(returnBean.getData());
                } else {
                    getView().loadFailMsg(returnBean.getMessage());
                }
            }

            // Empty like the first-load callback, so paging in more results shows no progress
            // indicator.
            @Override
            public void onStart(Request request) {}
        });
    }

    @Override
    public void loadgameResresh(HashMap<String, Object> jo, String url) {
        // Routes through loadGameRefresh, and on status 1 the data goes to loadgameRefresh; the
        // method name's spelling must match the contract interface.
        getModel().loadGameRefresh(jo, url, new MyDFCallBack<BaseResponse<TagsForGameBean>>() {

            @Override
            public void onError(ErrorResponese responese) {
                getView().loadFailMsg(responese.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public boolean parseStatus(BaseResponse returnBean) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<TagsForGameBean> returnBean) {
                if (returnBean.getStatus() == 1) {
                    getView().loadgameRefresh(returnBean.getData());
                } else {
                    getView().loadFailMsg(returnBean.getMessage());
                }
            }

            // No progress is shown on refresh; onFinish still hides progress after the request
            // ends, whether it succeeded or failed.
            @Override
            public void onStart(Request request) {}
        });
    }

    @Override
    public void loadSub(HashMap<String, Object> jo, String url) {
        // Unlike the list loads, this request shows progress in onStart and hides it in onFinish.
        getModel().loadSub(jo, url, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public void onError(ErrorResponese responese) {
                getView().loadFailMsg(responese.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public boolean parseStatus(BaseResponse returnBean) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<String> returnBean) {
                if (returnBean.getStatus() == 1) {
                    // Passes the response message, not getData(), to loadSubSuccess, so the String
                    // payload of a successful response is not used.
                    getView().loadSubSuccess(returnBean.getMessage());
                } else {
                    getView().loadFailMsg(returnBean.getMessage());
                }
            }
        });
    }
}
