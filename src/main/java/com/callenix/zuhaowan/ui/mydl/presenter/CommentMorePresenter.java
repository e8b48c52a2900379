/*
 * Fetches more-comment records (MoreCommentBean) through CommentMoreModel and routes the result to
 * the contract view in three forms: doListData to loadData, doListRefresh to loadRefresh, and
 * doListMore to loadMore. Each method first checks that getModel() is not null; if it is null, no
 * request is made and the view gets no callback at all. Every callback overrides parseStatus to
 * return true. It shows progress with showProcess on start and clears it with cacleProcess on
 * finish, without calling the super versions. Status 1 delivers data, while any other status or an
 * error goes to loadFail.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.MoreCommentBean;
import com.callenix.zuhaowan.ui.mydl.contract.CommentMoreContract;
import com.callenix.zuhaowan.ui.mydl.model.CommentMoreModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * Description: 查看更多 Presenter
 */
public class CommentMorePresenter extends BasePresenter<CommentMoreModel, CommentMoreContract.View> implements CommentMoreContract.Presenter {

    /**
     * Hands the view to BasePresenter; each callback below reads it back through getView() and
     * does nothing when it is null.
     */
    public CommentMorePresenter(CommentMoreContract.View view) {
        super(view);
    }

    /**
     * First load through doCommentList; a good response ends in the view's loadData.
     */
    @Override
    public void doListData(HashMap<String, Object> params, String url) {
        // When getModel() is null the whole request is skipped silently: no progress, no loadData
        // and no loadFail reach the view.
        if(getModel() != null){
            getModel().doCommentList(params, url,new MyDFCallBack<BaseResponse<List<MoreCommentBean>>>(){
                // parseStatus returns true for every response, whatever its status field, so the
                // status is judged only in onSuccess below.
                @Override
                public boolean parseStatus(BaseResponse cpBaseResponse) {
                    return true;
                }
                @Override
                public void onStart(Request<BaseResponse<List<MoreCommentBean>>, ? extends Request> request) {
                    // Unlike CommentListPresenter, super.onStart is not called here, so the view's
                    // showProcess is the only start step this callback runs.
                    if(getView() != null){
                        getView().showProcess();
                    }
                }

                @Override
                public void onFinish() {
                    // super.onFinish is likewise not called; cacleProcess is the only
                    // end-of-request step.
                    if(getView() != null){
                        getView().cacleProcess();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<List<MoreCommentBean>> listMoreCommentBaseResponse) {
                    // Status 1 sends getData() to loadData; for example, status 0 sends
                    // getMessage() to loadFail instead, one outcome per response.
                    if(listMoreCommentBaseResponse.getStatus()==1){
                        if(getView() != null){
                            getView().loadData(listMoreCommentBaseResponse.getData());
                        }
                    }else {
                        if(getView() != null){
                            getView().loadFail(listMoreCommentBaseResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    // The failure text is ErrorResponese's toString(), so its form depends on that
                    // class rather than on the server message.
                    if(getView() != null){
                        getView().loadFail(responese.toString());
                    }
                }
            });
        }
    }

    /**
     * Refresh flow with the same null-model guard and callbacks as doListData, but through
     * doRefreshList and ending in loadRefresh.
     */
    @Override
    public void doListRefresh(HashMap<String, Object> params, String url) {
        if(getModel() != null){
            getModel().doRefreshList(params, url,new MyDFCallBack<BaseResponse<List<MoreCommentBean>>>(){
                @Override
                public boolean parseStatus(BaseResponse cpBaseResponse) {
                    return true;
                }

                @Override
                public void onStart(Request<BaseResponse<List<MoreCommentBean>>, ? extends Request> request) {
                    if(getView() != null){
                        getView().showProcess();
                    }
                }

                @Override
                public void onFinish() {
                    if(getView() != null){
                        getView().cacleProcess();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<List<MoreCommentBean>> listMoreCommentBaseResponse) {
                    // The same status-1 rule decides between loadRefresh and loadFail.
                    if(listMoreCommentBaseResponse.getStatus()==1){
                        if(getView() != null){
                            getView().loadRefresh(listMoreCommentBaseResponse.getData());
                        }
                    }else {
                        if(getView() != null){
                            getView().loadFail(listMoreCommentBaseResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if(getView() != null){
                        getView().loadFail(responese.toString());
                    }
                }
            });
        }
    }

    /**
     * Load-more flow through doMoreList, ending in loadMore, with the same guard, parseStatus
     * override and status rule.
     */
    @Override
    public void doListMore(HashMap<String, Object> params, String url) {
        if(getModel() != null){
            getModel().doMoreList(params, url,new MyDFCallBack<BaseResponse<List<MoreCommentBean>>>(){
                @Override
                public boolean parseStatus(BaseResponse cpBaseResponse) {
                    return true;
                }

                @Override
                public void onStart(Request<BaseResponse<List<MoreCommentBean>>, ? extends Request> request) {
                    if(getView() != null){
                        getView().showProcess();
                    }
                }

                @Override
                public void onFinish() {
                    if(getView() != null){
                        getView().cacleProcess();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<List<MoreCommentBean>> listMoreCommentBaseResponse) {
                    if(listMoreCommentBaseResponse.getStatus()==1){
                        if(getView() != null){
                            getView().loadMore(listMoreCommentBaseResponse.getData());
                        }
                    }else {
                        if(getView() != null){
                            getView().loadFail(listMoreCommentBaseResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if(getView() != null){
                        getView().loadFail(responese.toString());
                    }
                }
            });
        }
    }

    /**
     * Builds the CommentMoreModel that the request methods reach via getModel(); the null checks
     * above cover a call made while getModel() returns null.
     */
    @Override
    public CommentMoreModel createModel() {
        return new CommentMoreModel();
    }

}
