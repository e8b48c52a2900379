/*
 * Fetches the new-game switch for the splash screen and stores the outcome in App's newgameopen
 * flag. The request URL joins ApiUrls.getSwitchUrl, the channel string from DFProxyApplication (or
 * "zhw" when that is empty) and system=1. It is sent asynchronously on the OkHttpUtils image
 * client. The flag becomes true only when the JSON body's data field is 1; a network failure, a
 * parse error or any other value sets it false.
 */
package com.callenix.zuhaowan.ui.splash.presenter;

import com.callenix.library.DFProxyApplication;
import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.utils.L;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.library.utils.OkHttpUtils;
import com.callenix.zuhaowan.ApiUrls;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.ui.splash.contract.SplashContract;
import com.callenix.zuhaowan.ui.splash.model.SplashModel;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashPresenter extends BasePresenter implements SplashContract.SwitchPresenter {
    public SplashPresenter(SplashContract.SwitchView splashView) {
        super(splashView);
    }

    @Override
    protected IBaseModel createModel() {
        return createSplashModel();
    }

    protected SplashModel createSplashModel() {
        return new SplashModel();
    }

    @Override
    public void loadNewGameSwitch(String requestKey, Map<String, Object> params) {
        OkHttpClient clientImage = OkHttpUtils.getInstance().getClientImage();

        String walle = DFProxyApplication.getInstance().walle();
        if (MatcherUtils.isEmpty(walle)) {
            walle = "zhw";
        }
        Request request = new Request.Builder().url(ApiUrls.getSwitchUrl + "?switch=" + walle+"&system=1").build();
        L.e(ApiUrls.getSwitchUrl + "?switch=" + walle+"&system=1");

        final Call call = clientImage.newCall(request);
        // enqueue returns at once and the callbacks run later on an OkHttp thread, so the flag is
        // not yet updated when this method returns.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                L.e(e.getMessage());
                App.setNewgameopen(false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, so it can be called just once per
                // response.
                String result = response.body().string();
                L.e(result);

                try {
                    JSONObject object = new JSONObject(result);
                    // optInt gives 0 when data is missing or not numeric, which falls to the false
                    // branch; for example {"data":1} opens the switch and {"data":2} does not.
                    int state = object.optInt("data");
                    if (state == 1) {
                        App.setNewgameopen(true);
                    } else {
                        App.setNewgameopen(false);
                    }
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                    App.setNewgameopen(false);
                }
            }
        });

    }

}
