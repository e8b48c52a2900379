/*
 * Declares the view and presenter interfaces for game comments. The presenter loads, submits,
 * likes and deletes comments, each taking a parameter map and then a URL. The view has loading,
 * error, message and empty-state hooks. It has two separate methods, showComments and
 * appendComments, that both receive a NewGameCommentsBean.
 */
package com.callenix.zuhaowan.ui.newgame.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.NewGameCommentsBean;

import java.util.HashMap;

public interface NewGameCommentsContract {
    interface CommentsView extends IBaseView {
        void showLoading();

        void showComments(NewGameCommentsBean bean);

        void showError(String error);

        void hideLoading();

        void appendComments(NewGameCommentsBean bean);

        void showMessage(String message);

        void showEmpty(String message);
    }

    interface CommentsPresenter extends IBasePresenter {
        void loadComments(HashMap<String, Object> params, String url);

        void submitComment(HashMap<String, Object> params, String url);

        void likeComment(HashMap<String, Object> params, String url);

        void deleteComment(HashMap<String, Object> params, String url);
    }
}
