/*
 * Reports a payment to TurboAgent for builds whose walle() value is channel40 or channel42. After
 * reporting it stores false under its own key in the spnameapp prefs, so later payments are
 * skipped. Errors are swallowed.
 */
package com.callenix.zuhaowan.utils;

import com.callenix.library.DFProxyApplication;
import com.kwai.monitor.log.TurboAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Kuaishou40_42Util {
    /**
     * 控制快手服务是否提醒支付成功
     */
    public static final String SP_NAME_APP_KUAISHOU_AD="kuaishoushichang40_42ad";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void onPay(){
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12790, new Class[0], Void.TYPE).isSupported){
            return;
        }else {
            try {

                boolean isKuaishou=(boolean)SharedPreferencesUtils.getParam("spnameapp",SP_NAME_APP_KUAISHOU_AD,true);

                // The default of true lets the first matching payment through, and writing false
                // afterwards blocks the rest.
                if (isKuaishou&&("channel40".equals(DFProxyApplication.getInstance().walle())||"channel42".equals(DFProxyApplication.getInstance().walle()))){
                    TurboAgent.onPay(1.0);
                    SharedPreferencesUtils.setParam("spnameapp",SP_NAME_APP_KUAISHOU_AD,false);
                }
            } catch (Exception e) {

            }
        }
    }
}
