package com.callenix.zuhaowan.base;

import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.base.ibase.IBasePresenter;

/**
 * desc : Activity mvp基类
 */
public abstract class VMVPActivity<P extends IBasePresenter> extends BaseMvpActivity<P> {

}
