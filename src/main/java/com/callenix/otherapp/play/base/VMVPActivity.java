/*
 * MVP base activity that applies the same status-bar setup: dark icons, layout under the bar, and
 * the subclass-chosen statusStyle.
 */
package com.callenix.otherapp.play.base;

import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.base.ibase.IBasePresenter;

public abstract class VMVPActivity<P extends IBasePresenter> extends BaseMvpActivity<P> {
    @Override
    public void initStatusStyle() {
        StatusBarUtils.StatusBarTint(VMVPActivity.this, statusStyle(),true);
    }
}
