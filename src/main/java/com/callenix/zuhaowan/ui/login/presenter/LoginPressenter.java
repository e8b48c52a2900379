package com.callenix.zuhaowan.ui.login.presenter;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.ui.login.view.LoginView;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.callenix.zuhaowan.utils.NetworkUtils;
import com.callenix.zuhaowan.utils.OkHttpUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Older login presenter of ui.login.activity.LoginActivity(_old), in the style of
 * RegisterPressenter: form posts through OkHttpUtils, results to a LoginView. Status 1 carries the
 * user in "data"; any other status of a QQ or WeChat login means the account is not bound yet.
 */
public class LoginPressenter implements LoginPresenterImpl {
    private static final int TYPE_ACCOUNT = 0;
    private static final int TYPE_QQ = 1;
    private static final int TYPE_WECHAT = 2;

    private LoginView view;

    public LoginPressenter(LoginView view) {
        this.view = view;
    }

    @Override
    public void doLogin(String url, Map<String, String> params) {
        post(url, params, TYPE_ACCOUNT);
    }

    @Override
    public void doLoginByQQ(String url, Map<String, String> params) {
        post(url, params, TYPE_QQ);
    }

    @Override
    public void doLoginByWeChat(String url, Map<String, String> params) {
        post(url, params, TYPE_WECHAT);
    }

    private void post(String url, Map<String, String> params, final int type) {
        if (!NetworkUtils.isNetworkAvailable(App._context)) {
            view.showLoadFailMsg("网络连接异常");
            return;
        }
        view.showProgress();
        OkHttpUtils.ResultCallback<String> callback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                view.hideProgress();
                MessageBean messageBean = JsonUtils.json2Message(response);
                if (messageBean == null) {
                    view.showLoadFailMsg("登录失败");
                } else if (messageBean.getStatus() == 1) {
                    UserBean bean = new Gson().fromJson(messageBean.getData(), UserBean.class);
                    if (bean != null) {
                        view.doLoginResult(bean);
                    } else {
                        view.showLoadFailMsg("登录失败");
                    }
                } else if (type == TYPE_QQ) {
                    view.showLoadFailMsgByQQ(messageBean.getMessage());
                } else if (type == TYPE_WECHAT) {
                    view.showLoadFailMsgByWechat(messageBean.getMessage());
                } else {
                    view.showLoadFailMsg(messageBean.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.hideProgress();
                view.showLoadFailMsg("请求失败");
            }
        };
        List<OkHttpUtils.Param> param = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            param.add(new OkHttpUtils.Param(entry.getKey(), entry.getValue()));
        }
        OkHttpUtils.post(url, callback, param);
    }
}
