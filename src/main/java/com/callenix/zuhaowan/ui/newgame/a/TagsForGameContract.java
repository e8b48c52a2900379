/*
 * Declares the view and presenter interfaces for tagging a game. The presenter loads, selects,
 * unselects and submits tags, each taking a parameter map and then a URL. The view has loading,
 * error and message hooks plus bean-based result methods.
 */
package com.callenix.zuhaowan.ui.newgame.a;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.TagsForGameBean;

import java.util.HashMap;

public interface TagsForGameContract {
    interface TagsForGameView extends IBaseView {
        void showLoading();

        void showError(String error);

        void showTags(TagsForGameBean bean);

        void hideLoading();

        void showMessage(String message);

        /**
         * This receives the same TagsForGameBean type as showTags and showSubmitResult, so one
         * bean class serves all three view updates.
         */
        void showSelectedTags(TagsForGameBean bean);

        void showSubmitResult(TagsForGameBean bean);
    }

    interface TagsForGamePresenter extends IBasePresenter {
        void loadTags(HashMap<String, Object> params, String url);

        void selectTag(HashMap<String, Object> params, String url);

        void unselectTag(HashMap<String, Object> params, String url);

        void submitTags(HashMap<String, Object> params, String url);
    }
}
