/*
 * Fetches a list of comment records (DLCommentListBean) through CommentListModel and passes the
 * outcome to the contract view. Each of the three request methods hands the caller's params and
 * url unchanged to a matching model call, along with its own callback. The callbacks differ only
 * in which view method receives a good result: loadData, loadRefresh or loadMore. In every
 * callback, progress is shown on start and hidden on finish. A status of 1 delivers the data,
 * while any other status or an error goes to loadFail.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.DLCommentListBean;
import com.callenix.zuhaowan.ui.mydl.contract.CommentListContract;
import com.callenix.zuhaowan.ui.mydl.model.CommentListModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * Description:评论列表
 */

public class CommentListPresenter extends BasePresenter<CommentListModel, CommentListContract.View> implements CommentListContract.Presenter {

    /**
     * The view is stored by BasePresenter, and every callback below reads it back through
     * getView().
     */
    public CommentListPresenter(CommentListContract.View view) {
        super(view);
    }

    /**
     * Builds the CommentListModel that the request methods reach through getModel(); none of them
     * check it for null.
     */
    @Override
    public CommentListModel createModel() {
        return new CommentListModel();
    }

    /**
     * First load: params and url go to doCommentList, and a good response ends in the view's
     * loadData.
     */
    @Override
    public void doListData(HashMap<String, Object> params, String url) {
        // The callback is typed to BaseResponse<List<DLCommentListBean>>, so the response data is
        // read as a list of these beans.
        getModel().doCommentList(params, url,new MyDFCallBack<BaseResponse<List<DLCommentListBean>>>(){
            @Override
            public void onStart(Request<BaseResponse<List<DLCommentListBean>>, ? extends Request> request) {
                // super.onStart runs before the view is touched, so the base callback's own start
                // handling is kept; the null check skips the spinner when getView() returns null.
                super.onStart(request);
                if(getView()!=null){
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                // super.onFinish runs first for the same reason, then the progress shown in
                // onStart is hidden.
                super.onFinish();
                if(getView()!=null){
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<DLCommentListBean>> listBaseResponse) {
                // Only status 1 counts as success. For example, status 1 sends getData() to
                // loadData, while 0 or any other value sends getMessage() to loadFail, so the view
                // gets exactly one of the two for each response.
                if(listBaseResponse.getStatus()==1){
                    if(getView()!=null){
                        getView().loadData(listBaseResponse.getData());
                    }
                }else {
                    if(getView()!=null){
                        getView().loadFail(listBaseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // The text given to loadFail is ErrorResponese's toString(), not a message field
                // from a response body.
                if(getView()!=null){
                    getView().loadFail(responese.toString());
                }
            }
        });
    }

    /**
     * Same flow as doListData, but through doRefreshList and ending in loadRefresh, so the view
     * can tell a refresh result apart from a first load.
     */
    @Override
    public void doListRefresh(HashMap<String, Object> params, String url) {
        getModel().doRefreshList(params, url,new MyDFCallBack<BaseResponse<List<DLCommentListBean>>>(){
            @Override
            public void onStart(Request<BaseResponse<List<DLCommentListBean>>, ? extends Request> request) {
                super.onStart(request);
                if(getView()!=null){
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(getView()!=null){
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<DLCommentListBean>> listBaseResponse) {
                if(listBaseResponse.getStatus()==1){
                    if(getView()!=null){
                        getView().loadRefresh(listBaseResponse.getData());
                    }
                }else {
                    if(getView()!=null){
                        getView().loadFail(listBaseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if(getView()!=null){
                    getView().loadFail(responese.toString());
                }
            }
        });
    }

    /**
     * Same flow again through doMoreList, ending in loadMore; failures still go to the same
     * loadFail as the other two methods.
     */
    @Override
    public void doListMore(HashMap<String, Object> params, String url) {
        getModel().doMoreList(params, url,new MyDFCallBack<BaseResponse<List<DLCommentListBean>>>(){
            @Override
            public void onStart(Request<BaseResponse<List<DLCommentListBean>>, ? extends Request> request) {
                super.onStart(request);
                if(getView()!=null){
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(getView()!=null){
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<DLCommentListBean>> listBaseResponse) {
                if(listBaseResponse.getStatus()==1){
                    if(getView()!=null){
                        getView().loadMore(listBaseResponse.getData());
                    }
                }else {
                    if(getView()!=null){
                        getView().loadFail(listBaseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if(getView()!=null){
                    getView().loadFail(responese.toString());
                }
            }
        });
    }

}
