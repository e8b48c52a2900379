/*
 * Declares the view and presenter interfaces for games grouped by tag. Both presenter calls take a
 * parameter map and then a URL. The view shows its data as a TagsGameBean, alongside loading,
 * error and message hooks.
 */
package com.callenix.zuhaowan.ui.newgame.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.TagsGameBean;

import java.util.HashMap;

public interface TagsGameContract {
    interface TagsGameView extends IBaseView {
        void showLoading();

        void showError(String error);

        void showTagsGame(TagsGameBean bean);

        void hideLoading();

        void showMessage(String message);
    }

    interface TagsGamePresenter extends IBasePresenter {
        void loadTagsGames(HashMap<String, Object> params, String url);

        void loadTags(HashMap<String, Object> params, String url);
    }
}
