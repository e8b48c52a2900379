/*
 * Receives String responses on behalf of a RentActivity, but both onSuccess and onError are empty,
 * so any response, successful or failed, is dropped.
 */
package com.callenix.zuhaowan.ui.rent.view;

import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.meituan.robust.ChangeQuickRedirect;

public class RentCallback extends MyDFCallBack<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RentActivity rentActivity;

    RentCallback(RentActivity rentActivity) {
        this.rentActivity = rentActivity;
    }

    @Override
    public void onSuccess(String t) {
    }

    @Override
    public void onError(ErrorResponese errorResponese) {

    }
}
