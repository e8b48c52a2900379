/*
 * Presenter for the circle user-center screen. Each public method sends one POST through the
 * CircleUserModel returned by getModel() and reports the result to the UserCenterContract.View
 * through an anonymous MyDFCallBack. Every callback follows the same path: onStart calls
 * showLoading13, onSuccess forwards to a result handler that branches on the response status,
 * onError passes the error text to the view's onFansLoaded, and onFinish calls hideLoading13. The
 * view is fetched again with getView() inside each callback, and most callbacks do nothing when it
 * is null. Only loadUserInfo keeps state: the isRequesting flag, which it sets before sending and
 * clears in onFinish.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.CirUserCenterBean;
import com.callenix.zuhaowan.ui.circle.contract.UserCenterContract;
import com.callenix.zuhaowan.ui.circle.model.CircleUserModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * getModel() and getView() come from BasePresenter. Each request method casts getModel() to
 * CircleUserModel, and each callback casts getView() to the contract view.
 */
public class CircleUserPresenter extends BasePresenter implements UserCenterContract.Presenter {

    // Guards against overlapping user-center requests
    private boolean isRequesting;

    /**
     * Delegates to createCircleModel so a subclass can swap the model. Every request casts
     * getModel() to CircleUserModel, so any replacement must still be that type.
     */
    @Override
    protected IBaseModel createModel() {
        return createCircleModel();
    }

    /**
     * The view is cast to UserCenterContract.View in every callback, so it must implement that
     * interface and not just the base view type.
     */
    public CircleUserPresenter(UserCenterContract.View view) {
        super(view);
    }

    /**
     * Returns a new CircleUserModel on every call. It is reached only through createModel above.
     */
    protected CircleUserModel createCircleModel() {
        return new CircleUserModel();
    }

    //获取用户信息详情
    @Override
    public void loadUserInfo(String url, HashMap<String, Object> map) {
        // A call made while an earlier loadUserInfo request is still in flight is dropped, not
        // queued, and it gets no callback. The flag is cleared only in onFinish, so loadUserInfo
        // accepts a new call only after that callback has run.
        if (!isRequesting) {
            isRequesting = true;
            ((CircleUserModel) getModel()).post(url, map, new MyDFCallBack<BaseResponse<CirUserCenterBean>>() {
                @Override
                public void onSuccess(BaseResponse<CirUserCenterBean> o) {
                    onLoadUserCenterResult((BaseResponse) o);
                }

                // Returns true for every response, overriding the base check. The status is then
                // branched on by hand in onLoadUserCenterResult.
                @Override
                public boolean parseStatus(BaseResponse response) {
                    return true;
                }

                @Override
                public void onStart(Request request) {
                    // By the time the request starts, the view may already be detached, so the
                    // loading call is skipped when getView() is null.
                    if (getView() != null) {
                        ((UserCenterContract.View) getView()).showLoading13();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((UserCenterContract.View) getView()).hideLoading13();
                    }
                    // Cleared here and nowhere else. It is cleared after hideLoading13 and outside
                    // the null check, so the gate reopens even if the view has gone.
                    isRequesting = false;
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        ((UserCenterContract.View) getView()).onFansLoaded(error.toString());
                    }
                }

                // Only status 1 counts as success and sends the data to showUserCenter with true.
                // Any other status sends the server message to onFansLoaded. For example, status 0
                // with message "m" leads to onFansLoaded("m").
                public void onLoadUserCenterResult(BaseResponse<CirUserCenterBean> response) {
                    // The response can arrive after the view has been detached. In that case the
                    // result is discarded.
                    if (getView() == null) {
                        return;
                    }
                    if (response.getStatus() == 1) {
                        ((UserCenterContract.View) getView()).showUserCenter(true, response.getData());
                    } else {
                        ((UserCenterContract.View) getView()).onFansLoaded(response.getMessage());
                    }

                }
            });
        }

    }

    /**
     * Uses postSecond and has no isRequesting guard, so repeated calls each send a request and can
     * overlap with loadUserInfo. On success it fills the same showUserCenter slot as loadUserInfo,
     * but with false, so the view can tell which request produced the data.
     */
    @Override
    public void followUser(String url, HashMap<String, Object> map) {
        ((CircleUserModel) getModel()).postSecond(url, map, new MyDFCallBack<BaseResponse<CirUserCenterBean>>() {
            @Override
            public void onSuccess(BaseResponse<CirUserCenterBean> o) {
                onReloadUserCenterResult((BaseResponse) o);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Like loadUserInfo, it accepts every response here and leaves the status check to
                // onReloadUserCenterResult.
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((UserCenterContract.View) getView()).showLoading13();
                }

            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((UserCenterContract.View) getView()).hideLoading13();
                }

            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() == null) return;
                ((UserCenterContract.View) getView()).onFansLoaded(error.toString());
            }

            public void onReloadUserCenterResult(BaseResponse<CirUserCenterBean> response) {
                if (getView() == null) return;
                // Status 1 refreshes the user center with the flag false. Any other status routes
                // the message through onFansLoaded, the same sink used for errors.
                if (response.getStatus() == 1) {
                    ((UserCenterContract.View) getView()).showUserCenter(false, response.getData());
                } else {
                    ((UserCenterContract.View) getView()).onFansLoaded(response.getMessage());
                }

            }
        });
    }

    /**
     * Uses the same post call as loadUserInfo, but accepts any Map and has no request guard. It
     * does not override parseStatus, so the base MyDFCallBack's own status handling applies before
     * onSuccess.
     */
    @Override
    public void loadUserInfoMap(String url, Map<String, Object> map) {
        ((CircleUserModel) getModel()).post(url, map, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> o) {
                onLoadUserInfoResult((BaseResponse) o);
            }

            @Override
            public void onStart(Request request) {
                // The base onStart runs first, then showLoading13 is called on the view.
                super.onStart(request);
                ((UserCenterContract.View) getView()).showLoading13();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs the base behaviour before the null check, so the base cleanup
                // happens even when the view is gone.
                if (getView() == null) return;
                ((UserCenterContract.View) getView()).hideLoading13();
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() == null) return;
                ((UserCenterContract.View) getView()).onFansLoaded(error.toString());
            }

            public void onLoadUserInfoResult(BaseResponse<Object> response) {
                // The whole response is logged before the view check, so it is logged even if no
                // view receives it.
                Log.e("更新信息:", response.toString());
                if (getView() == null) return;
                // On status 1, the payload's string form is what reaches showError. Any other
                // status sends the message to onFansLoaded.
                if (response.getStatus() == 1) {
                    ((UserCenterContract.View) getView()).showError(response.getData().toString());
                } else {
                    ((UserCenterContract.View) getView()).onFansLoaded(response.getMessage());
                }

            }
        });
    }

    /**
     * Sends through postSecond with any Map and expects a String payload. The result is split
     * between the message and the data fields.
     */
    @Override
    public void followUserMap(String url, Map<String, Object> map) {
        ((CircleUserModel) getModel()).postSecond(url, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> o) {
                onFollowUserResult((BaseResponse) o);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Accepts every response so that non-1 statuses still reach onFollowUserResult
                // instead of the base handling.
                return true;
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                ((UserCenterContract.View) getView()).showLoading13();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() == null) return;
                ((UserCenterContract.View) getView()).hideLoading13();
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() == null) return;
                ((UserCenterContract.View) getView()).onFansLoaded(error.toString());
            }

            public void onFollowUserResult(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (getView() == null) return;
                // Status 1 makes two view calls in order: the message goes to onFansLoaded, then
                // the String data goes to showToast. Any other status makes only the onFansLoaded
                // call.
                if (response.getStatus() == 1) {
                    ((UserCenterContract.View) getView()).onFansLoaded(response.getMessage());
                    ((UserCenterContract.View) getView()).showToast(response.getData());
                } else {
                    ((UserCenterContract.View) getView()).onFansLoaded(response.getMessage());
                }
            }
        });
    }

    /**
     * Follows the same postSecond and String-payload pattern as followUserMap. Only the success
     * routing differs.
     */
    @Override
    public void unfollowUserMap(String url, Map<String, Object> map) {
        ((CircleUserModel) getModel()).postSecond(url, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> o) {
                onUnfollowUserResult((BaseResponse) o);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                ((UserCenterContract.View) getView()).showLoading13();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() == null) return;
                ((UserCenterContract.View) getView()).hideLoading13();
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() == null) return;
                ((UserCenterContract.View) getView()).onFansLoaded(error.toString());
            }

            public void onUnfollowUserResult(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (getView() == null) return;
                // Status 1 sends the message to onFansLoaded, then the data to onFollowed. On
                // failure only the message is delivered.
                if (response.getStatus() == 1) {
                    ((UserCenterContract.View) getView()).onFansLoaded(response.getMessage());
                    ((UserCenterContract.View) getView()).onFollowed(response.getData());
                } else {
                    ((UserCenterContract.View) getView()).onFansLoaded(response.getMessage());
                }
            }
        });
    }

    /**
     * Sends through postSecond. On status 1, only the data field is used.
     */
    @Override
    public void loadUserPosts(String url, Map<String, Object> map) {
        ((CircleUserModel) getModel()).postSecond(url, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> o) {
                onUserPostsResult((BaseResponse) o);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Accepts every response so that status branching happens in onUserPostsResult.
                return true;
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                ((UserCenterContract.View) getView()).showLoading13();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() == null) return;
                ((UserCenterContract.View) getView()).hideLoading13();
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() == null) return;
                ((UserCenterContract.View) getView()).onFansLoaded(error.toString());
            }

            public void onUserPostsResult(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (getView() == null) return;
                // Status 1 passes the String data to onUnfollowed. Any other status sends the
                // message to onFansLoaded.
                if (response.getStatus() == 1) {
                    ((UserCenterContract.View) getView()).onUnfollowed(response.getData());
                } else {
                    ((UserCenterContract.View) getView()).onFansLoaded(response.getMessage());
                }

            }
        });
    }

    /**
     * The only method that uses postThird. Its result handler is also the only one with three
     * outcomes.
     */
    @Override
    public void loadUserFans(String url, Map<String, Object> map) {
        ((CircleUserModel) getModel()).postThird(url, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> o) {
                onUserFansResult((BaseResponse) o);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Returning true lets status 2 reach the handler, where it has its own branch.
                return true;
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                ((UserCenterContract.View) getView()).showLoading13();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() == null) return;
                ((UserCenterContract.View) getView()).hideLoading13();
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() == null) return;
                ((UserCenterContract.View) getView()).onFansLoaded(error.toString());
            }

            public void onUserFansResult(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (getView() == null) return;
                // Every branch passes the message, not the data. Status 1 goes to showPosts,
                // status 2 to showFans, and anything else to showToastMsg. For example, status 2
                // with message "m" leads to showFans("m"), while status 0 or 3 leads to
                // showToastMsg.
                if (response.getStatus() == 1) {
                    ((UserCenterContract.View) getView()).showPosts(response.getMessage());
                } else if (response.getStatus() == 2) {
                    ((UserCenterContract.View) getView()).showFans(response.getMessage());
                } else {
                    ((UserCenterContract.View) getView()).showToastMsg(response.getMessage());
                }
            }
        });
    }

    /**
     * Sends through postFourth with any Map. Like loadUserInfoMap, it keeps the base parseStatus,
     * so the base MyDFCallBack's status handling applies before onSuccess.
     */
    @Override
    public void loadUserFollows(String url, Map<String, Object> map) {
        ((CircleUserModel) getModel()).postFourth(url, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> o) {
                onUserFollowsResult((BaseResponse) o);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                ((UserCenterContract.View) getView()).showLoading13();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() == null) return;
                ((UserCenterContract.View) getView()).hideLoading13();
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() == null) return;
                ((UserCenterContract.View) getView()).onFansLoaded(error.toString());
            }

            public void onUserFollowsResult(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (getView() == null) return;
                // Status 1 passes the message to onPostsLoaded. Otherwise the message goes to
                // onFansLoaded.
                if (response.getStatus() == 1) {
                    ((UserCenterContract.View) getView()).onPostsLoaded(response.getMessage());
                } else {
                    ((UserCenterContract.View) getView()).onFansLoaded(response.getMessage());
                }

            }
        });
    }

    /**
     * Sends through postFourth like loadUserFollows, but takes a HashMap and overrides
     * parseStatus. This means failure statuses reach its own handler.
     */
    @Override
    public void unfollowUser(String url, HashMap<String, Object> map) {
        ((CircleUserModel) getModel()).postFourth(url, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> o) {
                onUnfollowUserCenterResult((BaseResponse) o);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Accepts every response so that a non-1 status can be shown through showToastMsg
                // below.
                return true;
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                ((UserCenterContract.View) getView()).showLoading13();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() == null) return;
                ((UserCenterContract.View) getView()).hideLoading13();
            }

            @Override
            public void onError(ErrorResponese error) {
                // Network or transport errors still go to onFansLoaded, unlike status failures,
                // which this method sends to showToastMsg.
                if (getView() == null) return;
                ((UserCenterContract.View) getView()).onFansLoaded(error.toString());
            }

            public void onUnfollowUserCenterResult(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (getView() == null) return;
                // Status 1 passes the message to onUnfollowUserSuccess. Any other status passes it
                // to showToastMsg rather than onFansLoaded, which differs from most other handlers
                // in this class.
                if (response.getStatus() == 1) {
                    ((UserCenterContract.View) getView()).onUnfollowUserSuccess(response.getMessage());
                } else {
                    ((UserCenterContract.View) getView()).showToastMsg(response.getMessage());
                }

            }
        });
    }
}
