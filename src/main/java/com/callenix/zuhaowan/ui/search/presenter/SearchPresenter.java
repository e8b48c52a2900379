/*
 * Search-screen presenter that loads hot search terms through SearchModel and gives them to the
 * view as two parallel lists of keys and values. The map-only loadData overload fixes the URL to
 * Api.GET_HOT_SEARCH and widens its parameters to the Object-valued map that the url-taking
 * overload passes to the model. On status 1 the callback flattens the JSON data object. Any other
 * status shows the server message as a toast, and a transport error shows a fixed retry toast.
 * Every view call first checks that getView() is not null.
 */
package com.callenix.zuhaowan.ui.search.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.ui.search.contract.SearchContract;
import com.callenix.zuhaowan.ui.search.model.SearchModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchModel,SearchContract.View> implements SearchContract.Presenter, SearchPresenterImpl {
    @Override
    public SearchModel createModel() {
        return new SearchModel();
    }

    public SearchPresenter(SearchContract.View view) {
        super(view);
    }

    /**
     * The older search screen's call: loads the hot search tags.
     */
    @Override
    public void loadData(Map<String, String> param) {
        // The copy is needed because a Map<String, String> is not a Map<String, Object>. It also
        // means the caller's map is never handed to the model itself.
        loadData(Api.GET_HOT_SEARCH, new HashMap<String, Object>(param));
    }

    @Override
    public void loadData(String url, Map<String, Object> params) {
        getModel().loadData(url, params, new MyDFCallBack<BaseResponse<JsonObject>>() {
            @Override
            public void onFinish() {
                // Calling super keeps MyDFCallBack's own finish handling. The null check then
                // skips the progress update when no view is attached.
                super.onFinish();
                if(getView()!=null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<JsonObject>, ? extends Request> request) {
                // As in onFinish, the base start handling runs first, and progress is shown only
                // if a view is attached.
                super.onStart(request);
                if(getView()!=null) {
                    getView().showProgress();
                }

            }

            @Override
            public void onSuccess(BaseResponse<JsonObject> response) {
                Log.e("更新信息:",response.toString());
                if(response.getStatus()==1) {
                    List<String> listKey = new ArrayList<>();
                    List<String> listValue = new ArrayList<>();
                    // Flattens the data object into two parallel lists matched by index, in the
                    // object's entry order. {"a":"1","b":"2"} gives keys [a, b] and values [1, 2].
                    // getAsString only works for primitives, so a JSON null, nested object or array
                    // value is skipped, together with its key.
                    for (Map.Entry<String, JsonElement> jsonElementEntry : response.getData().entrySet()) {
                        Map<String, String> map = new HashMap<>();
                        if (!jsonElementEntry.getValue().isJsonPrimitive()) {
                            continue;
                        }
                        listKey.add(jsonElementEntry.getKey());
                        listValue.add(jsonElementEntry.getValue().getAsString());

                    }
                    // Both lists are delivered even when empty, for example when every value in
                    // the data object is a nested object or array.
                    if(getView()!=null) {
                        getView().doLoadData(listKey,listValue);
                    }
                }else{
                    if(getView()!=null) {
                        // A non-1 status never reaches doLoadData. The server's message is shown
                        // as a toast instead.
                        getView().showToastMsg(response.getMessage());
                        }
                }
            }


            @Override
            public void onError(ErrorResponese responese) {
                if(getView()!=null) {
                    // Transport errors show a fixed "load failed, please try again later" message
                    // rather than the error details, unlike the status branch above.
                    getView().showToastMsg("加载失败，请稍后重试");
                }
            }
        });

    }
}
