/*
 * Declares the user center's presenter and view. Nine void requests take a URL and parameters and
 * report only through view callbacks. The user center arrives as a CirUserCenterBean with a
 * refresh flag. Posts, fans, follows and follow results arrive as plain strings.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.CirUserCenterBean;

import java.util.HashMap;
import java.util.Map;

public interface UserCenterContract {
    interface Presenter extends IBasePresenter {
        /**
         * loadUserInfo, followUser and unfollowUser take a HashMap. Each has a twin with a Map
         * suffix that accepts any Map, so a caller holding another Map type must use the twin.
         */
        void loadUserInfo(String url, HashMap<String, Object> hashMap);

        void loadUserInfoMap(String url, Map<String, Object> hashMap);

        void followUser(String url, HashMap<String, Object> hashMap);

        void followUserMap(String url, Map<String, Object> hashMap);

        void unfollowUser(String url, HashMap<String, Object> hashMap);

        void unfollowUserMap(String url, Map<String, Object> hashMap);

        void loadUserPosts(String url, Map<String, Object> hashMap);

        void loadUserFans(String url, Map<String, Object> hashMap);

        void loadUserFollows(String url, Map<String, Object> hashMap);
    }

    interface View extends IBaseView {
        /**
         * A second loading pair beside showLoading and hideLoading.
         */
        void showLoading13();

        void hideLoading13();

        /**
         * Sits alongside onUnfollowed, so an unfollow result has two string callbacks that can
         * report it.
         */
        void onUnfollowUserSuccess(String msg);

        void showLoading();

        void showError(String msg);

        void showUserCenter(boolean refresh, CirUserCenterBean cirUserCenterBean);

        void hideLoading();

        void showToast(String msg);

        void onFollowed(String msg);

        void onUnfollowed(String msg);

        void showPosts(String msg);

        void showFans(String msg);

        void showFollows(String msg);

        void onPostsLoaded(String msg);

        void onFansLoaded(String msg);
    }
}
