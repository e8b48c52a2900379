/*
 * Reports a payment to TurboAgent only for builds whose walle() value is one of five channel
 * names. A boolean in the spnameapp prefs, true until the first report, stops later reports while
 * it stays false.
 */
package com.callenix.zuhaowan.utils;

import com.callenix.library.DFProxyApplication;
import com.kwai.monitor.log.TurboAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Kuaishou01_05Util {
    /**
     * 控制快手服务是否提醒支付成功
     */
    public static final String SP_NAME_APP_KUAISHOU_AD="kuaishou01ad";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String[] kuaishouChannelNames={"kuaishou01","kuaishou02","kuaishou03","kuaishou04","kuaishou05"};

    public static void onPay(){
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12788, new Class[0], Void.TYPE).isSupported){
            return;
        }else {
            try {

                // The flag defaults to true, so the first payment on a matching channel is
                // reported and then false is stored. Any exception, such as a failed cast of the
                // stored value, is swallowed and nothing is reported.
                boolean isKuaishou=(boolean)SharedPreferencesUtils.getParam("spnameapp",SP_NAME_APP_KUAISHOU_AD,true);
                boolean alreadyExist=false;
                for (int i=0;i<kuaishouChannelNames.length;i++){
                    if (kuaishouChannelNames[i].equals(DFProxyApplication.getInstance().walle())){
                        alreadyExist=true;
                        break;
                    }
                }
                if (isKuaishou&&alreadyExist){
                    TurboAgent.onPay(1.0);
                    SharedPreferencesUtils.setParam("spnameapp",SP_NAME_APP_KUAISHOU_AD,false);
                }
            } catch (Exception e) {

            }
        }
    }
}
