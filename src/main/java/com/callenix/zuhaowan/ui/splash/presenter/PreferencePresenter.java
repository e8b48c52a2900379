/*
 * Fetches a preference switch from the server and stores the result in the App-wide new-game flag.
 * loadData builds its request from Api.POST_PREFERENCE and the app channel, without using its url
 * or map arguments or the model. OkHttp's asynchronous callback then sets the flag to true only
 * when the JSON field data equals 1. It sets the flag to false on network failure, on a parse
 * failure, or for any other value.
 */
package com.callenix.zuhaowan.ui.splash.presenter;

import com.callenix.library.DFProxyApplication;
import com.callenix.library.base.BasePresenter;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.library.utils.OkHttpUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.ui.splash.contract.PreferenceContact;
import com.callenix.zuhaowan.ui.splash.model.PreferenceModel;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PreferencePresenter extends BasePresenter<PreferenceModel, PreferenceContact.View> implements PreferenceContact.Presenter {

    public PreferencePresenter(PreferenceContact.View view) {
        super(view);
    }

    @Override
    public PreferenceModel createModel() {
        return new PreferenceModel();
    }

    @Override
    public void loadData(String url, Map<String, Object> map) {
        OkHttpClient client = OkHttpUtils.getInstance().getClientImage();
        String channel = DFProxyApplication.getInstance().walle();
        // An empty channel from walle() falls back to "zhw", giving a query of
        // ?switch=zhw&system=1.
        String newchannel = MatcherUtils.isEmpty(channel) ? "zhw" : channel;
        String POST_REQUEST = Api.POST_PREFERENCE + "?switch=" + newchannel + "&system=1";
        L.e(POST_REQUEST);
        // Request.Builder defaults to GET, so the only parameters sent are the ones in the query
        // string.
        Request request = new Request.Builder().url(POST_REQUEST).build();
        // enqueue runs these callbacks on an OkHttp worker thread, so the flag is set some time
        // after loadData has returned.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(e.getMessage());
                App.setNewgameopen(false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.e(body);
                try {
                    JSONObject object = new JSONObject(body);
                    // optInt returns 0 when data is missing or not numeric, which leads to the
                    // false branch; a body of {"data":1} makes the flag true.
                    int data = object.optInt("data");
                    if (1 == data) {
                       App.setNewgameopen(true);
                    } else {
                       App.setNewgameopen(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    App.setNewgameopen(false);
                }
            }
        });
    }
}
