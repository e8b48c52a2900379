/*
 * Screen that supplies activity_reserve_e as its layout to BaseActivity and leaves initViews
 * empty, so it adds no behaviour of its own.
 */
package com.callenix.zuhaowan.reserve.activity;

import android.os.Bundle;

import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;

public class ReserveActivityE extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reserve_e;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }
}
