/*
 * Fetches automatic-login order data with OkGo, decrypts the response body with RC4 using the
 * caller's key, parses it into a MessageBean and hands either the data or an error message to the
 * attached view. The request is tagged with this presenter, so it can be looked up by that tag.
 * Each callback checks getView() for null before use because the view may have detached before the
 * response arrives. createModel supplies the AutoLoginModel the base presenter expects, though
 * loadData here calls OkGo directly rather than the model.
 */
package com.callenix.autologin.ui;

import com.callenix.autologin.utils.RC4;
import com.callenix.library.base.BasePresenter;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.bean.MessageBean;
import com.callenix.zuhaowan.utils.JsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoLoginPresenter extends BasePresenter<AutoLoginModel, AutoLoginContract.View> implements AutoLoginContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AutoLoginPresenter(AutoLoginContract.View mRootView) {
        super(mRootView);
    }

    @Override
    public void loadData(String url, final String key) {
        // If PatchProxy has a hot patch installed for this method, the patch runs and the body
        // below is skipped; the same guard opens the other methods in this file.
        if(PatchProxy.proxy(new Object[]{url,key},this,changeQuickRedirect,false,83,new Class[]{String.class,String.class},Void.TYPE).isSupported){
            return;
        }
        OkGo.<String>get(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(PatchProxy.proxy(new Object[]{response},this,changeQuickRedirect,false,84,new Class[]{Response.class},Void.TYPE).isSupported){
                            return;
                        }
                        String body = response.body();
                        // s stays null when decryption throws, so the parsing block below is
                        // skipped and the user sees only the 1010 parse error.
                        String s = null;
                        try {
                            s = RC4.decry_RC4(body, key);
                            L.e("http://自动登录订单信息", s);
                        } catch (Exception e) {
                            if (getView() != null) {
                                getView().showLoadFailMsg("数据解析异常(1010)");
                            }
                        }
                        if (s != null) {
                            MessageBean messageBean = JsonUtils.json2Message(s);
                            // Status 1 is success; any other status forwards the server's message
                            // as a failure.
                            if (messageBean.getStatus() == 1) {//请求成功
                                String data = messageBean.getData();
                                // An empty data field falls back to the message text, so the view
                                // still receives something to show.
                                if (data.isEmpty()) {//未获取游戏信息
                                    data = messageBean.getMessage();
                                }
                                if (getView() != null) {
                                    getView().loadData(data);
                                }
                            } else {
                                if (getView() != null) {
                                    getView().showLoadFailMsg(messageBean.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if(PatchProxy.proxy(new Object[]{response},this,changeQuickRedirect,false,85,new Class[]{Response.class},Void.TYPE).isSupported){
                            return;
                        }
                        // A failed request with no body shows nothing to the user.
                        if (getView() != null && response.body() != null) {
                            getView().showLoadFailMsg(response.body());
                        }
                    }
                });
    }

    @Override
    public AutoLoginModel createModel() {
        // isSupport with accessDispatch is the value-returning form of the patch check: a patch
        // supplies the model instead.
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,82,new Class[0],AutoLoginModel.class)){
            return (AutoLoginModel)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,82,new Class[0],AutoLoginModel.class);
        }
        return new AutoLoginModel();
    }
}
