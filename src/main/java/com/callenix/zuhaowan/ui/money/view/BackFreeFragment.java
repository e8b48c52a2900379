/*
 * Common fragment base that lets both pages share one typed cache array.
 */
package com.callenix.zuhaowan.ui.money.view;

import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.base.ibase.IBasePresenter;

public abstract class BackFreeFragment<P extends IBasePresenter> extends BaseMvpFragment<P> {

}
