/*
 * Handles the comment detail screen: refreshing and paging a comment list, liking, deleting a
 * comment or an item, and adding a comment. Each operation calls CommentDetailModel with the
 * caller's url and params and a callback that shows and hides progress on the View. It sends the
 * server's result to a matching success method on the View, or shows a failure message. The two
 * list calls use DFCallBack, which checks status in parseStatus. The other four use MyDFCallBack
 * and check status in onSuccess. Each call is skipped when getModel() returns null, and each View
 * call when getView() returns null.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.bean.CommentCommentBean;
import com.callenix.zuhaowan.ui.circle.contract.CommentDetailContract;
import com.callenix.zuhaowan.ui.circle.model.CommentDetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

/**
 * 评论详情
 */
public class CommentDetailPresenter extends BasePresenter<CommentDetailModel, CommentDetailContract.View> implements CommentDetailContract.Presenter {

    public CommentDetailPresenter(CommentDetailContract.View view) {
        super(view);
    }

    @Override
    public CommentDetailModel createModel() {
        // Returns a new CommentDetailModel on each call.
        return new CommentDetailModel();
    }

    @Override
    public void doRefreshCommentList(String url, Map<String, Object> params) {
        // With no model the method returns without a request, and no progress or callback reaches
        // the View.
        if (getModel() != null) {
            getModel().loadCommentListData(url, params, new DFCallBack<CommentCommentBean>() {

                @Override
                public boolean parseStatus(BaseResponse response) {
                    if (response.getStatus() == 1) {
                        return true;
                    } else {
                        if (getView() != null) {
                            getView().showToastMsg(response.getMessage());
                        }
                        return false;
                    }
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(error.toString());
                    }
                }

                @Override
                public void onSuccess(CommentCommentBean commentCommentbean) {
                    Log.e("更新信息:", commentCommentbean.toString());
                    if (getView() != null) {
                        // The View receives the whole bean, and the refresh handler decides how to
                        // replace the list.
                        getView().doRefreshCommentResult(commentCommentbean);
                    }
                }
            });
        }
    }

    @Override
    public void doLoadMoreCommentList(String url, Map<String, Object> params) {
        if (getModel() != null) {
            getModel().loadCommentListData(url, params, new DFCallBack<CommentCommentBean>() {

                @Override
                public boolean parseStatus(BaseResponse response) {
                    if (response.getStatus() == 1) {
                        return true;
                    } else {
                        if (getView() != null) {
                            getView().showToastMsg(response.getMessage());
                        }
                        return false;
                    }
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(error.toString());
                    }
                }

                @Override
                public void onSuccess(CommentCommentBean commentCommentBean) {
                    Log.e("更新信息:", commentCommentBean.toString());
                    if (getView() != null) {
                        getView().doLoadMoreCommentResult(commentCommentBean);
                    }
                }
            });
        }
    }

    @Override
    public void onLick(String url, Map<String, Object> params) {
        if (getModel() != null) {
            getModel().onLick(url, params, new MyDFCallBack<BaseResponse<String>>() {
                @Override
                public void onStart(Request request) {
                    // super.onStart and super.onFinish run before the progress changes, in this
                    // and every MyDFCallBack below.
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(error.toString());
                    }
                }

                @Override
                public void onSuccess(BaseResponse<String> baseBean) {
                    Log.e("更新信息:", baseBean.toString());
                    // Status 1 passes getMessage(), not getData(), to onLickSuccess. Any other
                    // status shows the same message as a failure.
                    if (baseBean.getStatus() == 1) {
                        if (getView() != null) {
                            getView().onLickSuccess(baseBean.getMessage());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(baseBean.getMessage());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onCommentDel(String url, Map<String, Object> params) {
        if (getModel() != null) {
            getModel().onCommentDel(url, params, new MyDFCallBack<BaseResponse<String>>() {
                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(error.toString());
                    }
                }

                @Override
                public void onSuccess(BaseResponse<String> baseBean) {
                    Log.e("更新信息:", baseBean.toString());
                    // For example, status 1 calls onCommentDelSuccess with the server message, and
                    // status 0 calls showLoadFailMsg with it.
                    if (baseBean.getStatus() == 1) {
                        if (getView() != null) {
                            getView().onCommentDelSuccess(baseBean.getMessage());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(baseBean.getMessage());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDelete(String url, Map<String, Object> params) {
        if (getModel() != null) {
            getModel().onDelete(url, params, new MyDFCallBack<BaseResponse<String>>() {
                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(error.toString());
                    }
                }

                @Override
                public void onSuccess(BaseResponse<String> baseBean) {
                    Log.e("更新信息:", baseBean.toString());
                    // Only status 1 is success. Every other value, including negative ones, is
                    // reported as a failure with the server message.
                    if (baseBean.getStatus() == 1) {
                        if (getView() != null) {
                            getView().onDeleteSuccess(baseBean.getMessage());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(baseBean.getMessage());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void addComment(String url, Map<String, Object> params) {
        if (getModel() != null) {
            getModel().addComment(url, params, new MyDFCallBack<BaseResponse<String>>() {
                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(error.toString());
                    }
                }

                @Override
                public void onSuccess(BaseResponse<String> baseBean) {
                    Log.e("更新信息:", baseBean.toString());
                    // Status 1 passes the server message to onAddCommentSuccess. Any other status
                    // shows the message through showLoadFailMsg, and the View is given no new
                    // comment data.
                    if (baseBean.getStatus() == 1) {
                        if (getView() != null) {
                            getView().onAddCommentSuccess(baseBean.getMessage());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(baseBean.getMessage());
                        }
                    }
                }
            });
        }
    }
}
