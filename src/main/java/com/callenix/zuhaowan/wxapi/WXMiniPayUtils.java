package com.callenix.zuhaowan.wxapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.bean.WXMiniPayConfigBean;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Payment through the WeChat mini program: startMiniPage opens the pay page of the mini program
 * named in the config with the order parameters; ppWxByPay opens the WeChat link the server sent
 * for an order.
 */
public class WXMiniPayUtils {

    public static void startMiniPage(Context context, WXMiniPayConfigBean config, Map<String, Object> params) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, App.WX_APPID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.shortToast(context, "请先安装微信");
            return;
        }
        if (config == null || TextUtils.isEmpty(config.applet_original_id)) {
            ToastUtils.shortToast(context, "支付配置错误");
            return;
        }
        StringBuilder path = new StringBuilder(config.applet_pay_url == null ? "" : config.applet_pay_url);
        if (params != null && !params.isEmpty()) {
            path.append(path.indexOf("?") >= 0 ? '&' : '?');
            boolean first = true;
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (!first) {
                    path.append('&');
                }
                first = false;
                path.append(entry.getKey()).append('=').append(Uri.encode(String.valueOf(entry.getValue())));
            }
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = config.applet_original_id;
        req.path = path.toString();
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    public static void ppWxByPay(Context context, String link) {
        if (TextUtils.isEmpty(link)) {
            ToastUtils.shortToast(context, "支付信息错误");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.shortToast(context, "请先安装微信");
        }
    }
}
