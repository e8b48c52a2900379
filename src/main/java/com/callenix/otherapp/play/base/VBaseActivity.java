/*
 * Base activity that always requests dark status-bar icons and passes on the subclass's
 * statusStyle.
 */
package com.callenix.otherapp.play.base;

import com.callenix.library.base.BaseActivity;

public abstract class VBaseActivity extends BaseActivity {

    @Override
    public void initStatusStyle() {
        StatusBarUtils.StatusBarTint(VBaseActivity.this, statusStyle(),true);
    }
}
