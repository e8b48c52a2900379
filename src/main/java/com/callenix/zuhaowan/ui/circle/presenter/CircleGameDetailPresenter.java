package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.CircleNumBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleGameDetailBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleGameDetailContract;
import com.callenix.zuhaowan.ui.circle.model.CircleHomeModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for the circle game detail screen. Every request goes through CircleHomeModel, and
 * each callback forwards the result, a message or the progress state to the view.
 */
public class CircleGameDetailPresenter extends BasePresenter<CircleHomeModel, CircleGameDetailContract.View>
        implements CircleGameDetailContract.Presenter {
    public CircleGameDetailPresenter(CircleGameDetailContract.View view) {
        super(view);
    }

    @Override
    public CircleHomeModel createModel() {
        return new CircleHomeModel();
    }

    @Override
    public void doRefreshCircleGameList(String url, Map<String, Object> param) {
        getModel().loadCircleListData(url, param, new DFCallBack<CircleGameDetailBean>() {
            @Override
            public void onSuccess(CircleGameDetailBean result) {
                // The view may be detached before the response arrives, so each view call here is
                // made only while getView() returns non-null.
                if (getView() != null) {
                    // The true flag tells the view this result replaces the list from a refresh.
                    // doLoadMoreCircleGameList passes false instead.
                    getView().doLoadGameCricleResult(true, result);
                }
            }

            @Override
            public void onError(ErrorResponese err) {
                if (getView() != null) {
                    getView().showLoadFailMsg(err.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Any status other than 1 shows the server message as a toast and reports false.
                // Only status 1 reports true.
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                }

                return true;
            }

            // No progress is shown when the list request starts. hideProgress in onFinish still
            // runs after both success and error.
            @Override
            public void onStart(Request<CircleGameDetailBean, ? extends
                    Request> request) {
            }
        });
    }

    //更新未读消息数目
    @Override
    public void showUnReadMessage(String url, Map<String, Object> param) {
        getModel().loadUnReadMessage(url, param, new MyDFCallBack<BaseResponse<CircleNumBean>>() {
            @Override
            public void onSuccess(BaseResponse<CircleNumBean> circleNumBeanBaseResponse) {
                // The whole response is written to the log at error level on every success.
                Log.e("更新信息:", circleNumBeanBaseResponse.toString());
                if (circleNumBeanBaseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        // Only status 1 passes the unread counts on to the view. Any other status
                        // shows the server message as a load failure.
                        getView().showUnReadMessage(circleNumBeanBaseResponse.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(circleNumBeanBaseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese err) {

            }

            @Override
            public void onFinish() {
                // The base onFinish runs before the progress indicator is hidden.
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<CircleNumBean>, ? extends Request>
                                        request) {
                super.onStart(request);

            }
        });
    }

    @Override
    public void doLoadMoreCircleGameList(String url, Map<String, Object> param) {
        getModel().loadCircleListData(url, param, new DFCallBack<CircleGameDetailBean>() {
            @Override
            public void onSuccess(CircleGameDetailBean result) {
                if (getView() != null) {
                    // The false flag marks this result as a further page for the view to append,
                    // unlike the refresh call which passes true.
                    getView().doLoadGameCricleResult(false, result);
                }
            }

            @Override
            public void onError(ErrorResponese err) {
                if (getView() != null) {
                    getView().showLoadFailMsg(err.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // This uses the same status rule as the refresh request. Only status 1 counts as
                // success; any other status shows the message as a toast.
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                }

                return true;
            }

            @Override
            public void onStart(Request<CircleGameDetailBean, ? extends
                    Request> request) {
            }
        });
    }

    /**
     * 加圈
     */
    @Override
    public void loadAddCircle(String url, Map<String, Object> param) {
        getModel().loadAddCircle(url, param, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> id) {
                Log.e("更新信息:", id.toString());
                if (id.getStatus() == 1) {
                    // On success the view receives the response message, not its data.
                    getView().loadAddCircle(id.getMessage());
                } else {
                    getView().showLoadFailMsg(id.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese err) {
                if (getView() != null) {
                    getView().showLoadFailMsg(err.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                // Progress is shown when the request starts and hidden in onFinish, which runs
                // whether the request succeeds or fails.
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // This reports true for every status, so onSuccess receives all responses and does
                // its own branching on status 1.
                return true;
            }
        });
    }

    /**
     * 添加点赞
     */
    @Override
    public void onPraise(String url, HashMap<String, Object> param) {
        getModel().loadPraise(url, param, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> id) {
                Log.e("更新信息点赞:", id.toString());
                // Three outcomes: status 1 goes to onPraiseSuccess, status 2 goes to onPraiseFail,
                // and every other status only shows a toast with the server message.
                if (id.getStatus() == 1) {
                    getView().onPraiseSuccess(id.getMessage());
                } else if (id.getStatus() == 2) {
                    getView().onPraiseFail(id.getMessage());
                } else {
                    getView().showToastMsg(id.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese err) {
                getView().showLoadFailMsg(err.toString());
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideProgress();
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                getView().showProgress();
            }
        });
    }

    /**
     * 关注
     */
    @Override
    public void onAttention(String url, Map<String, Object> param) {
        getModel().onAttention(url, param, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> id) {
                Log.e("更新信息:", id.toString());
                if (id.getStatus() == 1) {
                    getView().showToastMsg(id.getMessage());
                    // On status 1 the server message is shown as a toast first, and then the
                    // attention flag derived from the data is passed to the view.
                    String data = id.getData().toString();
                    String isAttention;
                    // The data is turned into text and matched by substring, with "1" tested
                    // before "2": "12" yields "1", "2" yields "2", and anything holding neither
                    // digit, such as "" or "30", yields "0".
                    if (data.contains("1")) {
                        isAttention = "1";
                    } else if (data.contains("2")) {
                        isAttention = "2";
                    } else {
                        isAttention = "0";
                    }
                    getView().onAttentionSuccess(isAttention);
                } else {
                    getView().showLoadFailMsg(id.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese err) {
                getView().showLoadFailMsg(err.toString());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideProgress();
            }

            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                super.onStart(request);
                getView().showProgress();
            }
        });
    }

    /**
     * 举报
     */
    @Override
    public void onReport(String url, Map<String, Object> param) {
        getModel().onReport(url, param, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> id) {
                Log.e("更新信息:", id.toString());
                if (id.getStatus() == 1) {
                    getView().onReportSuccess(id.getMessage());
                } else {
                    getView().showLoadFailMsg(id.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese err) {
                getView().showLoadFailMsg(err.toString());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideProgress();
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                getView().showProgress();
            }
        });
    }

    /**
     * 点赞
     */
    @Override
    public void onLick(String url, Map<String, Object> param) {
        getModel().onLick(url, param, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> id) {
                Log.e("更新信息:", id.toString());
                if (id.getStatus() == 1) {
                    getView().onLickSuccess(id.getMessage());
                } else {
                    getView().showLoadFailMsg(id.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese err) {
                getView().showLoadFailMsg(err.toString());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideProgress();
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                getView().showProgress();
            }
        });
    }

    /**
     * 收藏
     */
    @Override
    public void onCollect(String url, Map<String, Object> param) {
        getModel().onReport(url, param, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> id) {
                Log.e("更新信息:", id.toString());
                if (id.getStatus() == 1) {
                    getView().onCollectSuccess(id.getMessage());
                } else {
                    getView().showLoadFailMsg(id.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese err) {
                getView().showLoadFailMsg(err.toString());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideProgress();
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                getView().showProgress();
            }
        });
    }

    /**
     * 删除
     */
    @Override
    public void onDelete(String url, Map<String, Object> param) {
        getModel().onDelete(url, param, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> id) {
                Log.e("更新信息:", id.toString());
                if (id.getStatus() == 1) {
                    getView().onDeleteSuccess(id.getMessage());
                } else {
                    getView().showLoadFailMsg(id.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese err) {
                getView().showLoadFailMsg(err.toString());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideProgress();
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                getView().showProgress();
            }
        });
    }
}
