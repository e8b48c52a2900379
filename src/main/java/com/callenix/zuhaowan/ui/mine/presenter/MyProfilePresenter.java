/*
 * Connects the profile screen to MyProfileModel. Each request method passes a URL and a parameter
 * map to the matching model call, together with an anonymous callback that turns the server reply
 * into view calls. Most replies count as successful only when their status is 1; otherwise the
 * server message goes to showLoadFailMsg, or to showSmsLoadFailMsg for the SMS switch. Every
 * callback reads getView() again and skips the view when it is null, so a reply that arrives after
 * the view is gone changes nothing. The overloads that take String maps copy them into Object maps
 * and supply a fixed Api endpoint before delegating.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.ui.mine.contract.MyProfileContract;
import com.callenix.zuhaowan.ui.mine.model.MyProfileModel;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyProfilePresenter extends BasePresenter<MyProfileModel,MyProfileContract.View>
        implements MyProfileContract.Presenter, MyProfilePresenterIml {
    public MyProfilePresenter(MyProfileContract.View view)
    {
        super(view);
    }
    @Override
    public void doPicUploadRequest(String url, Map<String, Object> params) {
        // Unlike the other requests, this one uses DFCallBack with a List<String> payload, and its
        // status check lives in parseStatus rather than in onSuccess.
        getModel().doPicUploadRequest(url, params, new DFCallBack<List<String>>() {
            @Override
            public void onError(ErrorResponese errorResponese) {
                if (null != getView())
                {
                    getView().showLoadFailMsg(errorResponese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (null != getView())
                {
                    getView().hideLoading();
                }
            }

            @Override
            public void onStart(Request request) {
                if (null != getView())
                {
                    getView().showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Status 1 is the only value that returns true; any other status shows the server
                // message first and then returns false.
                if (baseResponse.getStatus() != 1) {
                    if (null != getView())
                    {
                        getView().showLoadFailMsg(baseResponse.getMessage());
                    }
                    return false;
                }else {
                    return true;
                }
            }

            @Override
            public void onSuccess(List<String> strings) {
                // Join the uploaded paths with "|" separators
                String str = "";
                // Each path is followed by a separator, so ["a.jpg","b.jpg"] builds
                // "a.jpg|b.jpg|".
                for (int i = 0; i < strings.size(); i++) {
                    str = str + strings.get(i) + "|";
                }
                // A non-empty join always ends in a stray "|", which is cut here: "a.jpg|b.jpg|"
                // becomes "a.jpg|b.jpg".
                if (str.length() != 0) {
                    if (null != getView())
                    {
                        getView().onHeadPicloadSuccess(str.substring(0, str.length() - 1));
                    }
                }else{
                    // An empty list leaves str empty, and substring(0, -1) would throw, so the
                    // empty string is passed on unchanged.
                    if (null != getView())
                    {
                        getView().onHeadPicloadSuccess(str);
                    }
                }
            }
        });
    }

    @Override
    public void doEditHeadPicData(String url, Map<String, Object> params) {
        // This callback overrides neither onStart nor onFinish, so this presenter never calls
        // showLoading or hideLoading for the head-picture edit.
        getModel().doEditHeadPicData(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                // On status 1 only the data field reaches the view; the message is used only on
                // failure.
                if (baseResponse.getStatus() == 1) {
                    if (null != getView())
                    {
                        getView().onEditHeadPicSuccess(baseResponse.getData());
                    }
                } else {
                    if (null != getView())
                    {
                        getView().showLoadFailMsg(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (null != getView())
                {
                    getView().showLoadFailMsg(error.getMessage());
                }
            }
        });
    }

    @Override
    public void doEditYx(String url, Map<String, Object> params) {
        getModel().doEditYx(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                // Logs the whole response at error level before branching, whatever its status.
                Log.e("更新信息:", baseResponse.toString());
                if (baseResponse.getStatus() == 1) {
                    if (null != getView())
                    {
                        // Success passes both the server message and the data payload to the view.
                        getView().onEditYxSuccess(baseResponse.getMessage(),baseResponse.getData());
                    }
                }else {
                    if (null != getView())
                    {
                        getView().showLoadFailMsg(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (null != getView())
                {
                    getView().showLoadFailMsg(error.getMessage());
                }
            }

            @Override
            public void onFinish() {
                // The super call runs before the loading indicator is hidden, so whatever
                // MyDFCallBack does on finish happens first.
                super.onFinish();
                if (null != getView())
                {
                    getView().hideLoading();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                if (null != getView())
                {
                    getView().showLoading();
                }
            }
        });
    }

    @Override
    public void doClearRunNum(String url, Map<String, Object> params) {
        // Has the same shape as doEditYx, except that success hands the view only the message.
        getModel().doClearRunNum(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                Log.e("更新信息:", baseResponse.toString());
                if (baseResponse.getStatus() == 1) {
                    if (null != getView())
                    {
                        getView().onClearRunNumSuccess(baseResponse.getMessage());
                    }
                } else {
                    if (null != getView())
                    {
                        getView().showLoadFailMsg(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {

                if (null != getView())
                {
                    getView().showLoadFailMsg(error.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (null != getView())
                {
                    getView().hideLoading();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                if (null != getView())
                {
                    getView().showLoading();
                }
            }
        });
    }

    @Override
    public void getBirthDayStatus(String url, Map<String, Object> params) {
        // The model method is doBirthDayStatus even though this presenter method is
        // getBirthDayStatus.
        getModel().doBirthDayStatus(url, params, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                if (null != getView())
                {
                    // No success or failure split happens here: the raw status and message always
                    // go to renderBirthDayStatus, and the view decides what they mean.
                    getView().renderBirthDayStatus(baseResponse.getStatus(),baseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (null != getView())
                {
                    getView().showLoadFailMsg(error.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (null != getView())
                {
                    getView().hideLoading();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                super.onStart(request);
                if (null != getView())
                {
                    getView().showLoading();
                }
            }
        });
    }
    @Override
    public void doEditLoadData(String url, Map<String, String> params) {
        // The String-valued map is copied into a new HashMap<String, Object> to match the model's
        // parameter type; a null map would throw in the HashMap constructor.
        getModel().doEditLoadData(url, new HashMap<String, Object>(params), new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                // A single null check wraps both branches, so neither the success call nor the
                // failure message runs without a view.
                if (null != getView()) {
                    if (baseResponse.getStatus() == 1) {
                        getView().onEditLoadData(baseResponse.getMessage());
                    } else {
                        getView().showLoadFailMsg(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (null != getView()) {
                    getView().showLoadFailMsg(error.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (null != getView()) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<Object>, ? extends Request> request) {
                super.onStart(request);
                if (null != getView()) {
                    getView().showLoading();
                }
            }
        });
    }

    @Override
    public void doEditSmsLoadData(Map<String, String> params) {
        // The endpoint is fixed to Api.POST_EDIT_SMSSWITCH, and no loading indicator is toggled
        // for this request.
        getModel().doEditSmsLoadData(Api.POST_EDIT_SMSSWITCH, new HashMap<String, Object>(params), new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                if (null != getView()) {
                    if (baseResponse.getStatus() == 1) {
                        getView().onEditSmsLoadData(baseResponse.getMessage());
                    } else {
                        // Both server-side failures and transport errors go through
                        // showSmsLoadFailMsg rather than the general showLoadFailMsg.
                        getView().showSmsLoadFailMsg(baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (null != getView()) {
                    getView().showSmsLoadFailMsg(error.getMessage());
                }
            }
        });
    }

    @Override
    public void doEditHeadPicData(Map<String, String> params) {
        // Converts the map and fills in Api.POST_AVATAR_EDIT, then delegates to the URL-taking
        // overload above.
        doEditHeadPicData(Api.POST_AVATAR_EDIT, new HashMap<String, Object>(params));
    }

    @Override
    public void doPicUploadRequest(Map<String, String> params, File[] files, String[] fileNameString) {
        // Starts from a copy of the caller's parameters so that files can be added alongside them
        // as Object values.
        Map<String, Object> map = new HashMap<String, Object>(params);
        // fileNameString needs at least files.length entries, or indexing it throws. Files [f0,
        // f1] with names ["img0", "img1"] add img0→f0 and img1→f1. A repeated name, or a name
        // equal to a parameter key, overwrites the earlier value.
        for (int i = 0; i < files.length; i++) {
            map.put(fileNameString[i], files[i]);
        }
        // Sends the combined map to Api.POST_AVATAR_UPLOAD through the callback above, which joins
        // the returned paths with "|".
        doPicUploadRequest(Api.POST_AVATAR_UPLOAD, map);
    }

    @Override
    public MyProfileModel createModel() {
        // Returns a fresh MyProfileModel on every call; the request methods above reach their
        // model through getModel().
        return new MyProfileModel();
    }
}
