/*
 * Loads comments, replies and likes through MoreCommentModel and delivers them to
 * MoreCommentContract.View. Each request method does nothing at all when getModel() is null, so no
 * callback fires and the view is not told anything. The three callbacks share one shape:
 * showLoading on start, hideLoading on finish, showError for transport errors, and on success a
 * status check where only 1 routes the data to the view. Comment results go to showMoreComments,
 * reply results to appendMoreComments, and like results to showMoreReplies.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.MoreCommentBean;
import com.callenix.zuhaowan.ui.mydl.contract.MoreCommentContract;
import com.callenix.zuhaowan.ui.mydl.model.MoreCommentModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class MoreCommentPresenter extends BasePresenter implements MoreCommentContract.Presenter {
    public MoreCommentPresenter(MoreCommentContract.View view) {
        super(view);
    }

    @Override
    public void requestMoreComments(HashMap<String, Object> map, String url) {
        // Without this guard, calling postMoreComments on a null model would throw a
        // NullPointerException.
        if (getModel() != null) {
            ((MoreCommentModel) getModel()).postMoreComments(map, url, new MyDFCallBack<BaseResponse<List<MoreCommentBean>>>() {
                @Override
                public void onStart(Request request) {
                    // Unlike the callbacks in the other presenters shown here, this onStart does
                    // not call super.onStart. Only the view's loading state is updated.
                    if (getView() != null) {
                        ((MoreCommentContract.View) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((MoreCommentContract.View) getView()).hideLoading();
                    }
                }

                // Reports every response as passing, whatever its status field holds. The status
                // is then checked in handleResponse, where any value other than 1 becomes
                // showError.
                @Override
                public boolean parseStatus(BaseResponse t) {
                    return true;
                }

                @Override
                public void onError(ErrorResponese errors) {
                    // toString is called directly on errors, so a non-null errors object is
                    // expected here.
                    if (getView() != null) {
                        ((MoreCommentContract.View) getView()).showError(errors.toString());
                    }
                }

                @Override
                public void onSuccess(BaseResponse<List<MoreCommentBean>> data) {
                    handleResponse(data);
                }

                public void handleResponse(BaseResponse<List<MoreCommentBean>> response) {
                    // For example, status 1 with three MoreCommentBean items calls
                    // showMoreComments with that three-item list, while status 0 shows
                    // getMessage() instead.
                    if (response.getStatus() != 1) {
                        if (getView() != null) {
                            ((MoreCommentContract.View) getView()).showError(response.getMessage());
                        }
                    } else {
                        if (getView() != null) {
                            ((MoreCommentContract.View) getView()).showMoreComments(response.getData());
                        }
                    }
                }
            });
        }
    }

    /**
     * Uses the same guarded pattern through postMoreReplies. A success goes to appendMoreComments
     * instead of showMoreComments.
     */
    @Override
    public void requestMoreReplies(HashMap<String, Object> map, String url) {
        if (getModel() != null) {
            ((MoreCommentModel) getModel()).postMoreReplies(map, url, new MyDFCallBack<BaseResponse<List<MoreCommentBean>>>() {
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((MoreCommentContract.View) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    // onFinish also skips super.onFinish and only hides the view's loading state.
                    if (getView() != null) {
                        ((MoreCommentContract.View) getView()).hideLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse t) {
                    return true;
                }

                @Override
                public void onError(ErrorResponese errors) {
                    if (getView() != null) {
                        ((MoreCommentContract.View) getView()).showError(errors.toString());
                    }
                }

                @Override
                public void onSuccess(BaseResponse<List<MoreCommentBean>> data) {
                    handleResponse(data);
                }

                public void handleResponse(BaseResponse<List<MoreCommentBean>> response) {
                    if (response.getStatus() != 1) {
                        if (getView() != null) {
                            ((MoreCommentContract.View) getView()).showError(response.getMessage());
                        }
                    } else {
                        if (getView() != null) {
                            ((MoreCommentContract.View) getView()).appendMoreComments(response.getData());
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches through postMoreLikes, with the same element type, MoreCommentBean. A success goes
     * to showMoreReplies.
     */
    @Override
    public void requestMoreLikes(HashMap<String, Object> map, String url) {
        if (getModel() != null) {
            ((MoreCommentModel) getModel()).postMoreLikes(map, url, new MyDFCallBack<BaseResponse<List<MoreCommentBean>>>() {
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((MoreCommentContract.View) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((MoreCommentContract.View) getView()).hideLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse t) {
                    // As in the other two callbacks, every response passes here, and the status
                    // decision is left to handleResponse.
                    return true;
                }

                @Override
                public void onError(ErrorResponese errors) {
                    if (getView() != null) {
                        ((MoreCommentContract.View) getView()).showError(errors.toString());
                    }
                }

                @Override
                public void onSuccess(BaseResponse<List<MoreCommentBean>> data) {
                    handleResponse(data);
                }

                public void handleResponse(BaseResponse<List<MoreCommentBean>> response) {
                    if (response.getStatus() != 1) {
                        if (getView() != null) {
                            ((MoreCommentContract.View) getView()).showError(response.getMessage());
                        }
                    } else {
                        if (getView() != null) {
                            ((MoreCommentContract.View) getView()).showMoreReplies(response.getData());
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns createMoreCommentModel(). The request methods cast getModel() to MoreCommentModel,
     * so the factory's return type must stay compatible with that cast.
     */
    @Override
    protected IBaseModel createModel() {
        return createMoreCommentModel();
    }

    /**
     * Subclasses may override this to supply a different MoreCommentModel, for example a subclass
     * of it.
     */
    protected MoreCommentModel createMoreCommentModel() {
        return new MoreCommentModel();
    }
}
