/*
 * Sends the collected-content screen's requests to a CollectModel and routes each response back to
 * the view. Each public method passes params and immeDesc to one model call along with an
 * anonymous MyDFCallBack. The callback sends status 1 to a view method for that action, and sends
 * any other status, or a transport error, to showLoadFailMsg. The first-page load, praise, report
 * and attention calls also show and hide progress around the request, each time only while
 * getView() is non-null. The load-more and refresh calls have no progress hooks.
 */
package com.callenix.zuhaowan.ui.tenantmine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.CollectCircleBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.CollectCircleContract;
import com.callenix.zuhaowan.ui.tenantmine.model.CollectModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * 收藏内容
 */
public class CollectCirclePresenter extends BasePresenter<CollectModel, CollectCircleContract .View> implements CollectCircleContract.Presenter {

    /**
     * Hands the view to BasePresenter; every callback below reaches it again through getView().
     */
    public CollectCirclePresenter(CollectCircleContract .View view) {
        super(view);
    }

    @Override
    public CollectModel createModel() {
        // Builds a fresh CollectModel with no arguments; CollectGamePresenter uses the same model
        // class with a different bean type in its callbacks.
        return new CollectModel();
    }


    @Override
    public void loadCollectData(HashMap<String, Object> params, String immeDesc) {
        // Loads the first page: onStart shows progress, the response or error is delivered, and
        // onFinish hides progress, with the view checked for null at each step.
        this.getModel().loadCollectData(params, immeDesc, new MyDFCallBack<BaseResponse<CollectCircleBean>>() {
            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<CollectCircleBean>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Returns true for any response, so a non-1 status still reaches onSuccess and is
                // judged there rather than being filtered out.
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<CollectCircleBean> collectCircleBeanBaseResponse) {
                // A response that arrives after the view is gone is dropped here instead of
                // dereferencing a null view.
                if (getView() == null) {
                    return;
                }
                // Status 1 hands the decoded CollectCircleBean to the view; any other value, such
                // as 0, shows the server's message text instead.
                if (collectCircleBeanBaseResponse.getStatus() == 1) {
                    getView().loadCollectData(collectCircleBeanBaseResponse.getData());
                } else {
                    getView().showLoadFailMsg(collectCircleBeanBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    // The error object's toString() text is what the user sees, not a separate
                    // message field.
                    getView().showLoadFailMsg(error.toString());
                }
            }
        });
    }

    @Override
    public void loadCollectDataMore(HashMap<String, Object> params, String immeDesc) {
        // Fetches a further page with no progress hooks; a status-1 result goes to
        // loadCollectMore, kept apart from the first-page handler.
        this.getModel().loadCollectDataMore(params, immeDesc, new MyDFCallBack<BaseResponse<CollectCircleBean>>() {
            @Override
            public void onError(ErrorResponese error) {
                getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onSuccess(BaseResponse<CollectCircleBean> collectCircleBeanBaseResponse) {
                if (collectCircleBeanBaseResponse.getStatus() == 1) {
                    getView().loadCollectMore(collectCircleBeanBaseResponse.getData());
                } else {
                    getView().showLoadFailMsg(collectCircleBeanBaseResponse.getMessage());
                }
            }
        });
    }

    @Override
    public void loadCollectDataRefresh(HashMap<String, Object> params, String immeDesc) {
        // Same shape as loading more, but a status-1 result goes to loadCollectRefresh.
        this.getModel().loadCollectDataRefresh(params, immeDesc, new MyDFCallBack<BaseResponse<CollectCircleBean>>() {
            @Override
            public void onError(ErrorResponese error) {
                getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onSuccess(BaseResponse<CollectCircleBean> collectCircleBeanBaseResponse) {
                if (collectCircleBeanBaseResponse.getStatus() == 1) {
                    getView().loadCollectRefresh(collectCircleBeanBaseResponse.getData());
                } else {
                    getView().showLoadFailMsg(collectCircleBeanBaseResponse.getMessage());
                }
            }
        });
    }

    @Override
    public void loadDelCollect(HashMap<String, Object> params, String immeDesc) {

    }

    @Override
    public void doPraise(HashMap<String, Object> params, String immeDesc) {
        // Sends a praise request; the response's message, not its data, is what reaches the view.
        this.getModel().loadPraise(params, immeDesc, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<String> collectCircleBeanBaseResponse) {
                // Three-way split on status: 1 calls loaddoPraise, 2 calls loaddoPraiseFail, and
                // anything else falls to showLoadFailMsg. For example, status 2 with message "m"
                // calls loaddoPraiseFail("m").
                if (collectCircleBeanBaseResponse.getStatus() == 1) {
                    getView().loaddoPraise(collectCircleBeanBaseResponse.getMessage());
                } else if (collectCircleBeanBaseResponse.getStatus() == 2) {
                    getView().loaddoPraiseFail(collectCircleBeanBaseResponse.getMessage());
                } else {
                    getView().showLoadFailMsg(collectCircleBeanBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                getView().showLoadFailMsg(error.toString());
            }
        });
    }

    @Override
    public void doRepoet(HashMap<String, Object> params, String immeDesc) {
        // Sends a report request with the same progress hooks; status 1 passes the server message
        // to loadRepoet.
        this.getModel().loadRepoet(params, immeDesc, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<String> collectCircleBeanBaseResponse) {
                if (collectCircleBeanBaseResponse.getStatus() == 1) {
                    getView().loadRepoet(collectCircleBeanBaseResponse.getMessage());
                } else {
                    getView().showLoadFailMsg(collectCircleBeanBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                getView().showLoadFailMsg(error.toString());
            }
        });
    }

    @Override
    public void onAttention(HashMap<String, Object> params, String immeDesc) {
        // Sends an attention request whose data is typed only as Object, so the result is reduced
        // to its string form below.
        this.getModel().loadonAttention(params, immeDesc, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<Object> collectCircleBeanBaseResponse) {
                if (collectCircleBeanBaseResponse.getStatus() == 1) {
                    // On success the server message is toasted first, then the data is turned into
                    // a one-character flag for loadonAttention.
                    getView().showToastMsg(collectCircleBeanBaseResponse.getMessage());
                    String flag = collectCircleBeanBaseResponse.getData().toString();
                    String fll;
                    // The checks run in order, so "1" wins over "2". Data whose text is "12" gives
                    // "1", "20" gives "2", and "0" or text with neither digit gives "0". A Double
                    // 1.0 prints as "1.0" and also gives "1".
                    if (flag.contains("1")) {
                        fll = "1";
                    } else if (flag.contains("2")) {
                        fll = "2";
                    } else {
                        fll = "0";
                    }
                    // The view only ever receives "0", "1" or "2" here, never the raw data.
                    getView().loadonAttention(fll);
                } else {
                    getView().showLoadFailMsg(collectCircleBeanBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                // Transport errors show the error's toString() text, as in the other request
                // methods.
                getView().showLoadFailMsg(error.toString());
            }
        });
    }

}
