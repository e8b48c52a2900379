/*
 * Runs the price, time-limit, rank, list and release requests and turns each reply into calls on
 * PriceTimeContract.View. Every Presenter method hands its url and params to a PriceTimeModel POST
 * with an anonymous callback that shows loading in onStart and hides it in onFinish. The four load
 * methods use DFCallBack, whose parseStatus sees the raw BaseResponse status and whose onSuccess
 * receives the typed body. The three submit methods use MyDFCallBack over the whole BaseResponse
 * and branch on its status inside onSuccess. No state is kept between calls; the model and view
 * both come from BasePresenter.
 */
package com.callenix.zuhaowan.ui.release.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.bean.PriceBean;
import com.callenix.zuhaowan.bean.TimeLimitBean;
import com.callenix.zuhaowan.ui.release.contract.PriceTimeContract;
import com.callenix.zuhaowan.ui.release.model.PriceTimeModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

/**
 * Each callback reads the view again through getView() instead of capturing it, so a view that has
 * become null by the time a reply arrives is skipped.
 */
public class PriceTimePresenter extends BasePresenter implements PriceTimeContract.Presenter {
    /**
     * 创建model
     */
    @Override
    protected IBaseModel createModel() {
        // Delegates to createPriceTimeModel so a subclass can substitute its own PriceTimeModel;
        // every request method casts getModel() to PriceTimeModel, so any other model type would
        // fail with ClassCastException.
        return createPriceTimeModel();
    }

    /**
     * Takes a PriceTimeContract.View, the type that every callback casts getView() back to.
     */
    public PriceTimePresenter(PriceTimeContract.View view) {
        super(view);
    }

    protected PriceTimeModel createPriceTimeModel() {
        return new PriceTimeModel();
    }

    /**
     * Posts the time-limit request; a TimeLimitBean delivered to onSuccess goes straight to
     * showTimeLimit.
     */
    @Override
    public void loadTimeLimit(String url, Map<String, Object> params) {
        ((PriceTimeModel) getModel()).postTimeLimit(url, params, new DFCallBack<TimeLimitBean>() {
            @Override
            public void onSuccess(TimeLimitBean timeLimitBean) {
                // getView() can return null, so this check guards each view call in every callback
                // of the class.
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).showTimeLimit(timeLimitBean);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Errors delivered to onError show the ErrorResponese message through the same
                // showError used for a rejected status.
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).showError(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).hideLoading();
                }
            }

            @Override
            public void onStart(Request request) {
                // showLoading here and hideLoading in onFinish bracket the request; the same pair
                // appears in every request method below.
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Only status 1 returns true; any other value, say 0, shows response.getMessage()
                // through showError and returns false.
                if (response.getStatus() == 1) {
                    return true;
                } else {
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showError(response.getMessage());
                    }
                    return false;
                }
            }
        });
    }

    /**
     * Posts the rank request; the onSuccess body is empty, so the rank reaches the view only from
     * parseStatus.
     */
    @Override
    public void loadRank(String url, Map<String, Object> params) {
        ((PriceTimeModel) getModel()).postRank(url, params, new DFCallBack<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).showError(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).hideLoading();
                }
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() == 1) {// 1排序成功 否则排序失败
                    // For example, status 1 with c_rank 3 gives showRank(true, 3), and any other
                    // status gives showRank(false, 0).
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showRank(true, response.getC_rank());//c_rank 排名多少
                    }
                } else {
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showRank(false, 0);
                    }
                }
                // False is returned in both branches, including status 1, after the view has
                // already been told the outcome.
                return false;
            }
        });
    }

    /**
     * Same flow as loadTimeLimit: parseStatus accepts only status 1, and the PriceBean from
     * onSuccess goes to showPrice.
     */
    @Override
    public void loadPrice(String url, Map<String, Object> params) {
        ((PriceTimeModel) getModel()).postPrice(url, params, new DFCallBack<PriceBean>() {
            @Override
            public void onSuccess(PriceBean priceBean) {
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).showPrice(priceBean);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).showError(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).hideLoading();
                }
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() == 1) {
                    return true;
                } else {
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showError(response.getMessage());
                    }
                    return false;
                }
            }
        });
    }

    /**
     * Posts the list request and hands the view one '|'-separated string through showJoined.
     */
    @Override
    public void loadList(String url, Map<String, Object> params) {
        ((PriceTimeModel) getModel()).postList(url, params, new DFCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> strings) {

                // 以 "|" 拼接列表，去掉末尾的分隔符
                String join = "";
                // For example, ["a", "b", "c"] builds "a|b|c|", and the substring below drops the
                // final separator to give "a|b|c"; a list holding one empty string builds "|" and
                // ends up as "".
                for (int i = 0; i < strings.size(); i++) {
                    join += strings.get(i) + "|";
                }
                // The length check matters: on an empty list join is "" and substring(0, -1) would
                // throw, so the else branch passes the empty string on unchanged.
                if (join.length() != 0) {
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showJoined(join.substring(0, join.length() - 1));
                    }
                } else {
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showJoined(join);
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Request errors go to showListError, unlike a non-1 status in parseStatus below,
                // which uses showError.
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).showListError(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).hideLoading();
                }
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() == 1) {
                    return true;
                } else {
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showError(response.getMessage());
                    }
                    return false;
                }
            }
        });
    }

    /**
     * Posts the info update through postInfo; MyDFCallBack hands onSuccess the whole BaseResponse,
     * so statuses are sorted here rather than in a parseStatus.
     */
    @Override
    public void submitInfo(String url, Map<String, Object> params) {
        ((PriceTimeModel) getModel()).postInfo(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Each reply reaching onSuccess is logged in full through L.e before any branch
                // runs.
                L.e("更新信息:", response.toString());
                // Status 1001 becomes showStatus(1) and 1002 becomes showStatus(2). Statuses 1 and
                // 20181221 both go to showResultWithData with the raw status, message and data
                // string, so the view tells them apart by status. Status 20181222 goes to
                // showCodeMessage with the message, and anything else goes to showError.
                if (response.getStatus() == 1001) {
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showStatus(1);
                    }
                } else if (response.getStatus() == 1002) {
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showStatus(2);
                    }
                } else if (response.getStatus() == 1) {//成功
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showResultWithData(response.getStatus(), response.getMessage(),response.getData());
                    }
                } else if (response.getStatus() == 20181221) {
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showResultWithData(response.getStatus(), response.getMessage(),response.getData());
                    }
                } else if (response.getStatus() == 20181222) {
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showCodeMessage(response.getStatus(), response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showError(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Request errors take the same showError path as an unrecognised status.
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).showError(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                // MyDFCallBack's own onFinish runs before the loading indicator is hidden; the
                // submit methods keep this order in both onStart and onFinish.
                super.onFinish();
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).hideLoading();
                }
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).showLoading();
                }
            }
        });
    }

    /**
     * Posts the release through postRelease and reports the outcome with showResult, which carries
     * no data string.
     */
    @Override
    public void submitRelease(String url, Map<String, Object> params) {
        ((PriceTimeModel) getModel()).postRelease(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                L.e("更新信息:", response.toString());
                // Same mapping as submitInfo, except that status 1, 20181220 and 20181221 all go
                // to showResult with their raw status and message, so the view receives each code
                // unchanged. Status 20181222 still goes to showCodeMessage, and any other status
                // goes to showError.
                if (response.getStatus() == 1001) {
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showStatus(1);
                    }
                } else if (response.getStatus() == 1002) {
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showStatus(2);
                    }
                } else if (response.getStatus() == 1) {//成功
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showResult(response.getStatus(), response.getMessage());
                    }
                } else if (response.getStatus() == 20181220) {
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showResult(response.getStatus(), response.getMessage());
                    }
                } else if (response.getStatus() == 20181221) {
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showResult(response.getStatus(), response.getMessage());
                    }
                } else if (response.getStatus() == 20181222) {
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showCodeMessage(response.getStatus(), response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showError(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).showError(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).hideLoading();
                }
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).showLoading();
                }
            }
        });
    }

    /**
     * Sends through postRelease, the same POST that submitRelease uses; the caller's url and
     * params alone decide which endpoint is hit.
     */
    @Override
    public void submitMessage(String url, Map<String, Object> params) {
        ((PriceTimeModel) getModel()).postRelease(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                L.e("更新信息:", response.toString());
                // Only status 1 counts as success, and its message goes to showMessage; the codes
                // that submitRelease treats specially, such as 1001 or 20181222, all fall to
                // showError here.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showMessage(response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        ((PriceTimeContract.View) getView()).showError(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).showError(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).hideLoading();
                }
            }

            @Override
            public void onStart(Request request) {
                // As in the other submit methods, the base onStart runs before showLoading.
                super.onStart(request);
                if (getView() != null) {
                    ((PriceTimeContract.View) getView()).showLoading();
                }
            }
        });
    }
}
