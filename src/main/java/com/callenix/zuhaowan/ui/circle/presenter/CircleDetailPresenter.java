/*
 * Sends circle-detail HTTP posts through CirclePostModelNinth and hands each reply to a
 * CircleGameDetailContract.View2. Every load method builds its own anonymous callback. Its onStart
 * and onFinish raise and lower the loading indicator, its onError (empty only in loadGameDetail)
 * sends the error's text to onGameLoaded, and its success handler branches on the response status
 * to pick a view method. The class keeps no fields of its own, so requests share only the view and
 * the model reached through getView() and getModel().
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.CircleNumBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleGameDetailBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleGameDetailContract;
import com.callenix.zuhaowan.ui.circle.model.CirclePostModelNinth;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class CircleDetailPresenter extends BasePresenter implements CircleGameDetailContract.Presenter2 {

    public CircleDetailPresenter(CircleGameDetailContract.View2 view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        // Delegates to createDetailModel so a subclass can supply the model. Every load method
        // below casts getModel() to CirclePostModelNinth, so any override must still return one.
        return createDetailModel();
    }

    protected CirclePostModelNinth createDetailModel() {
        return new CirclePostModelNinth();
    }

    /**
     * Posts through model.post. While a view is attached, the loading indicator is shown on start
     * and hidden on finish.
     */
    @Override
    public void loadGameNum(String url, Map<String, Object> hashMap) {
        ((CirclePostModelNinth) getModel()).post(url, hashMap, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                handleUpdateResult(result);
            }

            @Override
            public void onStart(Request request) {
                // Each view call in this callback is wrapped in a getView() != null check because
                // the reply is delivered after the request, when the view may already be gone.
                if (getView() != null) {
                    ((CircleGameDetailContract.View2) getView()).showLoading11();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse responses) {
                // Returns true for any status and leaves the status branch to handleUpdateResult.
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Failures reach the view through onGameLoaded as the error object's toString
                // text, the same method used for non-1 statuses.
                if (getView() != null) {
                    ((CircleGameDetailContract.View2) getView()).onGameLoaded(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((CircleGameDetailContract.View2) getView()).hideLoading11();
                }
            }

            public void handleUpdateResult(BaseResponse<String> response) {
                // Logs the whole response at error level before the view check, so it is written
                // even when no view is attached.
                Log.e("更新信息:", response.toString());
                if (getView() == null) return;
                // Status 1 sends the message to showError. Any other status, such as 0 or 2, sends
                // it to onGameLoaded.
                if (response.getStatus() == 1) {
                    ((CircleGameDetailContract.View2) getView()).showError(response.getMessage());
                } else {
                    ((CircleGameDetailContract.View2) getView()).onGameLoaded(response.getMessage());
                }
            }
        });
    }

    /**
     * Posts through postSecond and shows the parsed CircleGameDetailBean with showGameDetail(true,
     * ...). loadGameRank uses the same request and callback and differs only in passing false.
     */
    @Override
    public void loadGameCircleMap(String url, Map<String, Object> hashMap) {
        ((CirclePostModelNinth) getModel()).postSecond(url, hashMap, new DFCallBack<CircleGameDetailBean>() {
            @Override
            public void onSuccess(CircleGameDetailBean result) {
                handleGameDetail((CircleGameDetailBean) result);
            }

            // Left empty, so no loading indicator is raised, although onFinish still calls
            // hideLoading11.
            @Override
            public void onStart(Request request) {

            }

            @Override
            public boolean parseStatus(BaseResponse responses) {
                int status = responses.getStatus();
                // Any status other than 1 is shown as a toast and rejected by returning false.
                // Only status 1 returns true.
                if (status != 1) {
                    if (getView() != null) {
                        ((CircleGameDetailContract.View2) getView()).showToastMsg(responses.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((CircleGameDetailContract.View2) getView()).onGameLoaded(responese.toString());
                }

            }

            // The true flag is what lets the view tell this result apart from loadGameRank's,
            // which passes false.
            public void handleGameDetail(CircleGameDetailBean result) {
                if (getView() != null) {
                    ((CircleGameDetailContract.View2) getView()).showGameDetail(true, result);
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((CircleGameDetailContract.View2) getView()).hideLoading11();
                }
            }

        });
    }

    /**
     * Posts through postThird. This callback adds no showLoading11 call in onStart and only hides
     * the indicator in onFinish.
     */
    @Override
    public void loadGameDetail(String url, Map<String, Object> hashMap) {
        ((CirclePostModelNinth) getModel()).postThird(url, hashMap, new MyDFCallBack<BaseResponse<CircleNumBean>>() {
            @Override
            public void onSuccess(BaseResponse<CircleNumBean> result) {
                handleUpdateResult(result);
            }

            // Left empty, so a failed request shows no message. onFinish still hides the
            // indicator.
            @Override
            public void onError(ErrorResponese responese) {

            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                // Runs the base finish handling first, then hides the indicator.
                super.onFinish();
                if (getView() != null) {
                    ((CircleGameDetailContract.View2) getView()).hideLoading11();
                }
            }

            public void handleUpdateResult(BaseResponse<CircleNumBean> response) {
                Log.e("更新信息:", response.toString());
                // Status 1 passes the CircleNumBean payload (not the message) to showGameNum.
                // Other statuses send the message text to onGameLoaded. Each branch checks for an
                // attached view on its own.
                if (response.getStatus() == 1) {

                    if (getView() != null) {
                        ((CircleGameDetailContract.View2) getView()).showGameNum(response.getData());

                    }
                } else {
                    if (getView() != null) {
                        ((CircleGameDetailContract.View2) getView()).onGameLoaded(response.getMessage());
                    }
                }

            }
        });
    }

    /**
     * Identical in request and callback to loadGameCircleMap (postSecond, status-1 gate, toast for
     * other statuses), except that showGameDetail receives false.
     */
    @Override
    public void loadGameRank(String url, Map<String, Object> hashMap) {
        ((CirclePostModelNinth) getModel()).postSecond(url, hashMap, new DFCallBack<CircleGameDetailBean>() {
            @Override
            public void onSuccess(CircleGameDetailBean result) {
                handleGameDetail((CircleGameDetailBean) result);
            }

            // Empty, as in loadGameCircleMap, so only hideLoading11 in onFinish touches the
            // indicator.
            @Override
            public void onStart(Request request) {

            }

            @Override
            public boolean parseStatus(BaseResponse responses) {
                int status = responses.getStatus();
                if (status != 1) {
                    if (getView() != null) {
                        ((CircleGameDetailContract.View2) getView()).showToastMsg(responses.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((CircleGameDetailContract.View2) getView()).onGameLoaded(responese.toString());
                }

            }

            public void handleGameDetail(CircleGameDetailBean result) {
                if (getView() != null) {
                    ((CircleGameDetailContract.View2) getView()).showGameDetail(false, result);
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((CircleGameDetailContract.View2) getView()).hideLoading11();
                }
            }

        });
    }

    /**
     * Posts through postFourth. A status-1 reply becomes a toast plus a rank type reduced from the
     * returned data.
     */
    @Override
    public void loadGameNews(String url, Map<String, Object> hashMap) {
        ((CirclePostModelNinth) getModel()).postFourth(url, hashMap, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> result) {
                handleUpdateResult(result);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);

                ((CircleGameDetailContract.View2) getView()).showLoading11();
            }

            @Override
            public void onFinish() {
                super.onFinish();

                ((CircleGameDetailContract.View2) getView()).hideLoading11();
            }

            public void handleUpdateResult(BaseResponse<Object> response) {
                Log.e("更新信息:", response.toString());
                // Status 1 first toasts the server message, then derives the type from the data.
                // Other statuses send the message to onGameLoaded.
                if (response.getStatus() == 1) {

                    ((CircleGameDetailContract.View2) getView()).showToastMsg(response.getMessage());
                    // The data object is turned into text so it can be searched for digit
                    // characters.
                    String content = response.getData().toString();
                    // the returned data is reduced to "1", "2" or "0"
                    String type = "0";
                    // "1" is tested before "2". So data text "21" or "12" gives "1", "32" gives
                    // "2", and "30" gives "0".
                    if (content.contains("1")) {
                        type = "1";
                    } else if (content.contains("2")) {
                        type = "2";
                    } else {
                        type = "0";
                    }
                    ((CircleGameDetailContract.View2) getView()).showGameRank(type);
                } else {
                    ((CircleGameDetailContract.View2) getView()).onGameLoaded(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((CircleGameDetailContract.View2) getView()).onGameLoaded(responese.toString());
            }
        });

    }

    /**
     * Posts through postFifth. On status 1, the message text, not the data, is passed to
     * showGameNews.
     */
    @Override
    public void loadGamePosts(String url, Map<String, Object> hashMap) {
        ((CirclePostModelNinth) getModel()).postFifth(url, hashMap, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                handleUpdateResult(result);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);

                ((CircleGameDetailContract.View2) getView()).showLoading11();
            }

            @Override
            public void onFinish() {
                super.onFinish();

                ((CircleGameDetailContract.View2) getView()).hideLoading11();
            }

            public void handleUpdateResult(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    ((CircleGameDetailContract.View2) getView()).showGameNews(response.getMessage());
                } else {
                    ((CircleGameDetailContract.View2) getView()).onGameLoaded(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((CircleGameDetailContract.View2) getView()).onGameLoaded(responese.toString());
            }
        });

    }

    /**
     * Makes the same postFifth call as loadGamePosts. Only the view method differs: showGamePosts
     * on status 1.
     */
    @Override
    public void loadGameMembers(String url, Map<String, Object> hashMap) {
        ((CirclePostModelNinth) getModel()).postFifth(url, hashMap, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                handleUpdateResult(result);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);

                ((CircleGameDetailContract.View2) getView()).showLoading11();
            }

            @Override
            public void onFinish() {
                super.onFinish();

                ((CircleGameDetailContract.View2) getView()).hideLoading11();
            }

            public void handleUpdateResult(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    ((CircleGameDetailContract.View2) getView()).showGamePosts(response.getMessage());
                } else {
                    ((CircleGameDetailContract.View2) getView()).onGameLoaded(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((CircleGameDetailContract.View2) getView()).onGameLoaded(responese.toString());
            }
        });

    }

    /**
     * Posts through postSixth and, on status 1, passes the message text to showGameMembers.
     */
    @Override
    public void loadGameTopics(String url, Map<String, Object> hashMap) {
        ((CirclePostModelNinth) getModel()).postSixth(url, hashMap, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                handleUpdateResult(result);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);

                ((CircleGameDetailContract.View2) getView()).showLoading11();
            }

            @Override
            public void onFinish() {
                super.onFinish();

                ((CircleGameDetailContract.View2) getView()).hideLoading11();
            }

            public void handleUpdateResult(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    ((CircleGameDetailContract.View2) getView()).showGameMembers(response.getMessage());
                } else {
                    ((CircleGameDetailContract.View2) getView()).onGameLoaded(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((CircleGameDetailContract.View2) getView()).onGameLoaded(responese.toString());
            }
        });

    }

    /**
     * Posts through postSeventh and, on status 1, passes the message text to showGameTopics.
     */
    @Override
    public void loadGameAdmins(String url, Map<String, Object> hashMap) {
        ((CirclePostModelNinth) getModel()).postSeventh(url, hashMap, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                handleUpdateResult(result);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);

                ((CircleGameDetailContract.View2) getView()).showLoading11();
            }

            @Override
            public void onFinish() {
                super.onFinish();

                ((CircleGameDetailContract.View2) getView()).hideLoading11();
            }

            public void handleUpdateResult(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    ((CircleGameDetailContract.View2) getView()).showGameTopics(response.getMessage());
                } else {
                    ((CircleGameDetailContract.View2) getView()).onGameLoaded(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((CircleGameDetailContract.View2) getView()).onGameLoaded(responese.toString());
            }
        });

    }

    /**
     * Uses the same model.post as loadGameNum but maps three outcomes. Status 1 goes to
     * showAdmins, status 2 to showGameAdmins, and anything else becomes a toast.
     */
    @Override
    public void loadGameCircle(String url, HashMap<String, Object> idxMap) {
        ((CirclePostModelNinth) getModel()).post(url, idxMap, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                handleUpdateResult(result);
            }

            @Override
            public boolean parseStatus(BaseResponse responses) {

                // Returns true for every status, so the split between 1, 2 and the rest is made
                // only in handleUpdateResult.
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((CircleGameDetailContract.View2) getView()).onGameLoaded(responese.toString());

            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);

                ((CircleGameDetailContract.View2) getView()).showLoading11();
            }

            @Override
            public void onFinish() {
                super.onFinish();

                ((CircleGameDetailContract.View2) getView()).hideLoading11();
            }

            public void handleUpdateResult(BaseResponse<String> response) {
                Log.e("更新信息点赞:", response.toString());
                // No status here goes to onGameLoaded. Only the error path in onError uses it.
                if (response.getStatus() == 1) {
                    ((CircleGameDetailContract.View2) getView()).showAdmins(response.getMessage());
                } else if (response.getStatus() == 2) {
                    ((CircleGameDetailContract.View2) getView()).showGameAdmins(response.getMessage());
                } else {
                    ((CircleGameDetailContract.View2) getView()).showToastMsg(response.getMessage());
                }
            }

        });
    }
}
