/*
 * Presenter for a game's comment screen: each public method passes a parameter map and URL to one
 * CommentsModel post call, along with an anonymous MyDFCallBack that drives the CommentsView.
 * Every callback shows loading in onStart and hides it in onFinish. It sends a transport error to
 * showEmpty as the error's text. In handleResponse it treats status 1 as success and sends any
 * other status's message to showEmpty. The methods differ only in which model call they make and
 * which view method gets a successful reply: showComments, appendComments or showMessage.
 */
package com.callenix.zuhaowan.ui.newgame.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.NewGameCommentsBean;
import com.callenix.zuhaowan.ui.newgame.contract.NewGameCommentsContract;
import com.callenix.zuhaowan.ui.newgame.model.CommentsModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class NewGameCommentsPresenter extends BasePresenter<CommentsModel,NewGameCommentsContract.CommentsView>implements NewGameCommentsContract.CommentsPresenter {
    /**
     * Delegates to newModel, so a subclass that overrides newModel changes the CommentsModel
     * returned here without touching createModel.
     */
    @Override
    protected CommentsModel createModel() {
        return newModel();
    }

    public NewGameCommentsPresenter(NewGameCommentsContract.CommentsView view) {
        super(view);
    }
    protected CommentsModel newModel(){
        return new CommentsModel();
    }
    /**
     * Posts through postComments, the same model call loadComments uses. On status 1 it hands the
     * decoded NewGameCommentsBean to showComments.
     */
    @Override
    public void submitComment(HashMap<String, Object> maps, String url) {

        getModel().postComments(maps,url,new MyDFCallBack<BaseResponse<NewGameCommentsBean>>(){

            @Override
            public void onSuccess(BaseResponse<NewGameCommentsBean> response) {
                handleResponse(response);
            }

            // Returns true whatever the reply holds, so success versus failure is decided only by
            // the status comparison in handleResponse.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            // Raises the loading indicator that onFinish lowers. getView() is not null-checked
            // here or in the other callbacks of this method, so the view must still be attached
            // when they run.
            @Override
            public void onStart(Request request) {
                getView().showLoading();
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }

            // The error reaches the user as the ErrorResponese's toString() text, passed through
            // the same showEmpty used for a non-1 status.
            @Override
            public void onError(ErrorResponese responese) {
                getView().showEmpty(responese.toString());
            }

            // Example: a reply with status 1 sends getData() to showComments, while status 0 or -1
            // sends getMessage() to showEmpty.
            public void handleResponse(BaseResponse<NewGameCommentsBean> response){
                if (response.getStatus()==1){
                    getView().showComments(response.getData());
                }else {
                    getView().showEmpty(response.getMessage());
                }
            }
        });
    }

    /**
     * Posts through postCommentSubmit. On status 1 it hands the returned NewGameCommentsBean to
     * appendComments instead of showComments.
     */
    @Override
    public void likeComment(HashMap<String, Object> maps, String url) {

        getModel().postCommentSubmit(maps,url,new MyDFCallBack<BaseResponse<NewGameCommentsBean>>(){

            @Override
            public void onSuccess(BaseResponse<NewGameCommentsBean> response) {
                handleResponse(response);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                getView().showLoading();
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }

            @Override
            public void onError(ErrorResponese responese) {
                getView().showEmpty(responese.toString());
            }

            public void handleResponse(BaseResponse<NewGameCommentsBean> response){
                if (response.getStatus()==1){
                    getView().appendComments(response.getData());
                }else {
                    getView().showEmpty(response.getMessage());
                }
            }
        });
    }

    /**
     * Posts through postCommentLike and expects a reply whose data is a String. Only the reply's
     * message is used: showMessage receives it on status 1 and showEmpty on any other status.
     */
    @Override
    public void deleteComment(HashMap<String, Object> maps, String url) {

        getModel().postCommentLike(maps,url,new MyDFCallBack<BaseResponse<String>>(){

            @Override
            public void onSuccess(BaseResponse<String> response) {
                handleResponse(response);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                getView().showLoading();
            }

            @Override
            public void onFinish() {
                getView().hideLoading();
            }

            @Override
            public void onError(ErrorResponese responese) {
                getView().showEmpty(responese.toString());
            }

            public void handleResponse(BaseResponse<String> response){
                if (response.getStatus()==1){
                    getView().showMessage(response.getMessage());
                }else {
                    getView().showEmpty(response.getMessage());
                }
            }
        });
    }

    @Override
    public void loadComments(HashMap<String, Object> maps, String url) {

        // Reads the reply as a page of comments, as submitComment does, and shows it in place of
        // the list.
        getModel().postComments(maps,url,new MyDFCallBack<BaseResponse<NewGameCommentsBean>>(){

            @Override
            public void onSuccess(BaseResponse<NewGameCommentsBean> response) {
                handleResponse(response);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                // Unlike the other methods in this class, the loading callbacks check getView()
                // for null and skip the indicator when it is absent. onError and handleResponse
                // still call the view directly.
                if (getView()!=null){
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView()!=null){
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                getView().showEmpty(responese.toString());
            }

            public void handleResponse(BaseResponse<NewGameCommentsBean> response){
                if (response.getStatus()==1){
                    getView().showComments(response.getData());
                }else {
                    getView().showEmpty(response.getMessage());
                }
            }
        });
    }
}
